/*
 * Share page for one lock. The lock comes from the arguments, and the presenter reloads its
 * beneficiaries on every resume. The view draws one row per beneficiary, and each row's listener
 * calls back into the presenter. hikLock and phoneEt are package-private because the click
 * listeners read them when clicked.
 */
package com.hikvision.park.lock.share;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cloud.api.bean.HikLock;
import com.cloud.api.bean.HikLockBeneficiaryShareInfo;
import com.hikvision.common.util.ToastUtils;
import com.hikvision.common.widget.ClearEditText;
import com.hikvision.park.common.base.BaseMvpFragment;
import com.hikvision.park.shaowu.R;

import java.util.List;

/**
 * <pre>
 *     Summary: 车锁共享首页, lists the lock's beneficiaries, adds one by phone and removes one
 * </pre>
 */
public class ShareHomepageFragment extends BaseMvpFragment<ShareHomepageContract.ShareHomepageView, ShareHomepagePresenter>
        implements ShareHomepageContract.ShareHomepageView {

    /**
     * Read once in onCreate from the "hik_lock" argument; all three presenter calls use its lock
     * code.
     */
    HikLock hikLock;
    ClearEditText phoneEt;

    private LinearLayout beneficiaryLayout;

    @Override
    public ShareHomepagePresenter createPresenter() {
        return new ShareHomepagePresenter(getActivity());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The arguments are the activity's "bundle" extra, which must hold the lock under
        // "hik_lock".
        hikLock = (HikLock) getArguments().getSerializable("hik_lock");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_share_homepage, container, false);
        beneficiaryLayout = (LinearLayout) rootView.findViewById(R.id.beneficiary_list_layout);
        phoneEt = (ClearEditText) rootView.findViewById(R.id.beneficiary_phone_et);
        rootView.findViewById(R.id.add_beneficiary_btn).setOnClickListener(new AddBeneficiaryClickListener(this));
        return rootView;
    }

    @Override
    public void onResume() {
        setToolbarTitle(getString(R.string.lock_share));
        super.onResume();
        // Loading on every resume, not just once, refreshes the list each time the user returns to
        // this page.
        presenter.loadBeneficiaries(hikLock.getLockCode());
    }

    /**
     * One row per beneficiary: the phone number and a remove button.
     */
    @Override
    public void showBeneficiaries(List<HikLockBeneficiaryShareInfo.Beneficiary> beneficiaries) {
        // Clearing first makes each load replace the rows rather than append to them, and an empty
        // list leaves no rows. For example, after one of two beneficiaries is removed, the reload
        // draws a single row.
        beneficiaryLayout.removeAllViews();
        for (HikLockBeneficiaryShareInfo.Beneficiary beneficiary : beneficiaries) {
            // Inflated with the layout as parent but not attached, so its layout params apply and
            // addView attaches it exactly once.
            View row = LayoutInflater.from(getActivity()).inflate(R.layout.share_beneficiary_item,
                    beneficiaryLayout, false);
            ((TextView) row.findViewById(R.id.beneficiary_phone_tv)).setText(beneficiary.getPhone());
            row.findViewById(R.id.remove_beneficiary_btn).setOnClickListener(
                    new RemoveBeneficiaryClickListener(this, beneficiary));
            beneficiaryLayout.addView(row);
        }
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
        // Network and server failures show fixed strings, while showMessage shows whatever text it
        // is given.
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
