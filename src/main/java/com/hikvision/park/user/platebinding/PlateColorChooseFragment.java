/*
 * Lets the user pick a plate color and reports it back. The list comes from the cached app config,
 * or from defaults when none is available, and the row matching the incoming plate_color starts
 * selected. Taps move selectedIndex through ColorItemClickListener; the confirm item passes the
 * chosen color to the registered ColorSelectListener and pops this fragment.
 */
package com.hikvision.park.user.platebinding;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import com.cloud.api.CacheManager;
import com.cloud.api.bean.AppConfigInfo;
import com.cloud.api.bean.PlateInfo;
import com.hikvision.common.base.RecyclerViewDivider;
import com.hikvision.park.common.base.BaseFragment;
import com.hikvision.park.common.session.PlateColorUtils;
import com.hikvision.park.shaowu.R;

import java.util.List;

public class PlateColorChooseFragment extends BaseFragment {
    /**
     * Package-visible because PlateColorAdapter and ColorItemClickListener read and write them
     * directly; selectedIndex is a position in plateColors and starts at 0, the first color.
     */
    RecyclerView recyclerView;
    List<PlateInfo> plateColors;
    String plateNo;
    int selectedIndex = 0;
    private ColorSelectListener colorSelectListener;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        Bundle bundle = getArguments();
        if (bundle != null) {
            // A missing plate_color defaults to 1; if no color in the list matches, selectedIndex
            // stays 0.
            int plateColor = bundle.getInt("plate_color", 1);
            plateNo = bundle.getString("plate_no");
            AppConfigInfo appConfig = CacheManager.getInstance(getActivity()).getAppConfigInfo();
            if (appConfig != null) {
                plateColors = appConfig.getPlateColorList();
                if (plateColors == null || plateColors.isEmpty()) {
                    // The default list is not searched here, so its first row is selected
                    // regardless of plate_color.
                    plateColors = PlateColorUtils.getDefaultPlateColors(getResources());
                } else {
                    for (int i=0; i<plateColors.size(); i++) {
                        if (plateColors.get(i).getPlateColor() == plateColor) {
                            selectedIndex = i;
                            // Stops at the first match, so with duplicate color codes the earlier
                            // row is selected.
                            break;
                        }
                    }
                }
            }
        }
        // Without arguments or app config the default colors are offered.
        if (plateColors == null) {
            plateColors = PlateColorUtils.getDefaultPlateColors(getResources());
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View contentView = inflater.inflate(R.layout.fragment_plate_color_choose, container, false);
        recyclerView = contentView.findViewById(R.id.plate_color_list_recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        RecyclerViewDivider divider = new RecyclerViewDivider(getActivity(), 0, 1,
                getResources().getColor(R.color.navigation_divider_line_color));
        recyclerView.addItemDecoration(divider);
        // The adapter needs plateColors from onCreate and the recycler view found above, so it is
        // set up last.
        setupAdapter();
        return contentView;
    }


    private void setupAdapter() {
        com.zhy.adapter.recyclerview.CommonAdapter<PlateInfo> colorAdapter = new
                PlateColorAdapter(this, getActivity(), R.layout.plate_color_choose_list_item_layout, plateColors);
        colorAdapter.setOnItemClickListener(new ColorItemClickListener(this));
        recyclerView.setAdapter(colorAdapter);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Clearing first removes items already in the menu, so only the confirm item shows.
        menu.clear();
        inflater.inflate(R.menu.confirm, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean ret = true;
        switch (item.getItemId()) {
            case R.id.confirm:
                if(colorSelectListener != null) {
                    // Reports the color code of the row at selectedIndex; with no listener
                    // registered the choice is dropped but the screen still closes.
                    colorSelectListener.onColorSelected(plateColors.get(selectedIndex).getPlateColor());
                }
                // When opened through showColorChooser, this pops back to the plate edit fragment
                // that the transaction replaced.
                getActivity().getSupportFragmentManager().popBackStackImmediate();
                break;
            default:
                ret = false;
                break;
        }
        return ret;
    }

    @Override
    public void onResume() {
        initToolbar(getString(R.string.plate_color));
        super.onResume();

    }

    public void setColorSelectListener(ColorSelectListener colorSelectListener) {
        this.colorSelectListener = colorSelectListener;
    }

    /**
     * Receives the plate color code of the confirmed row.
     */
    public interface ColorSelectListener {
        void onColorSelected(Integer color);
    }
}
