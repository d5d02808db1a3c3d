/*
 * Edits one vehicle plate, or adds a new one when no plate_info argument arrives. The plate
 * number, color and default flag are held in working fields, and the save item compares them with
 * the original plateInfo: an unchanged plate just goes back, a new plate goes to
 * presenter.bindPlate, and a changed one to presenter.updatePlate with old and new values. Color
 * picking swaps in PlateColorChooseFragment on the back stack. Presenter results come back through
 * the contract callbacks, which toast and leave the screen or show a tip dialog.
 */
package com.hikvision.park.user.platebinding;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.cloud.api.CacheManager;
import com.cloud.api.bean.AppConfigInfo;
import com.cloud.api.bean.PlateInfo;
import com.hikvision.common.util.ToastUtils;
import com.hikvision.common.widget.ClearEditText;
import com.hikvision.park.common.base.BaseMvpFragment;
import com.hikvision.park.common.dialog.ConfirmDialog;
import com.hikvision.park.common.dialog.TipDialog;
import com.hikvision.park.common.session.PlateColorUtils;
import com.hikvision.park.shaowu.R;
import com.hikvision.park.user.vehicle.detail.VehicleDetailActivity;

import java.util.Locale;

import org.apache.log4j.Logger;

public class PlateNumEditFragment extends BaseMvpFragment<PlateNumEditContract.PlateNumEditView, PlateBindingPresenter>
        implements PlateNumEditContract.PlateNumEditView {
    private static final Logger LOGGER = Logger.getLogger(PlateNumEditFragment.class);
    /**
     * Non-null only when editing an existing plate; it picks the title, delete button and tip
     * title, decides bind versus update, and keeps the original values save compares against.
     */
    PlateInfo plateInfo;
    ClearEditText plateNumEt;
    String plateNo;
    /**
     * Working values sent on save; a new plate starts with color code 1 and isDefault 0 unless
     * onCreate changes them.
     */
    Integer plateColor = 1;
    private PlateColorChooseFragment colorChooseFragment;
    Integer isDefault = 0;
    private AppConfigInfo appConfig;

    @Override
    public PlateBindingPresenter createPresenter() {
        return newPresenter();
    }

    public PlateBindingPresenter newPresenter() {
        return new PlateBindingPresenter(getActivity());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        Bundle bundle = getArguments();
        if (bundle != null) {
            plateInfo = (PlateInfo) bundle.getSerializable("plate_info");
            // The plate's values are copied into the working fields, leaving plateInfo itself as
            // the baseline for the unchanged check on save.
            if (plateInfo != null) {
                plateNo = plateInfo.getPlateNo();
                plateColor = plateInfo.getPlateColor();
                isDefault = plateInfo.getIsDefault();
            }
        }
        //没有车牌的情况下设置默认
        if (plateInfo == null && !session.hasPlate()) {
            isDefault = 1;
        }

        // Read once here; a null config makes both isAutoDeductionEnabled and isYixiuEnabled
        // return false.
        appConfig = CacheManager.getInstance(getActivity()).getAppConfigInfo();
    }


    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        menu.clear();
        inflater.inflate(R.menu.save, menu);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View contentView = inflater.inflate(R.layout.fragment_plate_num_edit, container, false);
        plateNumEt = contentView.findViewById(R.id.input_plate_num_et);
        plateNumEt.setCapMode();
        // Text is set before the watcher is added, so filling in the existing number does not fire
        // PlateNumTextWatcher.
        plateNumEt.setText(plateNo);
        plateNumEt.addTextChangedListener(new PlateNumTextWatcher(this));
        TextView plateColorTv = contentView.findViewById(R.id.input_plate_color_text);
        plateColorTv.setText(PlateColorUtils.getPlateColorName(getActivity(), plateColor));
        RelativeLayout plateColorLayout = contentView.findViewById(R.id.plate_color_input_layout);
        plateColorLayout.setOnClickListener(new PlateColorClickListener(this));
        CheckBox defaultCheckBox = contentView.findViewById(R.id.default_set_chk);
        RelativeLayout defaultLayout = contentView.findViewById(R.id.set_plate_default_rl);
        // The default switch is hidden when the edited plate is already default or the session has
        // no plate; for a new plate in the second case onCreate has set isDefault to 1, so save
        // still sends it as default.
        if ((plateInfo != null && plateInfo.getIsDefault() == 1) || !session.hasPlate()) {
            defaultLayout.setVisibility(View.GONE);
        } else {
            defaultLayout.setVisibility(View.VISIBLE);
            // The checkbox state is set before its listener is attached, so the initial value does
            // not trigger it.
            defaultCheckBox.setChecked(isDefault == 1);
            defaultCheckBox.setOnCheckedChangeListener(new DefaultPlateCheckListener(this));
        }
        Button deletePlateBtn = contentView.findViewById(R.id.delete_plate_btn);
        if (plateInfo != null) {
            deletePlateBtn.setVisibility(View.VISIBLE);
            deletePlateBtn.setOnClickListener(new DeletePlateClickListener(this));
        } else {
            deletePlateBtn.setVisibility(View.GONE);
        }
        TextView autoDeductionTipTv = contentView.findViewById(R.id.auto_deduction_tip_tv);
        if (isAutoDeductionEnabled()) {
            autoDeductionTipTv.setVisibility(View.VISIBLE);
            String autoDeductionStr = getString(R.string.auto_deduction);
            String tipStr = getString(R.string.auto_deduction_will_be_enable_tip);
            SpannableStringBuilder builder = new SpannableStringBuilder(tipStr);
            // The highlighted range is where the auto_deduction text first occurs in the tip; for
            // example, if it starts at index 4 and is 4 characters long, both spans cover indexes
            // 4 to 8, end exclusive.
            int startIndex = tipStr.indexOf(autoDeductionStr);
            int endIndex = startIndex + autoDeductionStr.length();
            ForegroundColorSpan colorSpan = new ForegroundColorSpan(getResources().getColor(R.color.colorAccent));
            builder.setSpan(colorSpan, startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            builder.setSpan(new NoteClickableSpan(this), startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            autoDeductionTipTv.setText(builder);
            // LinkMovementMethod is what lets the NoteClickableSpan receive taps.
            autoDeductionTipTv.setMovementMethod(LinkMovementMethod.getInstance());
        } else {
            autoDeductionTipTv.setVisibility(View.GONE);
        }

        return contentView;
    }

    private boolean isAutoDeductionEnabled() {
        // Checking for null before comparing keeps the Integer flag from being unboxed when the
        // config omits it; any value other than 1 counts as disabled.
        return appConfig != null && appConfig.getDeductionEnable() != null && appConfig.getDeductionEnable() == 1;
    }

    final boolean isYixiuEnabled() {
        // Same null-safe check for the Yixiu flag.
        return appConfig != null && appConfig.getYixiuEnable() != null && appConfig.getYixiuEnable() == 1;
    }

    final void showDeleteConfirm() {
        ConfirmDialog confirmDialog = new ConfirmDialog();
        confirmDialog.setMessage(getString(R.string.confirm_to_delete_plate));
        confirmDialog.setConfirmListener(new DeletePlateConfirmListener(this));
        // Shown in the child fragment manager; DeletePlateConfirmListener is given this fragment
        // to act on confirmation.
        confirmDialog.show(getChildFragmentManager(), null);
    }

    @Override
    public void onResume() {
        setToolbarTitle(getString(plateInfo == null ? R.string.add_plate :
                R.string.edit_plate));
        super.onResume();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result = false;
        switch (item.getItemId()) {
            case R.id.save:
                // An empty plate number only shows a toast; the item is still reported as handled.
                if (TextUtils.isEmpty(plateNo)) {
                    Toast.makeText(getActivity(), R.string.fill_full, Toast.LENGTH_SHORT).show();
                } else {
                    // Nothing is sent when number, color and default flag all match the original;
                    // the number check is case-sensitive and made before upper-casing, so a stored
                    // AB123 against a typed ab123 counts as a change.
                    if (plateInfo != null && TextUtils.equals(plateInfo.getPlateNo(), plateNo)
                            && plateInfo.getPlateColor().intValue() == plateColor.intValue()
                            && plateInfo.getIsDefault().intValue() == isDefault.intValue()) {
                        getActivity().onBackPressed();
                    } else {
                        if (plateInfo == null) {
                            // Plate numbers are upper-cased with the default locale before being
                            // sent.
                            presenter.bindPlate(plateNo.toUpperCase(Locale.getDefault()),
                                    plateColor, isDefault);
                        } else {
                            // The update carries the plate id, the original number and color, and
                            // the new upper-cased number, color and default flag.
                            presenter.updatePlate(plateInfo.getPlateId(),
                                    plateInfo.getPlateNo(), plateInfo.getPlateColor(),
                                    plateNo.toUpperCase(Locale.getDefault()), plateColor, isDefault);
                        }
                    }

                }
                // Save is reported as handled on every path; any other item returns false.
                result = true;
                break;
            default:
                break;
        }
        return result;


    }

    final void showColorChooser() {
        // The chooser replaces this fragment in the activity's ui_container and is added to the
        // back stack, so its confirm action's popBackStackImmediate brings this fragment back; the
        // chosen color arrives through PlateColorChooseListener.
        FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
        colorChooseFragment = new PlateColorChooseFragment();
        Bundle bundle = new Bundle();
        // The current color preselects the chooser's row, and the plate number is passed
        // upper-cased for display, or null when there is none.
        bundle.putInt("plate_color", plateColor);
        bundle.putString("plate_no", plateNo == null ? null : plateNo.toUpperCase());
        colorChooseFragment.setArguments(bundle);
        colorChooseFragment.setColorSelectListener(new PlateColorChooseListener(this));
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.replace(R.id.ui_container, colorChooseFragment);
        transaction.addToBackStack(null);
        transaction.commit();
    }

    final void hideKeyboard() {
        // peekDecorView returns null before the window's decor exists, and the keyboard call is
        // then skipped.
        View decorView = getActivity().getWindow().peekDecorView();
        if (decorView != null) {
            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService
                    (Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(decorView.getWindowToken(), 0);
        }
    }


    @Override
    public void onModifySuccess() {
        // Success callbacks toast the result and call onBackPressed to leave the edit screen.
        ToastUtils.showShortToast(getActivity(), R.string.plate_num_modify_success, true);
        getActivity().onBackPressed();
    }

    @Override
    public void onBindSuccess() {
        ToastUtils.showShortToast(getActivity(), R.string.plate_num_bind_success, true);
        getActivity().onBackPressed();
    }


    @Override
    public void showBindTip(Integer plateId, boolean deductionEnabled) {
        TipDialog tipDialog = new TipDialog();
        Bundle bundle = new Bundle();
        // The title follows add or edit mode and the content follows deductionEnabled;
        // TipDialogListener is given this fragment and the plateId.
        bundle.putString("tip_title", getString(plateInfo == null ?
                R.string.plate_num_bind_success : R.string.plate_num_modify_success));
        bundle.putString("tip_content", getString(deductionEnabled ?
                R.string.auto_deduction_enable_tip : R.string.auto_deduction_not_enable_tip));
        tipDialog.setArguments(bundle);
        tipDialog.setOnTipClickListener(new TipDialogListener(this, plateId));
        tipDialog.show(getChildFragmentManager(), null);
    }

    @Override
    public void onDeleteSuccess() {
        ToastUtils.showShortToast(getActivity(), R.string.delete_plate_num_success, true);
        getActivity().onBackPressed();

    }

    @Override
    public void showVehicleDetail(Integer plateId) {
        openVehicleDetail(plateId);
    }

    @Override
    public void onDefaultSetSuccess() {
        ToastUtils.showShortToast(getActivity(), R.string.default_plate_set_success, true);
        getActivity().onBackPressed();
    }

    void openVehicleDetail(int plateId) {
        Intent intent = new Intent(getActivity(), VehicleDetailActivity.class);
        // The plate id goes as an int extra named plate_id.
        intent.putExtra("plate_id", plateId);
        startActivity(intent);
    }

    /**
     * Opens the vehicle detail only when the result carried a plate id, so a null id is never
     * unboxed.
     */
    void checkAndOpenVehicleDetail(Integer plateId) {
        if (plateId != null) {
            openVehicleDetail(plateId);
        }
    }

    /**
     * Progress and error callbacks map onto the base fragment's progress dialog and short toasts.
     */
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
    public void showMessage(String msg) {
        ToastUtils.showShortToast(getActivity(), msg, false);
    }
}
