/*
 * Shows a bag order before payment: the plate, the park, the chosen package and its fee, and it
 * starts the payment. The fields parkId, duration, price, plateNo and plateColor are shared state.
 * onCreate fills them from the arguments and the session, and PackageSelectListener and
 * PlateSelectedListener change them. PayClickListener checks them before submitPayment copies them
 * into a PaymentInfo. Tapping the package row asks the presenter for packages, which come back
 * through showBagPackages as a picker, and tapping the plate row swaps in a plate list.
 */
package com.hikvision.park.bag;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cloud.api.bean.BasePackage;
import com.cloud.api.bean.PlateInfo;
import com.hikvision.common.util.AmountUtils;
import com.hikvision.common.util.ToastUtils;
import com.hikvision.park.common.activity.NoteViewActivity;
import com.hikvision.park.common.base.BaseMvpFragment;
import com.hikvision.park.common.dialog.PackagePickerDialog;
import com.hikvision.park.common.session.PlateColorUtils;
import com.hikvision.park.common.third.payment.PaymentContract;
import com.hikvision.park.common.third.payment.PaymentInfo;
import com.hikvision.park.shaowu.R;

import java.util.List;

import org.apache.log4j.Logger;

public class BagOrderCreateFragment extends BaseMvpFragment<BagOrderCreateContract.BagOrderCreateView, BagOrderCreatePresenter>
        implements BagOrderCreateContract.BagOrderCreateView {

    private static final Logger logger = Logger.getLogger(BagOrderCreateFragment.class);

    int parkId;
    private String parkName;
    private String parkAddr;
    /**
     * duration is in months and price in fen, as formatBagPackage and fen2yuan use them. 0 means
     * no package is chosen, which is what PlateSelectedListener sets when the plate color changes.
     */
    int duration;
    int price;

    String plateNo;
    /**
     * -1 means no plate is known. In that case BagPackageClickListener requests packages for color
     * 1.
     */
    int plateColor;

    /**
     * Kept as fields so PackageSelectListener can update the package text and the fee after a
     * pick.
     */
    TextView bagPackageTv;
    TextView feeTv;

    @Override
    public BagOrderCreatePresenter createPresenter() {
        return new BagOrderCreatePresenter(getActivity());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);

        Bundle bundle = getArguments();
        if (null != bundle) {
            parkId = bundle.getInt("parking_id");
            parkName = bundle.getString("parking_name");
            parkAddr = bundle.getString("parking_addr");
            duration = bundle.getInt("duration");
            price = bundle.getInt("price");
            plateNo = bundle.getString("plate_no");
            plateColor = bundle.getInt("plate_color");
        }

        // A park name and a nonzero duration and price are required on entry, so the screen opens
        // with a package. Negative values pass this check and show the choose-package hint
        // instead.
        if (TextUtils.isEmpty(parkName) || duration == 0 || price == 0) {
            throw new RuntimeException("Bag order create argument illegal");
        }

        // When the arguments carry no plate, the session plate is used. With no session plate,
        // plateNo is empty and plateColor is -1, and PayClickListener blocks payment until a plate
        // is chosen.
        if (TextUtils.isEmpty(plateNo)) {
            if (session.hasPlate()) {
                PlateInfo plateInfo = session.getPlateInfo();
                plateNo = plateInfo.getPlateNo();
                plateColor = plateInfo.getPlateColor();
            } else {
                plateNo = "";
                plateColor = -1;
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_bag_order_create, container, false);

        // set plate
        TextView plateNoTv = (TextView) view.findViewById(R.id.plate_num_tv);
        plateNoTv.setText(plateNo);
        TextView plateColorTv = (TextView) view.findViewById(R.id.plate_color_tv);
        String plateColorName = PlateColorUtils.getPlateColorName(getActivity(), plateColor);
        plateColorTv.setText(plateColorName);
        RelativeLayout topPlateInfoLayout = (RelativeLayout) view.findViewById(R.id.top_plate_info_layout);
        // Tapping the plate area opens the plate list in choose mode through
        // PlateChooseClickListener.
        topPlateInfoLayout.setOnClickListener(new PlateChooseClickListener(this));

        // set park info
        TextView parkNameTv = (TextView) view.findViewById(R.id.park_name_tv);
        parkNameTv.setText(parkName);
        TextView parkAddrTv = (TextView) view.findViewById(R.id.park_addr_tv);
        parkAddrTv.setText(parkAddr);

        // set bag package
        bagPackageTv = (TextView) view.findViewById(R.id.bag_package_tv);

        // onCreateView runs again when the user returns from the plate list, so this text and the
        // fee are redrawn from the current fields.
        if (duration > 0 && price > 0) {
            bagPackageTv.setText(formatBagPackage(duration, price));
        } else {
            bagPackageTv.setHint(R.string.please_choose_bag_package);
            bagPackageTv.setHintTextColor(getResources().getColor(R.color.input_hint_color));
        }
        bagPackageTv.setClickable(true);
        bagPackageTv.setOnClickListener(new BagPackageClickListener(this));

        // set total fee
        feeTv = (TextView) view.findViewById(R.id.fee_with_rmb_sign_tv);

        String feeText;
        // When no positive price is known, the fee is shown as an empty string.
        if (price > 0) {
            feeText = getString(R.string.rmb_sign) + AmountUtils.fen2yuan(price);
        } else {
            feeText = "";
        }
        feeTv.setText(feeText);

        // pay button
        Button payBtn = (Button) view.findViewById(R.id.pay_btn);
        payBtn.setOnClickListener(new PayClickListener(this));
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        menu.clear();
        inflater.inflate(R.menu.rule, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result = true;
        switch (item.getItemId()) {
            case R.id.rule: {
                Intent intent = new Intent(getActivity(), NoteViewActivity.class);
                intent.putExtra("note_type", 2);
                intent.putExtra("park_id", parkId);
                startActivity(intent);
                break;
            }
            default: {
                result = false;
                break;
            }
        }
        return result;
    }

    @Override
    public void onResume() {
        super.onResume();
        setToolbarTitle(getString(R.string.bag_confirm));
    }

    /**
     * Called by PayClickListener once plate and package pass its checks. Each field is read at
     * this call, so later changes do not reach the payment dialog that is already open.
     */
    final void submitPayment() {
        PaymentContract.PaymentBuilder paymentBuilder = new PaymentContract.PaymentBuilder(getActivity());
        PaymentInfo paymentInfo = new PaymentInfo();
        paymentInfo.price = price;
        paymentInfo.duration = duration;
        paymentInfo.parkId = parkId;
        paymentInfo.plateNo = plateNo;
        paymentInfo.plateColor = plateColor;
        paymentBuilder.setPaymentInfo(paymentInfo);
        paymentBuilder.setListener(new BagOrderPaymentCallback(this));

        // The payment dialog is shown with the child fragment manager and no tag.
        paymentBuilder.build().show(getChildFragmentManager(), null);
    }

    @Override
    public void showBagPackages(List<BasePackage> packages) {
        // The picker is built for this park with a fixed argument of 1. PackageSelectListener
        // keeps the same list, so the picked position maps back to a package in it.
        PackagePickerDialog dialog = new PackagePickerDialog(getActivity(), parkId
                , 1, getString(R.string.do_bag)
                , packages, getChildFragmentManager(), null);
        dialog.setOnPackageSelectedListener(new PackageSelectListener(this, packages));
        dialog.show();
    }

    @Override
    public void showPackageNotConfigured() {
        ToastUtils.showShortToast(getActivity(), R.string.bag_package_not_config, false);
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
        ToastUtils.showShortToast(getActivity(), R.string.server_or_network_error, false);
    }

    @Override
    public void showMessage(String message) {
        ToastUtils.showShortToast(getActivity(), message, false);
    }

    /**
     * Months below 12 use the month format. Otherwise the duration splits into whole years and
     * leftover months. For example, 6 gives the month format with 6, 24 gives the year format with
     * 2, and 18 gives the year-month format with 1 and 6.
     */
    String formatBagPackage(int duration, int price) {
        String durationStr;
        if (duration < 12) {
            durationStr = getString(R.string.month_count_format, duration);
        } else {
            int year = duration / 12;
            int month = duration % 12;
            if (month == 0) {
                durationStr = getString(R.string.year_count_format, year);
            } else {
                durationStr = getString(R.string.year_month_count_format, year, month);
            }
        }
        // The price in fen goes through fen2yuan into the yuan string, separated from the duration
        // by three spaces.
        return durationStr + "   " + getString(R.string.yuan, AmountUtils.fen2yuan(price));
    }
}
