/*
 * Shows the user's bound plates in a RecyclerView, either for managing them or, when the
 * "choose_mode" argument is true, for picking one. PlateListPresenter loads the plates once a view
 * is attached and calls showPlateList, which builds a fresh adapter over the presenter's own list.
 * Later in-place changes to that list are displayed through onListRefreshed. Item clicks and the
 * add button replace this fragment in ui_container with edit or detail fragments on the back
 * stack. Feature flags come from the cached app config, read once in onCreate.
 */
package com.hikvision.park.user.platelist;

import android.content.res.Resources;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.cloud.api.CacheManager;
import com.cloud.api.bean.AppConfigInfo;
import com.cloud.api.bean.PlateInfo;
import com.hikvision.common.base.RecyclerViewDivider;
import com.hikvision.common.util.DensityUtils;
import com.hikvision.common.util.ToastUtils;
import com.hikvision.park.common.base.BaseMvpFragment;
import com.hikvision.park.shaowu.R;
import com.hikvision.park.user.platebinding.PlateNumEditFragment;
import com.hikvision.park.user.vehicle.detail.VehicleDetailFragment;

import java.util.List;

/**
 * Description: PlateListFragment
 * 车牌列表
 *
 */

public class PlateListFragment extends BaseMvpFragment<PlateListContract.PlateListView, PlateListPresenter>
        implements PlateListContract.PlateListView {

    private RecyclerView recyclerView;

    /**
     * Read from the "choose_mode" argument in onCreate. It picks the item layout, the toolbar
     * title, whether headers are added and what an item click does.
     */
    boolean chooseMode = false; // 是否是选择模式 默认不是选择模式
    /**
     * Optional; when it is null, a chosen plate is returned as an activity result instead.
     */
    ChooseListener chooseListener; // 车牌选择监听器

    /**
     * Read once in onCreate; a null config makes both feature checks return false.
     */
    private AppConfigInfo appConfig;

    /**
     * 选择车牌Listener
     */
    public interface ChooseListener {
        void onPlateChosen(String plateNo, Integer plateColor);
    }

    @Override
    public PlateListPresenter createPresenter() {
        return newPresenter();
    }

    public PlateListPresenter newPresenter() {
        return new PlateListPresenter(getActivity());
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments the fragment stays in management mode.
        if (null != getArguments()) {
            chooseMode = getArguments().getBoolean("choose_mode", false);
        }
        // 读取应用配置
        appConfig = CacheManager.getInstance(getActivity()).getAppConfigInfo();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_plate_list, container, false);
        recyclerView = (RecyclerView) view.findViewById(R.id.plate_list_recycler_view);
        setupRecyclerView();
        final Button addPlateBtn = (Button) view.findViewById(R.id.add_plate_btn);
        addPlateBtn.setOnClickListener(new AddPlateClickListener(this));
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The title is set on every resume, including after popping back from an edit or detail
        // fragment.
        if (chooseMode) {
            // 当前为选车牌模式
            setToolbarTitle(getString(R.string.choose_plate));
        } else {
            // 车牌管理模式
            setToolbarTitle(getString(R.string.vehicle_manage));
        }
    }

    /**
     * 设置RecyclerView
     */
    private void setupRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        final RecyclerViewDivider divider = new RecyclerViewDivider(getActivity(),
                0, 1, getResources().getColor(R.color.navigation_divider_line_color));
        recyclerView.addItemDecoration(divider);
    }


    /**
     * 刷新车牌列表
     */
    @Override
    public void showPlateList(List<PlateInfo> plates) {
        // The same list is passed as both the adapter's data and its plates field, and the click
        // listener gets it too. All of them therefore see the in-place edits made by the
        // presenter.
        final PlateListAdapter adapter = new PlateListAdapter(this,
                getActivity(), chooseMode ? R.layout.plate_choose_list_item_layout : R.layout.plate_list_item_layout,
                plates,plates);
        adapter.setOnItemClickListener(new PlateItemClickListener(this, plates));
        // EmptyWrapper shows the no_plate_binded view instead of rows when the list is empty.
        final com.zhy.adapter.recyclerview.wrapper.EmptyWrapper wrapper = new com.zhy.adapter.recyclerview.wrapper.EmptyWrapper(adapter);
        final View emptyView = LayoutInflater.from(getActivity()).inflate(R.layout.empty_view, recyclerView, false);
        final TextView emptyTipTv = (TextView) emptyView.findViewById(R.id.empty_tip_tv);
        emptyTipTv.setText(R.string.no_plate_binded);
        wrapper.setEmptyView(emptyView);
        // Choose mode never shows the legend headers.
        if (chooseMode) {
            recyclerView.setAdapter(wrapper);
        } else {
            // 添加Header
            com.zhy.adapter.recyclerview.wrapper.HeaderAndFooterWrapper headerWrapper = null;
            // One header wrapper is created lazily. With both flags on, the deduction legend comes
            // first and the withholding legend second; with neither flag, no header wrapper is
            // used.
            if (isDeductionEnabled()) {
                headerWrapper = new com.zhy.adapter.recyclerview.wrapper.HeaderAndFooterWrapper(wrapper);
                headerWrapper.addHeaderView(createTagView(1));
            }
            if (isYixiuEnabled()) {
                if (headerWrapper == null) {
                    headerWrapper = new com.zhy.adapter.recyclerview.wrapper.HeaderAndFooterWrapper(wrapper);
                }
                headerWrapper.addHeaderView(createTagView(2));
            }
            if (headerWrapper != null) {
                recyclerView.setAdapter(headerWrapper);
            } else {
                recyclerView.setAdapter(wrapper);
            }
        }
    }

    /**
     * 车牌编辑
     */
    void openPlateEdit(PlateInfo plateInfo) {
        final android.support.v4.app.FragmentTransaction transaction =
                getActivity().getSupportFragmentManager().beginTransaction();
        final PlateNumEditFragment plateNumEditFragment = new PlateNumEditFragment();
        final Bundle args = new Bundle();
        // The plate is passed to the edit fragment as a Serializable under "plate_info".
        args.putSerializable("plate_info", plateInfo);
        plateNumEditFragment.setArguments(args);
        transaction.replace(R.id.ui_container, plateNumEditFragment);
        transaction.addToBackStack(null);
        transaction.commit();
    }

    /**
     * 车辆详情
     */
    void openVehicleDetail(Integer plateId) {
        FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
        VehicleDetailFragment fragment = new VehicleDetailFragment();
        Bundle bundle = new Bundle();
        // Only the plate id is passed, under "plate_id".
        bundle.putSerializable("plate_id", plateId);
        fragment.setArguments(bundle);
        transaction.replace(R.id.ui_container, fragment);
        transaction.addToBackStack(null);
        transaction.commit();
    }

    /**
     * 判断是否开启自动扣费
     */
    private boolean isDeductionEnabled() {
        return appConfig != null && appConfig.getDeductionEnable() != null
                && appConfig.getDeductionEnable() == 1;
    }

    /**
     * 判断是否开启伊修
     */
    final boolean isYixiuEnabled() {
        return appConfig != null && appConfig.getYixiuEnable() != null
                && appConfig.getYixiuEnable() == 1;
    }

    /**
     * 创建Header根据tag
     */
    private View createTagView(int tag) {
        Resources resources = getResources();
        TextView textHeader = new TextView(getActivity());
        int drawableId = 0;
        int textResId = 0;
        // Tag 1 is the auto-deduction legend and tag 2 the withholding legend; they match the two
        // icons the adapter shows on rows.
        if (tag == 1) {//自动扣费
            drawableId = R.drawable.ic_auto_deduction_tag;
            textResId = R.string.instruction_for_auto_deduction_tag;
        } else if (tag == 2) {//代扣费
            drawableId = R.drawable.ic_withholding_tag;
            textResId = R.string.instruction_for_withhoding_tag;
        }
        textHeader.setCompoundDrawablesWithIntrinsicBounds(drawableId, 0, 0, 0);
        // Padding is given in dp and converted to pixels. The text size of 14 is in scaled pixels,
        // TextView's default unit.
        textHeader.setCompoundDrawablePadding(DensityUtils.dp2px(resources, 4));
        textHeader.setText(textResId);
        textHeader.setTextColor(resources.getColor(R.color.txt_black_color));
        textHeader.setTextSize(14);
        textHeader.setPadding(DensityUtils.dp2px(resources, 20), DensityUtils.dp2px(resources, 10), 0, 0);
        return textHeader;
    }

    /**
     * A plate counts as default only when isDefault is exactly 1; null counts as not default.
     */
    boolean isDefaultPlate(PlateInfo plateInfo) {
        return plateInfo.getIsDefault() != null && plateInfo.getIsDefault() == 1;
    }

    @Override
    public void onListRefreshed() {
        // Notifies whichever adapter is installed, which may be a wrapper around PlateListAdapter.
        // Nothing is fetched; it redraws the current contents of the shared list.
        recyclerView.getAdapter().notifyDataSetChanged();
    }

    @Override
    public void onDefaultSetSuccess() {
        ToastUtils.showShortToast(getActivity(), R.string.default_plate_set_success, false);
    }

    /**
     * When set, taps in choose mode call it instead of finishing the activity with a result.
     */
    public void setChooseListener(ChooseListener chooseListener) {
        this.chooseListener = chooseListener;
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
