/*
 * MVP view of berth registration. onCreate takes the default plate from the session before any
 * view exists. onCreateView binds the berth field, the plate label, the next button and the lot
 * list to listener classes that read this fragment's package-private fields. onActivityResult
 * replaces the plate with a chosen one. The presenter answers with showParkings, whose rows follow
 * the order of the list it got, and with showRegistSuccess, which ends the activity.
 */
package com.hikvision.park.parkingregist.input;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.cloud.api.bean.ParkingInfo;
import com.cloud.api.bean.PlateInfo;
import com.hikvision.common.util.ToastUtils;
import com.hikvision.park.common.base.BaseMvpFragment;
import com.hikvision.park.shaowu.R;

import java.util.ArrayList;
import java.util.List;

/**
 * A berth number and a plate (the default one, or one chosen from the plate list); the lots with
 * that berth are listed, and tapping one registers the plate there.
 */
public class ParkingRegistFragment extends BaseMvpFragment<ParkingRegistContract.ParkingRegistView, ParkingRegistPresenter>
        implements ParkingRegistContract.ParkingRegistView {

    /**
     * Only results carrying this request code and RESULT_OK update the plate.
     */
    static final int REQUEST_CHOOSE_PLATE = 1;

    /**
     * Unlike the other views this field is not private, so classes in this package can read it.
     */
    EditText berthNumEt;
    private TextView plateNumTv;
    private ListView parkingLv;
    /** Null until the user has a default plate or chooses one. */
    String plateNo;
    /**
     * Set together with plateNo; both stay null when the session has no plate.
     */
    Integer plateColor;

    @Override
    public ParkingRegistPresenter createPresenter() {
        return new ParkingRegistPresenter(getActivity());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read here, before the view is built, so onCreateView can put the plate on its label.
        PlateInfo plateInfo = session.getPlateInfo();
        if (plateInfo != null) {
            plateNo = plateInfo.getPlateNo();
            plateColor = plateInfo.getPlateColor();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_parking_regist, container, false);
        berthNumEt = (EditText) view.findViewById(R.id.berth_num_et);
        plateNumTv = (TextView) view.findViewById(R.id.plate_num_tv);
        // A null plate leaves the label empty.
        plateNumTv.setText(plateNo);
        plateNumTv.setOnClickListener(new PlateChooseClickListener(this));
        view.findViewById(R.id.next_btn).setOnClickListener(new SearchClickListener(this));
        parkingLv = (ListView) view.findViewById(R.id.parking_lv);
        parkingLv.setOnItemClickListener(new ParkingItemClickListener(this));
        return view;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_CHOOSE_PLATE && resultCode == Activity.RESULT_OK) {
            // A RESULT_OK reply must carry a PlateInfo under plate_info, since it is cast and used
            // without a check.
            PlateInfo plateInfo = (PlateInfo) data.getSerializableExtra("plate_info");
            plateNo = plateInfo.getPlateNo();
            plateColor = plateInfo.getPlateColor();
            // onCreateView has already run, so the label is updated directly.
            plateNumTv.setText(plateNo);
        }
    }

    @Override
    public void showParkings(List<ParkingInfo> parkings) {
        // Only the names are shown, in the order given, so a tapped row's position is the index of
        // the same lot in the list passed in.
        List<String> names = new ArrayList<>();
        for (ParkingInfo parking : parkings) {
            names.add(parking.getParkingName());
        }
        // A new plain adapter replaces any earlier list.
        parkingLv.setAdapter(new ArrayAdapter<>(getActivity(), android.R.layout.simple_list_item_1, names));
    }

    @Override
    public void showRegistSuccess() {
        // This is the only toast here that passes true; the others pass false.
        ToastUtils.showShortToast(getActivity(), R.string.regist_success, true);
        // Finishing the host activity returns to the screen that opened registration.
        getActivity().finish();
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
