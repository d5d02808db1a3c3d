/*
 * Connects to one Bluetooth parking lock and lets the user raise or lower it. onCreate reads a
 * HikLock from the arguments; every onResume starts a connection through ControlLockPresenter and
 * every onPause disconnects. The presenter and ControlLockObserver call the view methods, which
 * switch between a connecting/error layout and a connected layout that shows the lock's state. The
 * retry link (LockConnectSpan) and the lift/lower button (LockToggleListener) call back into the
 * presenter through the package-visible presenter and hikLock fields.
 */
package com.hikvision.park.lock.controllock;

import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cloud.api.bean.HikLock;
import com.hikvision.common.util.ToastUtils;
import com.hikvision.park.common.base.BaseMvpFragment;
import com.hikvision.park.common.lock.LockDataSource;
import com.hikvision.park.shaowu.R;

/**
 * <pre>
 *     Summary: 控制蓝牙锁
 * </pre>
 */
public class ControlLockFragment extends BaseMvpFragment<ControlLockContract.ControlLockView, ControlLockPresenter>
        implements ControlLockContract.ControlLockView {

    /**
     * Package-visible so LockConnectSpan can reconnect to the same lock. It is non-null once
     * onCreate returns, because onCreate throws otherwise.
     */
    HikLock hikLock;

    private RelativeLayout connectLayout;
    private RelativeLayout connectSuccessLayout;
    private ImageView connectStateImg;
    private TextView connectStateHintTv;

    private ImageButton upOrDownBtn;
    private TextView lockStateTv;
    private ImageView lockStateBackgroundImg;
    private ImageView onlineStateImg;

    @Override
    public ControlLockPresenter createPresenter() {
        return createControlLockPresenter();
    }

    /**
     * createPresenter delegates here, and the presenter receives the hosting activity as its
     * context.
     */
    public ControlLockPresenter createControlLockPresenter() {
        return new ControlLockPresenter(getActivity());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        // Missing arguments or a missing lock fail fast with a RuntimeException, so the later
        // methods use hikLock without any null check.
        if (bundle == null) {
            throw new RuntimeException("bundle is null!");
        }
        hikLock = (HikLock) bundle.getSerializable("hik_lock");
        if (hikLock == null) {
            throw new RuntimeException("Lock is null!");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_control_lock, container, false);
        TextView lockAliasTv = (TextView) rootView.findViewById(R.id.lock_alias_tv);
        lockAliasTv.setText(hikLock.getLockAlias());

        ImageView shareStateImg = (ImageView) rootView.findViewById(R.id.lock_share_state_img);
        // roleType is a boxed Integer and may be null, so it is checked for null before the == 2
        // comparison unboxes it. Only role type 2 shows the share-state image; null or any other
        // value hides it.
        Integer roleType = hikLock.getRoleType();
        if (roleType != null && roleType == 2) {
            shareStateImg.setVisibility(View.VISIBLE);
        } else {
            shareStateImg.setVisibility(View.GONE);
        }
        TextView lockAddressTv = (TextView) rootView.findViewById(R.id.lock_address_tv);
        lockAddressTv.setText(hikLock.getLockAddr());

        connectLayout = (RelativeLayout) rootView.findViewById(R.id.lock_connect_layout);
        connectSuccessLayout = (RelativeLayout) rootView.findViewById(R.id.lock_connect_success_layout);

        connectStateImg = (ImageView) rootView.findViewById(R.id.connect_state_img);
        connectStateHintTv = (TextView) rootView.findViewById(R.id.connect_state_hint_tv);

        upOrDownBtn = (ImageButton) rootView.findViewById(R.id.lock_up_or_down_btn);
        lockStateTv = (TextView) rootView.findViewById(R.id.lock_state_tv);
        lockStateBackgroundImg = (ImageView) rootView.findViewById(R.id.lock_state_background_img);
        onlineStateImg = (ImageView) rootView.findViewById(R.id.lock_online_state_img);

        // The icon starts as offline; updateOnlineState or showTimeoutState change it later once
        // the presenter reports a result.
        onlineStateImg.setImageResource(R.drawable.ic_bt_lcok_offline);

        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        setToolbarTitle(getString(R.string.parking_lock));
        // Reconnecting on every resume with reConnect false means that a disabled adapter only
        // produces the failed layout, without the open-Bluetooth toast. Together with the
        // disconnect in onPause, the link is held only while the screen is in the foreground.
        presenter.connectLock(hikLock, false);
    }

    @Override
    public void onPause() {
        super.onPause();
        presenter.disconnect();
    }

    /**
     * Called by ControlLockObserver when a reported state is not connected. Unlike
     * showTimeoutState, it neither hides the loading dialog nor resets the online icon, because
     * the observer does both right after this call.
     */
    @Override
    public void showConnectError(int resId) {
        connectLayout.setVisibility(View.VISIBLE);
        connectSuccessLayout.setVisibility(View.GONE);

        connectStateImg.setImageResource(R.drawable.ic_failed);
        showHintWithLink(getString(resId));
    }

    @Override
    public void onConnectTimeout() {
        showTimeoutState();
    }

    /**
     * Serves both the observer's stream error (onConnectTimeout) and the presenter's Bluetooth-off
     * path (onConnectFailed). It hides the progress dialog itself, since neither caller does, and
     * it resets the online icon to offline.
     */
    private void showTimeoutState() {
        connectLayout.setVisibility(View.VISIBLE);
        connectSuccessLayout.setVisibility(View.GONE);

        connectStateImg.setImageResource(R.drawable.ic_failed);
        String hint = getString(R.string.connect_bt_lock_time_out);
        hideLoading();
        showHintWithLink(hint);

        onlineStateImg.setImageResource(R.drawable.ic_bt_lcok_offline);
    }

    @Override
    public void updateOnlineState(boolean isOnline) {
        if (isOnline) {
            onlineStateImg.setImageResource(R.drawable.ic_bt_lcok_online);
        } else {
            onlineStateImg.setImageResource(R.drawable.ic_bt_lcok_offline);
        }
    }

    @Override
    public void onConnectFailed() {
        showTimeoutState();
    }

    @Override
    public void showOpenBluetoothHint() {
        ToastUtils.showShortToast(getActivity(), R.string.open_bt, false);
    }

    /**
     * Colors the text up to and including the full-width comma black, and makes the rest
     * accent-colored and clickable through LockConnectSpan, which retries the connection. Example:
     * for a 10-character hint with the comma at index 4, characters 0–5 are black and 5–10 form
     * the link. With no such comma, indexOf returns -1, the black span is empty and the whole hint
     * becomes the link.
     */
    private void showHintWithLink(String hint) {
        SpannableStringBuilder builder = new SpannableStringBuilder(hint);

        // 将全角逗号之后的部分设为可点击
        int indexComma = hint.indexOf("\uff0c");
        builder.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.txt_black_color)), 0, indexComma + 1,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.colorAccent)), indexComma + 1, hint
                .length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(new LockConnectSpan(this), indexComma + 1, hint.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        connectStateHintTv.setText(builder);
        // Without LinkMovementMethod the ClickableSpan never receives taps, and the link would
        // only be colored.
        connectStateHintTv.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Switches to the connected layout. Each branch sets the button picture, the state text and
     * the background image to match state.isUp().
     */
    @Override
    public void showLockState(LockDataSource.LockState state) {
        connectLayout.setVisibility(View.GONE);
        connectSuccessLayout.setVisibility(View.VISIBLE);

        if (state.isUp()) {
            upOrDownBtn.setImageResource(R.drawable.ic_lock_up_btn);
            lockStateTv.setText(getString(R.string.lock_state_from_up_to_down));
            lockStateBackgroundImg.setImageResource(R.drawable.ic_lock_up_state);
        } else {
            upOrDownBtn.setImageResource(R.drawable.ic_lock_down_btn);
            lockStateTv.setText(getString(R.string.lock_state_from_down_to_up));
            lockStateBackgroundImg.setImageResource(R.drawable.ic_lock_down_state);
        }

        // A new listener is built for every reported state and captures that state, so a click
        // requests the opposite of the most recently shown position.
        upOrDownBtn.setOnClickListener(new LockToggleListener(this, state));
    }

    @Override
    public void showConnecting() {
        connectLayout.setVisibility(View.VISIBLE);
        connectSuccessLayout.setVisibility(View.GONE);

        // Setting plain text replaces an earlier error hint, and its clickable span goes with it.
        connectStateImg.setImageResource(R.drawable.ic_loading);
        connectStateHintTv.setText(getString(R.string.lock_connecting));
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
