/*
 * Edit form for a lock's alias and address, opened by LockDetailFragment with the code under
 * "lock_code". On each resume it asks ModifyLockPresenter to load the lock. showLockInfo then
 * fills the form, wires the confirm button and attaches the text watchers. After a successful save
 * it shows a toast and goes back to the detail screen.
 */
package com.hikvision.park.lock.detail;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cloud.api.bean.HikLock;
import com.hikvision.common.util.ToastUtils;
import com.hikvision.common.widget.ClearEditText;
import com.hikvision.park.common.base.BaseMvpFragment;
import com.hikvision.park.shaowu.R;

import org.apache.log4j.Logger;

/**
 * <pre>
 *     Summary: 修改车锁
 * </pre>
 */
public class ModifyLockFragment extends BaseMvpFragment<ModifyLockContract.ModifyLockView, ModifyLockPresenter>
        implements ModifyLockContract.ModifyLockView {

    private static final Logger logger = Logger.getLogger(ModifyLockFragment.class);

    /**
     * Non-empty once onCreate returns, because a missing bundle or code throws a RuntimeException
     * there.
     */
    private String lockCode;

    private View rootView;
    private LinearLayout ownerLayout;
    /**
     * Kept so that the next showLockInfo call can detach these watchers before it refills the
     * fields.
     */
    private LockAliasTextWatcher aliasWatcher;
    private LockAddressTextWatcher addressWatcher;

    @Override
    public ModifyLockPresenter createPresenter() {
        return createModifyLockPresenter();
    }

    public ModifyLockPresenter createModifyLockPresenter() {
        return new ModifyLockPresenter(getActivity());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle == null) {
            throw new RuntimeException("bundle is null!");
        }
        lockCode = bundle.getString("lock_code");
        if (TextUtils.isEmpty(lockCode)) {
            throw new RuntimeException("lock code is null!");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_modify_lock, container, false);
        ownerLayout = (LinearLayout) rootView.findViewById(R.id.owner_layout);
        // The owner form stays hidden until showLockInfo has data, so no empty form is shown while
        // the lock loads.
        ownerLayout.setVisibility(View.GONE);
        return rootView;
    }

    @Override
    public void onResume() {
        setToolbarTitle(getString(R.string.lock_detail));
        super.onResume();
        presenter.loadLock(lockCode);
    }

    @Override
    public void onModifySuccess() {
        ToastUtils.showShortToast(getActivity(), R.string.modify_lock_success, true);
        getActivity().onBackPressed();
    }

    @Override
    public void showLockInfo(HikLock hikLock) {
        ownerLayout.setVisibility(View.VISIBLE);

        TextView lockNumberTv = (TextView) rootView.findViewById(R.id.lock_number_tv);
        lockNumberTv.setText(hikLock.getLockCode());
        lockNumberTv.setTextColor(getResources().getColor(R.color.textColorPrimary));

        final ClearEditText lockAliasEt = (ClearEditText) rootView.findViewById(R.id.lock_alias_et);
        final ClearEditText lockAddressEt = (ClearEditText) rootView.findViewById(R.id.lock_address_et);
        // The watchers of an earlier load go first, so neither the prefill nor later typing runs
        // them again.
        lockAliasEt.removeTextChangedListener(aliasWatcher);
        lockAddressEt.removeTextChangedListener(addressWatcher);
        // The new watchers are attached only after this prefill, so setting the loaded text does
        // not trigger them.
        lockAliasEt.setText(hikLock.getLockAlias());
        lockAddressEt.setText(hikLock.getLockAddr());

        final Button confirmBtn = (Button) rootView.findViewById(R.id.confirm_btn);
        // A new ConfirmModifyClickListener replaces any earlier one and carries the lock from this
        // load.
        confirmBtn.setOnClickListener(new ConfirmModifyClickListener(this, hikLock));

        // Role type 2, the role LockDetailFragment shows as a beneficiary, gets read-only fields.
        // The null check comes first so that unboxing cannot throw.
        if (hikLock.getRoleType() != null && hikLock.getRoleType() == 2) {
            lockAliasEt.setEnabled(false);
            lockAddressEt.setEnabled(false);
        }

        // The alias watcher also receives the confirm button and the lock, while the address
        // watcher receives only the lock and its own field.
        aliasWatcher = new LockAliasTextWatcher(this, lockAliasEt, confirmBtn, hikLock);
        lockAliasEt.addTextChangedListener(aliasWatcher);

        addressWatcher = new LockAddressTextWatcher(this, hikLock, lockAddressEt);
        lockAddressEt.addTextChangedListener(addressWatcher);
    }

    @Override
    public void onPause() {
        super.onPause();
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
