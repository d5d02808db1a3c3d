/*
 * Shows the confirm-parking screen for one park: a scanning line that sweeps up and down, and a
 * confirm button whose tap, through ConfirmClickListener, has the presenter confirm parking for
 * parkId. parkId comes from the fragment arguments in onCreate. The click listener and the parking
 * notice menu item read it later. The presenter reports back through the view methods: loading,
 * error toasts, messages, and showSuccessDialog. Dismissal of that dialog is handed to
 * SuccessDialogDismissListener.
 */
package com.hikvision.park.agv.launchagv;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.hikvision.common.util.ToastUtils;
import com.hikvision.park.common.activity.NoteViewActivity;
import com.hikvision.park.common.base.BaseMvpFragment;
import com.hikvision.park.common.dialog.SuccessDialog;
import com.hikvision.park.shaowu.R;

import org.apache.log4j.Logger;

public class ConfirmParkingFragment extends BaseMvpFragment<ConfirmParkingContract.ConfirmParkingView, ConfirmParkingPresenter>
        implements ConfirmParkingContract.ConfirmParkingView{
    /**
     * Package-private so ConfirmClickListener can read it. It is -1 when the arguments hold no
     * "parkId" entry.
     */
    int parkId;
    private static final Logger logger = Logger.getLogger(ConfirmParkingFragment.class);
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        Bundle bundle = getArguments();
        if(bundle != null){
            parkId = bundle.getInt("parkId", -1);
        }else {
            // Arguments are required. A fragment created without them fails here instead of
            // confirming an unknown park.
            throw new RuntimeException("bundle is null!");
        }
    }
    @Override
    public ConfirmParkingPresenter createPresenter() {
        return new ConfirmParkingPresenter(getActivity());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_confirm_parking, container, false);

        Button confirmParkingBtn = (Button) view.findViewById(R.id.confirm_btn);
        confirmParkingBtn.setOnClickListener(new ConfirmClickListener(this));

        ImageView scanningLine = (ImageView) view.findViewById(R.id.scan_line);
        FrameLayout scanningLineLayout = (FrameLayout) view.findViewById(R.id.scan_layout);
        // An UNSPECIFIED spec of size 0 lets both views report their natural size before any
        // layout pass, so the travel distance below can be computed while the view tree is not yet
        // laid out.
        int specWidth = View.MeasureSpec.makeMeasureSpec(0,View.MeasureSpec.UNSPECIFIED);
        int specHeight = View.MeasureSpec.makeMeasureSpec(0,View.MeasureSpec.UNSPECIFIED);
        scanningLine.measure(specWidth, specHeight);
        scanningLineLayout.measure(specWidth, specHeight);

        // The line moves only vertically, upward from its start by layoutHeight - lineHeight -
        // lineHeight/2, using integer halving. For example, a 300 px layout and a 20 px line give
        // -(300 - 20 - 10) = -270.
        TranslateAnimation translateAnimation = new TranslateAnimation(
                Animation.ABSOLUTE, 0f,
                Animation.ABSOLUTE, 0f,
                Animation.ABSOLUTE, 0f,
                Animation.ABSOLUTE, -(scanningLineLayout.getMeasuredHeight()
                - scanningLine.getMeasuredHeight() - (scanningLine.getMeasuredHeight()/2)));
        // With INFINITE and REVERSE, the line sweeps up for 2 s and back down for 2 s, and repeats
        // for as long as the animation runs.
        translateAnimation.setRepeatCount(Animation.INFINITE);
        translateAnimation.setRepeatMode(Animation.REVERSE);
        translateAnimation.setDuration(2000);
        scanningLine.setAnimation(translateAnimation);
        translateAnimation.startNow();

        return view;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Cleared first, as on the other screens, so only the parking notice item shows.
        menu.clear();
        inflater.inflate(R.menu.parking_notice, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result = true;
        switch (item.getItemId()) {
            case R.id.parking_notice: {
                Intent intent = new Intent(getActivity(), NoteViewActivity.class);
                // The park id is passed along so the note screen can open the notice for this
                // park.
                intent.putExtra("note_type", 7);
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
        // Runs on every resume, so the title is set again when the user comes back from the notice
        // screen.
        setToolbarTitle(getString(R.string.confirm_parking));
        super.onResume();
    }

    @Override
    public void showSuccessDialog() {
        SuccessDialog dialog = new SuccessDialog(activity);
        dialog.setMessage(R.string.congratulation_for_parking_success);
        // SuccessDialogDismissListener gets this fragment and decides what happens when the dialog
        // closes.
        dialog.setOnDismissListener(new SuccessDialogDismissListener(this));
        dialog.show();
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
}
