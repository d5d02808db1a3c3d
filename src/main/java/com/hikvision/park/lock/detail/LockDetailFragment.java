/*
 * Shows the details of one lock identified by the "hik_lock_code" argument. Each resume asks
 * LockDetailPresenter to load the lock, and the presenter answers with showOwnerLock or
 * showBeneficiaryLock, which store the lock and fill one of two layouts. The stored hikLock
 * decides the options menu and feeds the share row. The package's helper listeners read presenter,
 * lockCode and hikLock directly. A successful delete shows a toast and goes back to the previous
 * screen.
 */
package com.hikvision.park.lock.detail;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cloud.api.bean.HikLock;
import com.hikvision.common.util.ToastUtils;
import com.hikvision.park.common.base.BaseMvpFragment;
import com.hikvision.park.lock.share.ShareHomepageActivity;
import com.hikvision.park.lock.share.sharesetting.ShareSettingActivity;
import com.hikvision.park.shaowu.R;

/**
 * <p/>
 * <pre>
 *      Summary: 蓝牙锁设置Fragment
 * </pre>
 */
public class LockDetailFragment extends BaseMvpFragment<LockDetailContract.LockDetailView, LockDetailPresenter>
        implements LockDetailContract.LockDetailView {

    /**
     * Package-visible so DeleteLockConfirmListener can delete by it. It is non-empty once onCreate
     * returns.
     */
    String lockCode;

    private LinearLayout ownerLayout;
    private LinearLayout beneficiaryLayout;
    private Button deleteBtn;
    private View rootView;
    /**
     * Null until the presenter delivers a lock. onCreateOptionsMenu checks it, so the modify item
     * can appear only after showOwnerLock stores the lock and invalidates the menu.
     */
    HikLock hikLock;

    @Override
    public LockDetailPresenter createPresenter() {
        return createLockDetailPresenter();
    }

    public LockDetailPresenter createLockDetailPresenter() {
        return new LockDetailPresenter(getActivity());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Without this call, onCreateOptionsMenu and onOptionsItemSelected are not invoked for
        // this fragment.
        setHasOptionsMenu(true);
        Bundle bundle = getArguments();
        if (bundle == null) {
            throw new RuntimeException("bundle is null!");
        }
        lockCode = bundle.getString("hik_lock_code");
        if (TextUtils.isEmpty(lockCode)) {
            throw new RuntimeException("lock is null!");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_lock_detail, container, false);
        deleteBtn = (Button) rootView.findViewById(R.id.delete_lock_btn);
        deleteBtn.setOnClickListener(new DeleteLockClickListener(this));

        ownerLayout = (LinearLayout) rootView.findViewById(R.id.owner_layout);
        beneficiaryLayout = (LinearLayout) rootView.findViewById(R.id.beneficiary_layout);

        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        setToolbarTitle(getString(R.string.lock_detail));
        // Runs on every resume, including when returning from ModifyLockFragment or a share
        // screen.
        presenter.loadLockDetail(lockCode);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // The menu is cleared first so that no earlier items remain. roleType is boxed, so it is
        // null-checked before the comparison with 1; only role type 1 gets the modify item.
        menu.clear();
        if (hikLock != null && hikLock.getRoleType() != null && hikLock.getRoleType() == 1) {
            inflater.inflate(R.menu.modify_lock, menu);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean consume = true;
        switch (item.getItemId()) {
            case R.id.modify_lock:
                // Replaces this fragment in the activity's container and adds the change to the
                // back stack, so the onBackPressed that ModifyLockFragment calls after saving
                // returns here and onResume runs again. ModifyLockFragment reads the code under
                // the key lock_code, not hik_lock_code.
                FragmentTransaction tx = getFragmentManager().beginTransaction();
                ModifyLockFragment lockFragment = new ModifyLockFragment();
                Bundle bundle = new Bundle();
                bundle.putString("lock_code", lockCode);
                lockFragment.setArguments(bundle);
                tx.replace(R.id.ui_container, lockFragment);
                tx.addToBackStack(null);
                tx.commit();
                break;
            default:
                // Returning false for unhandled items lets other menu handlers process them.
                consume = false;
                break;
        }
        return consume;
    }

    /**
     * Owner view: fills the code, alias and address, and binds the share row to
     * ShareLockClickListener, which reads the hikLock stored here. The
     * supportInvalidateOptionsMenu call at the end re-runs onCreateOptionsMenu now that hikLock is
     * set.
     */
    @Override
    public void showOwnerLock(HikLock hikLock) {
        this.hikLock = hikLock;
        ownerLayout.setVisibility(View.VISIBLE);
        beneficiaryLayout.setVisibility(View.GONE);

        deleteBtn.setVisibility(View.VISIBLE);

        TextView lockNumberTv = (TextView) rootView.findViewById(R.id.lock_number_tv);
        lockNumberTv.setText(hikLock.getLockCode());
        lockNumberTv.setTextColor(getResources().getColor(R.color.txt_black_color));

        TextView lockAliasTv = (TextView) rootView.findViewById(R.id.lock_alias_owner_tv);
        lockAliasTv.setText(hikLock.getLockAlias());

        TextView lockAddressTv = (TextView) rootView.findViewById(R.id.lock_owner_address_tv);
        lockAddressTv.setText(hikLock.getLockAddr());

        RelativeLayout layout = (RelativeLayout) rootView.findViewById(R.id.share_lock_layout);
        layout.setOnClickListener(new ShareLockClickListener(this));
        getActivity().supportInvalidateOptionsMenu();
    }

    /**
     * Beneficiary view: fills the alias, address, owner name and end of validity. It binds no
     * share listener and does not refresh the menu.
     */
    @Override
    public void showBeneficiaryLock(HikLock hikLock) {
        this.hikLock = hikLock;
        ownerLayout.setVisibility(View.GONE);
        beneficiaryLayout.setVisibility(View.VISIBLE);

        deleteBtn.setVisibility(View.VISIBLE);

        TextView lockAliasTv = (TextView) rootView.findViewById(R.id.lock_alias_beneficiary_tv);
        lockAliasTv.setText(hikLock.getLockAlias());

        TextView lockAddressTv = (TextView) rootView.findViewById(R.id.lock_address_beneficiary_tv);
        lockAddressTv.setText(hikLock.getLockAddr());

        TextView ownerAliasTv = (TextView) rootView.findViewById(R.id.lock_owner_alias_tv);
        ownerAliasTv.setText(hikLock.getOwnerName());

        TextView validityTv = (TextView) rootView.findViewById(R.id.lock_share_validity_tv);
        validityTv.setText(hikLock.getEndValidDate());
    }

    @Override
    public void onDeleteSuccess() {
        ToastUtils.showShortToast(getActivity(), R.string.delete_lock_success, true);

        getActivity().onBackPressed();
    }

    @Override
    public void navigateToShareHomepage(HikLock hikLock) {
        // Both navigations wrap the lock under "hik_lock" inside a "bundle" extra, the same shape
        // that ControlLockActivity and LockDetailActivity read from their intents.
        Intent intent = new Intent(getActivity(), ShareHomepageActivity.class);

        Bundle bundle = new Bundle();
        bundle.putSerializable("hik_lock", hikLock);
        intent.putExtra("bundle", bundle);
        getActivity().startActivity(intent);
    }

    @Override
    public void navigateToShareSetting(HikLock hikLock) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("hik_lock", hikLock);

        Intent i = new Intent(getActivity(), ShareSettingActivity.class);
        i.putExtra("bundle", bundle);
        startActivity(i);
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
