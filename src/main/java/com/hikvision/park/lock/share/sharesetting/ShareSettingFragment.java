/*
 * Share settings page for one lock. The lock comes from the arguments, and each resume loads the
 * configuration into the checkbox and the two fields. Save hands the field values to the presenter
 * through SaveSettingClickListener, and a successful save returns to the previous page.
 */
package com.hikvision.park.lock.share.sharesetting;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;

import com.cloud.api.bean.HikLock;
import com.cloud.api.bean.HikLockConfigureInfo;
import com.hikvision.common.util.ToastUtils;
import com.hikvision.park.common.base.BaseMvpFragment;
import com.hikvision.park.shaowu.R;

/**
 * <pre>
 *     Summary: 车锁共享设置: whether the lock is shared, the share limit and the end of validity
 * </pre>
 */
public class ShareSettingFragment extends BaseMvpFragment<ShareSettingContract.ShareSettingView, ShareSettingPresenter>
        implements ShareSettingContract.ShareSettingView {

    /**
     * Read once in onCreate from the "hik_lock" argument; both loading and saving use its lock
     * code.
     */
    HikLock hikLock;
    /**
     * Package-private so SaveSettingClickListener can read the fields when Save is clicked.
     */
    CheckBox shareStateCb;
    EditText shareLimitEt;
    EditText endValidDateEt;

    @Override
    public ShareSettingPresenter createPresenter() {
        return new ShareSettingPresenter(getActivity());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        hikLock = (HikLock) getArguments().getSerializable("hik_lock");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_share_setting, container, false);
        shareStateCb = (CheckBox) rootView.findViewById(R.id.share_state_cb);
        shareLimitEt = (EditText) rootView.findViewById(R.id.share_limit_et);
        endValidDateEt = (EditText) rootView.findViewById(R.id.end_valid_date_et);
        rootView.findViewById(R.id.save_btn).setOnClickListener(new SaveSettingClickListener(this));
        return rootView;
    }

    @Override
    public void onResume() {
        setToolbarTitle(getString(R.string.lock_share_setting));
        super.onResume();
        // Loaded on every resume, so the fields show the server's values each time the page
        // returns, and unsaved edits are overwritten.
        presenter.loadConfiguration(hikLock.getLockCode());
    }

    @Override
    public void showConfiguration(HikLockConfigureInfo configureInfo) {
        Integer shareState = configureInfo.getShareState();
        // Only state 1 checks the box; 2, any other value, or null leave it unchecked, and saving
        // sends 2 for unchecked.
        shareStateCb.setChecked(shareState != null && shareState == 1);
        Integer shareLimit = configureInfo.getShareLimit();
        // A null limit shows as an empty field, which SaveSettingClickListener turns back into
        // null, so "no limit" survives a load and save unchanged.
        shareLimitEt.setText(shareLimit == null ? "" : String.valueOf(shareLimit));
        // The end date is shown as the server sends it and is sent back trimmed.
        endValidDateEt.setText(configureInfo.getEndValidDate());
    }

    @Override
    public void onSaveSuccess() {
        ToastUtils.showShortToast(getActivity(), R.string.lock_share_setting_saved, true);
        // Going back after the toast leaves the settings page.
        getActivity().onBackPressed();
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
    public void showMessage(String msg) {
        ToastUtils.showShortToast(getActivity(), msg, false);
    }
}
