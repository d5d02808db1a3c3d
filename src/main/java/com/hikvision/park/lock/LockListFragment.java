/*
 * Lists parking locks in one of two entry modes, read from the "enter_type" argument. Mode 1 shows
 * a button to the admin lock list and online icons driven by Bluetooth scan counts, and a tap
 * opens lock control. Mode 2 hides those. It adds an add-lock menu item that goes through the
 * camera permission check to the QR scanner, and a long press deletes a lock. On each resume the
 * fragment asks LockPresenter to load, and the presenter reports back through the LockView
 * callbacks.
 */
package com.hikvision.park.lock;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.cloud.api.bean.HikLock;
import com.hikvision.common.base.RecyclerViewDivider;
import com.hikvision.common.util.PermissionUtils;
import com.hikvision.common.util.ToastUtils;
import com.hikvision.park.common.base.BaseMvpFragment;
import com.hikvision.park.common.dialog.ConfirmDialog;
import com.hikvision.park.qrcode.ScanQRCodeActivity;
import com.hikvision.park.shaowu.R;

import java.util.List;

/**
 * <p/>
 * Description :车位锁列表界面
 */
public class LockListFragment extends BaseMvpFragment<LockContract.LockView, LockPresenter>
        implements LockContract.LockView {
    /**
     * Holds 1 or 2. It is read once in onCreate, and LockItemListener reads it directly.
     */
    int enterType;

    private RecyclerView recyclerView;

    /**
     * Kept so that onResume can skip loading while the dialog is showing, and so that
     * showPermissionDialog can replace it.
     */
    private ConfirmDialog permissionDialog;

    private com.zhy.adapter.recyclerview.MultiItemTypeAdapter.OnItemClickListener itemListener = new LockItemListener(this);

    @Override
    public LockPresenter createPresenter() {
        return buildPresenter();
    }

    public LockPresenter buildPresenter() {
        return new LockPresenter(getActivity());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        // Arguments are required: without them the fragment throws at once. If the bundle lacks
        // the key, the type falls back to 1.
        if (bundle == null) {
            throw new RuntimeException("bundle is null!");
        }
        enterType = bundle.getInt("enter_type", 1);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Needed so that onCreateOptionsMenu is called for this fragment.
        setHasOptionsMenu(true);
        View rootView = inflater.inflate(R.layout.fragment_lock_list, container, false);
        recyclerView = (RecyclerView) rootView.findViewById(R.id.lock_list_recycler_view);
        Button adminBtn = (Button) rootView.findViewById(R.id.admin_lock_list_btn);
        if (enterType == 1) {
            adminBtn.setVisibility(View.VISIBLE);
            adminBtn.setOnClickListener(new AdminLockListClickListener(this));
        } else {
            adminBtn.setVisibility(View.GONE);
        }
        return rootView;
    }

    @Override
    public void onResume() {
        setToolbarTitle(getString(R.string.parking_lock));
        super.onResume();
        // Loading is skipped while the camera permission dialog is up, so returning to the screen
        // behind it does not start a reload and its progress indicator.
        if (permissionDialog == null || !permissionDialog.isVisible()) {
            presenter.loadLocks(enterType);
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Cleared first so that no earlier items remain; only mode 2 gets the add-lock item.
        menu.clear();
        if (enterType == 2) {
            inflater.inflate(R.menu.add_lock, menu);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result = true;
        switch (item.getItemId()) {
            case R.id.add_lock:
                // The request code must match the case handled in onRequestPermissionsResult.
                PermissionUtils.checkPermissionStatus(this, PermissionUtils.CAMERA, new LockPermissionListener(this));
                break;
            default:
                // Returning false lets other handlers process items this fragment does not own.
                result = false;
                break;
        }
        return result;
    }

    @Override
    public void showLocks(List<HikLock> locks) {
        // Called on every load, including after a delete. It builds a new adapter chain:
        // LockAdapter, then the empty-view wrapper, then the footer wrapper. The divider is added
        // once.
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // showLocks runs on every load, so this check keeps dividers from stacking up.
        if (recyclerView.getItemDecorationCount() == 0) {
            recyclerView.addItemDecoration(new RecyclerViewDivider(getActivity(), 0, 0, 0));
        }

        com.zhy.adapter.recyclerview.CommonAdapter<HikLock> adapter = new LockAdapter(this,
                getActivity(), R.layout.user_lock_list_item_layout, locks);
        adapter.setOnItemClickListener(itemListener);
        com.zhy.adapter.recyclerview.wrapper.EmptyWrapper emptyWrapper = new com.zhy.adapter.recyclerview.wrapper.EmptyWrapper(adapter);
        View emptyView = LayoutInflater.from(getActivity()).inflate(
                R.layout.empty_view, recyclerView, false);
        ((TextView) emptyView.findViewById(R.id.empty_tip_tv)).setText(R.string.no_relative_lock);
        emptyWrapper.setEmptyView(emptyView);
        // The footer text is fixed to the no_more string and no load-more listener is set here, so
        // the footer only marks the end of the list.
        com.zhy.adapter.recyclerview.wrapper.LoadMoreWrapper loadMoreWrapper = new com.zhy.adapter.recyclerview.wrapper.LoadMoreWrapper(emptyWrapper);
        View footerView = LayoutInflater.from(getActivity()).inflate(R.layout.load_more, null, false);
        loadMoreWrapper.setLoadMoreView(footerView);
        ((TextView) footerView.findViewById(R.id.load_more_tv)).setText(R.string.no_more);
        recyclerView.setAdapter(loadMoreWrapper);
    }

    @Override
    public void onDeleteSuccess() {
        ToastUtils.showShortToast(getActivity(), R.string.delete_lock_success, true);
    }

    @Override
    public void refreshList() {
        // Notifies the outermost wrapper set in showLocks, which rebinds every row. This is how
        // the periodic re-sort and changed scan counts become visible.
        recyclerView.getAdapter().notifyDataSetChanged();
    }

    /**
     * Called from LockAdapter.convert for each row. In mode 1, a scan count above zero shows the
     * online icon: for example, count 0 shows offline and count 2 shows online. The icon stays
     * online until ResetScanCountTask zeroes the count and the rows are rebound. Mode 2 hides the
     * icon.
     */
    void bindLockItem(com.zhy.adapter.recyclerview.base.ViewHolder holder, HikLock lock) {
        if (enterType == 1) {
            holder.setVisible(R.id.lock_online_state_img, true);
            if (lock.getScanCount() > 0) {
                holder.setImageResource(R.id.lock_online_state_img, R.drawable.ic_bt_lcok_online);
            } else {
                holder.setImageResource(R.id.lock_online_state_img, R.drawable.ic_bt_lcok_offline);
            }
        } else if (enterType == 2) {
            holder.setVisible(R.id.lock_online_state_img, false);
        }
        holder.setText(R.id.lock_alias_tv, lock.getLockAlias());
        holder.setText(R.id.lock_address_tv, lock.getLockAddr());
        // LockItemListener reads the lock back from this tag on click.
        holder.getConvertView().setTag(lock);
        Integer roleType = lock.getRoleType();
        // Role type 2 shows the share icon; any other value hides it.
        holder.setVisible(R.id.lock_share_state_img, roleType.intValue() == 2);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // PermissionUtils.CAMERA is the request code passed from onOptionsItemSelected.
        switch (requestCode) {
            case PermissionUtils.CAMERA:
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    navigateToScanQRCode();
                } else {
                    // A denial and a cancelled request both end up here, and both offer to open
                    // the settings.
                    showPermissionDialog();
                }
                break;
            default:
                break;
        }
    }

    final void showPermissionDialog() {
        String tip = getString(R.string.open_camera_permission);
        // Only one permission dialog is kept: a visible one is closed before its replacement is
        // shown.
        if (permissionDialog != null && permissionDialog.isVisible()) {
            permissionDialog.dismiss();
        }
        permissionDialog = new ConfirmDialog();
        permissionDialog.setMessage(tip);
        permissionDialog.setButtonTexts(getString(R.string.cancel), getString(R.string.open_permission));
        // OpenSettingListener acts only when the user confirms.
        permissionDialog.setConfirmListener(new OpenSettingListener(this));
        permissionDialog.show(getChildFragmentManager(), null);
    }

    final void navigateToScanQRCode() {
        Intent intent = new Intent(getActivity(), ScanQRCodeActivity.class);
        Bundle bundle = new Bundle();
        // The scan type goes in the same nested "bundle" extra as the row navigation.
        bundle.putInt("scan_business_type", 1);
        intent.putExtra("bundle", bundle);
        startActivity(intent);
    }

    @Override
    public void showLoading() {
        // Shows only the progress indicator, with no message text.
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

}
