/*
 * Shows one vehicle's plate, its bound bank card and the withholding switch, and lets the user
 * bind or unbind a card, toggle withholding or delete the vehicle. Each resume reloads the vehicle
 * through the presenter, which calls showVehicleInfo to fill the views and wire the click
 * listeners. Those listeners open confirmation dialogs built here, whose confirm listeners call
 * the presenter; the presenter then reports success through the show callbacks, which update the
 * views in place. The withholding button's tag holds the current on/off state, shared between
 * those callbacks and the click listener.
 */
package com.hikvision.park.user.vehicle.detail;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cloud.api.bean.VehicleInfo;
import com.hikvision.common.util.BankCardUtils;
import com.hikvision.common.util.ToastUtils;
import com.hikvision.park.common.base.BaseMvpFragment;
import com.hikvision.park.common.dialog.ConfirmDialog;
import com.hikvision.park.common.session.PlateColorUtils;
import com.hikvision.park.shaowu.R;
import com.hikvision.park.user.vehicle.cardbinding.BankCardBindingActivity;

/**
 * 描述：车辆详细信息
 *
 */
public class VehicleDetailFragment extends BaseMvpFragment<VehicleDetailContract.VehicleDetailView, VehicleDetailPresenter>
        implements VehicleDetailContract.VehicleDetailView {

    // 控件
    ImageButton withholdingButton;
    /**
     * Kept as fields so showUnbindSuccess can swap their visibility; both are assigned only in
     * showVehicleInfo.
     */
    private RelativeLayout addBankCardLayout;
    private LinearLayout bankCardInfoLayout;

    // Activity传过来的参数Id
    private int plateId;

    @Override
    public VehicleDetailPresenter createPresenter() {
        return new VehicleDetailPresenter(getActivity());
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        // The id comes only from the arguments set by VehicleDetailActivity, so a fragment created
        // without them fails here instead of loading with no id.
        if (bundle == null)
            throw new RuntimeException("Bundle is null!");
        plateId = bundle.getInt("plate_id");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_vehicle_detail, container, false);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Reloading on every resume, not once in onCreate, means that coming back from the card
        // binding screen shows the current card state.
        setToolbarTitle(getString(R.string.vehicle_info));

        // 刷新数据
        presenter.loadVehicle(plateId);
    }

    @Override
    public void showVehicleInfo(VehicleInfo vehicle) {
        View view = getView();
        // The result can arrive after the view is gone; then there is nothing to fill, so it
        // returns quietly.
        if (view == null) {
            return;
        }

        // 车牌信息
        TextView plateNumTv = (TextView) view.findViewById(R.id.plate_num_tv);
        plateNumTv.setText(vehicle.getPlateNo());
        TextView plateColorTv = (TextView) view.findViewById(R.id.plate_color_tv);
        // The plate colour value is turned into a display name by PlateColorUtils.
        plateColorTv.setText(PlateColorUtils.getPlateColorName(getActivity(), vehicle.getPlateColor()));

        // 绑定银行卡
        addBankCardLayout = (RelativeLayout) view.findViewById(R.id.add_bank_card_layout);
        // A new listener replaces the old one, so repeated loads do not stack handlers.
        addBankCardLayout.setOnClickListener(new AddBankCardListener(this));
        bankCardInfoLayout = (LinearLayout) view.findViewById(R.id.bank_card_info_layout);
        // An empty or null card number means no card is bound: show the add-card area and hide the
        // card details; otherwise the reverse.
        if (TextUtils.isEmpty(vehicle.getCardNum())) {
            addBankCardLayout.setVisibility(View.VISIBLE);
            bankCardInfoLayout.setVisibility(View.GONE);
        } else {
            addBankCardLayout.setVisibility(View.GONE);
            bankCardInfoLayout.setVisibility(View.VISIBLE);
            // 银行名称
            TextView cardBankNameTv = (TextView) view.findViewById(R.id.card_bank_name_tv);
            cardBankNameTv.setText(vehicle.getCardBank());
            // 卡类型
            TextView cardTypeTv = (TextView) view.findViewById(R.id.card_type_tv);
            cardTypeTv.setText(vehicle.getCardType());
            // 卡号
            TextView cardNumberTv = (TextView) view.findViewById(R.id.card_number_tv);
            // The card number is shown through BankCardUtils' privacy mode rather than in full.
            cardNumberTv.setText(BankCardUtils.getPrivacyModeCardNum(vehicle.getCardNum()));
            // 代收代扣
            withholdingButton = (ImageButton) view.findViewById(R.id.withholding_img_btn);
            // Withholding counts as on when the limit is above zero, e.g. 20000 after
            // enableWithholding shows chk_on and 0 after disableWithholding shows chk_off.
            withholdingButton.setImageResource(vehicle.getLimitAmount() > 0 ? R.drawable.chk_on : R.drawable.chk_off);
            // WithholdingClickListener reads this tag to pick the direction of the next toggle, so
            // the image and tag must change together, as the show callbacks below do.
            withholdingButton.setTag(vehicle.getLimitAmount() > 0);
            withholdingButton.setOnClickListener(new WithholdingClickListener(this));
            // 解除绑定
            ((ImageButton) view.findViewById(R.id.unbind_img_btn))
                    .setOnClickListener(new UnbindCardClickListener(this));
        }

        // 删除车辆
        ((Button) view.findViewById(R.id.delete_vehicle_btn))
                .setOnClickListener(new DeleteVehicleClickListener(this));
    }

    /**
     * 确认开启或关闭代收代扣
     */
    void confirmWithholdingChange(boolean isWithholdingOn) {
        // When withholding is currently on, confirming asks to switch it off.
        ConfirmDialog dialog = new ConfirmDialog();
        int msgResId = isWithholdingOn ? R.string.confirm_to_disable_withholding :
                R.string.confirm_to_enable_withholding;
        dialog.setMessage(getString(msgResId));
        // The state is captured in the listener when the dialog opens, so the confirmed action is
        // the opposite of the state the user saw.
        dialog.setConfirmListener(new WithholdingConfirmListener(this, isWithholdingOn));
        // The dialog is shown through the child fragment manager, with no tag.
        dialog.show(getChildFragmentManager(), null);
    }

    /**
     * 确认删除车辆
     */
    final void confirmDeleteVehicle() {
        // Deletion proceeds only through DeleteVehicleConfirmListener once the user confirms.
        ConfirmDialog dialog = new ConfirmDialog();
        dialog.setMessage(getString(R.string.confirm_to_delete_vehicle));
        dialog.setConfirmListener(new DeleteVehicleConfirmListener(this));
        dialog.show(getChildFragmentManager(), null);
    }

    /**
     * 确认解除绑定银行卡
     */
    final void confirmUnbindBankCard() {
        ConfirmDialog dialog = new ConfirmDialog();
        dialog.setMessage(getString(R.string.confirm_to_unbind_bank_card));
        dialog.setConfirmListener(new UnbindCardConfirmListener(this));
        dialog.show(getChildFragmentManager(), null);
    }

    @Override
    public void showUnbindSuccess() {
        ToastUtils.showShortToast(getActivity(), R.string.bank_card_unbind_success,true);
        // After unbinding, the view switches to the add-card state locally without reloading; the
        // next resume fetches fresh data.
        addBankCardLayout.setVisibility(View.VISIBLE);
        bankCardInfoLayout.setVisibility(View.GONE);
    }

    @Override
    public void showWithholdingEnabled() {
        ToastUtils.showShortToast(getActivity(), R.string.withholding_enabled,true);
        withholdingButton.setImageResource(R.drawable.chk_on);
        // The tag changes with the image so the next click asks to disable.
        withholdingButton.setTag(true);
    }

    @Override
    public void showWithholdingDisabled() {
        ToastUtils.showShortToast(getActivity(), R.string.withholding_disabled,true);
        withholdingButton.setImageResource(R.drawable.chk_off);
        // Resetting the tag to false makes the next click ask to enable.
        withholdingButton.setTag(false);
    }

    @Override
    public void showVehicleDeleted() {
        ToastUtils.showShortToast(getActivity(), R.string.vehicle_delete_success,true);
        // After deletion the screen closes as if the back key were pressed, returning to the
        // previous screen.
        getActivity().onBackPressed();
    }

    @Override
    public void navigateToBindCard(String plateNo, Integer plateColor) {
        Intent intent = new Intent(getActivity(), BankCardBindingActivity.class);
        // Plate number and colour come from the vehicle loaded in the presenter, which calls this
        // from bindBankCard.
        intent.putExtra("plate_no", plateNo);
        intent.putExtra("plate_color", plateColor);
        startActivity(intent);
    }

    @Override
    public void showLoading() {
        showProgress("", true);
    }

    @Override
    public void hideLoading() {
        hideProgress();
    }

    @Override
    public void showNetworkError() {
        ToastUtils.showShortToast(getActivity(), R.string.network_not_connected, false);
    }

    @Override
    public void showServerError() {
        ToastUtils.showShortToast(getActivity(), R.string.server_or_network_error,false);
    }

    @Override
    public void showMessage(String msg) {
        ToastUtils.showShortToast(getActivity(), msg,false);
    }
}
