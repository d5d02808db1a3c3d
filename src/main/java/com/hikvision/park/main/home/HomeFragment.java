/*
 * Builds the home tab: an ad banner with page dots and a grid of feature shortcuts, driven by
 * HomePresenter through HomeContract.HomeView. Every shortcut and the scan menu item first pass
 * through checkLoggedIn, which opens the login screen instead when there is no logged-in session.
 * The presenter pushes ad lists into showAds, which replaces the banner images and rebuilds the
 * dots that DotsPageChangeListener highlights. Berth status goes to updateParkingState or to the
 * navigation callbacks. The root view and grid items are built once and kept when the view is
 * recreated, so later changes edit gridItems in place and notify the adapter.
 */
package com.hikvision.park.main.home;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SimpleAdapter;

import com.cloud.api.CacheManager;
import com.cloud.api.bean.AdvertisingInfo;
import com.cloud.api.bean.AppConfigInfo;
import com.facebook.drawee.view.SimpleDraweeView;
import com.hikvision.common.util.AmountUtils;
import com.hikvision.common.util.DensityUtils;
import com.hikvision.common.util.PermissionUtils;
import com.hikvision.common.util.ToastUtils;
import com.hikvision.park.bag.BagableParkingListActivity;
import com.hikvision.park.book.BookParkingListActivity;
import com.hikvision.park.common.base.BaseMvpFragment;
import com.hikvision.park.common.dialog.ConfirmDialog;
import com.hikvision.park.lock.userlocklist.UserLockListActivity;
import com.hikvision.park.loginregister.LoginRegisterActivity;
import com.hikvision.park.park.ParkRecordDetailActivity;
import com.hikvision.park.parkingregist.input.ParkingRegistActivity;
import com.hikvision.park.recharge.RechargeActivity;
import com.hikvision.park.shaowu.R;
import com.hikvision.park.user.park.pay.ParkingPayActivity;
import com.hikvision.park.user.platelist.PlateListActivity;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Function:首页Fragment
 * <p/>
 */
public class HomeFragment extends BaseMvpFragment<HomeContract.HomeView, HomePresenter>
        implements HomeContract.HomeView {

    /**
     * Cached across onCreateView calls so the banner, grid and their state survive tab switches.
     */
    private View rootView;
    private GridView gridView;
    /**
     * Each map holds "image" (a drawable id) and "name" (a display string). The same list backs
     * the SimpleAdapter, so in-place edits show up after notifyDataSetChanged.
     */
    List<Map<String, Object>> gridItems;
    /** Grid items images */
    private int[] gridIcons = new int[]{
            R.drawable.btn_home_parking_pay,
            R.drawable.btn_home_book,
            R.drawable.btn_home_register_parking,
            R.drawable.btn_home_bag,
            R.drawable.btn_home_vehicle_manage,
            R.drawable.btn_home_account_balance,
            R.drawable.btn_home_lock

    };

    /** Grid items names */
    private int[] gridNames = new int[]{
            R.string.pay_parking_fee,
            R.string.book_park,
            R.string.vehicle_regist,
            R.string.do_bag,
            R.string.vehicle_manage,
            R.string.account_balance,
            R.string.parking_lock
    };

    private Banner banner;
    /** 广告分页的点显示 */
    ImageView[] dotViews;
    /**
     * A single listener instance, registered again each time showAds rebuilds the dots.
     */
    private ViewPager.OnPageChangeListener pageChangeListener = new DotsPageChangeListener(this);
    /** 扫描二维码，摄像头权限受限时弹出的打开权限提示框 */
    private ConfirmDialog permissionDialog;

    @Override
    public HomePresenter createPresenter() {
        return newHomePresenter();
    }

    /** 创建主页的presenter */
    public HomePresenter newHomePresenter() {
        return new HomePresenter(getActivity());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this, onCreateOptionsMenu is never called and the scan item does not appear.
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        // The view is built only on the first call. Later calls reuse rootView and keep the grid
        // labels and banner state.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_home, container, false);
            initBanner(rootView);
            gridView = (GridView) rootView.findViewById(R.id.grid_view);
            gridView.setOnItemClickListener(new GridItemClickListener(HomeFragment.this));
            // 账户余额项只在应用配置开启时显示
            gridItems = new ArrayList<>();
            // App configuration cached by CacheManager decides whether the balance shortcut is
            // shown.
            AppConfigInfo appConfigInfo = CacheManager.getInstance(getActivity()).getAppConfigInfo();
            for (int i = 0; i < gridNames.length; i++) {
                // Example: with no config, a null balanceEnable or a value other than 1, the
                // account balance item is skipped. The grid then has 6 items, and the lock item
                // moves from position 6 to 5.
                if (gridNames[i] == R.string.account_balance && (appConfigInfo == null
                        || appConfigInfo.getBalanceEnable() == null
                        || appConfigInfo.getBalanceEnable() != 1)) {
                    continue;
                }
                Map<String, Object> item = new HashMap<>();
                item.put("image", gridIcons[i]);
                item.put("name", getString(gridNames[i]));
                gridItems.add(item);
            }
            // The "image" and "name" keys map to R.id.item_img and R.id.item_name in each grid
            // cell.
            SimpleAdapter simpleAdapter = new SimpleAdapter(getActivity(), gridItems,
                    R.layout.home_grid_view_item_layout,
                    new String[]{"image", "name"},
                    new int[]{R.id.item_img, R.id.item_name});
            gridView.setAdapter(simpleAdapter);
        }
        // A View can have only one parent, and adding the cached rootView while it is still
        // attached would throw, so it is first detached from its previous container.
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }
        return rootView;
    }

    /** 根据grid的不同项跳到各个模块的入口 */
    void onGridItemClick(int position) {
        // Dispatches on the icon id rather than on the position, because positions shift when the
        // balance item is hidden.
        switch ((Integer) gridItems.get(position).get("image")) {
            case R.drawable.btn_home_account_balance:
                navigateToRecharge();
                break;
            case R.drawable.btn_home_bag:
                navigateToCreateBagOrder();
                break;
            case R.drawable.btn_home_book:
                navigateToBook();
                break;
            case R.drawable.btn_home_lock:
                navigateToParkingLock();
                break;
            case R.drawable.btn_home_parking_pay:
                navigateToParkingPay();
                break;
            case R.drawable.btn_home_register_parking:
                navigateToRegisterParking();
                break;
            case R.drawable.btn_home_vehicle_manage:
                navigateToPlateList();
                break;
            default:
                break;
        }
    }

    /** 跳转到充值界面。*/
    public void navigateToRecharge() {
        if (checkLoggedIn()) {
            startActivity(new Intent(getActivity(), RechargeActivity.class));
        }
    }

    /** 跳转到车牌列表界面。*/
    private void navigateToPlateList() {
        if (checkLoggedIn()) {
            startActivity(new Intent(getActivity(), PlateListActivity.class));
        }
    }

    /** 查询车辆登记状态后跳转到对应界面。*/
    private void navigateToRegisterParking() {
        if (checkLoggedIn()) {
            // true makes the presenter show loading and route the result to BerthInfoAction's
            // action branch instead of only relabelling the grid.
            presenter.loadRegisteredBerth(true);
        }
    }

    /** 跳转到可包月停车场列表页面 */
    public void navigateToCreateBagOrder() {
        if (checkLoggedIn()) {
            startActivity(new Intent(getActivity(), BagableParkingListActivity.class));
        }
    }

    /** 跳转到预约停车列表。 */
    private void navigateToBook() {
        if (checkLoggedIn()) {
            startActivity(new Intent(getActivity(), BookParkingListActivity.class));
        }
    }

    /** 跳转到停车缴费列表。 */
    private void navigateToParkingPay() {
        if (checkLoggedIn()) {
            startActivity(new Intent(getActivity(), ParkingPayActivity.class));
        }
    }

    /** 跳转到停车锁列表。 */
    public void navigateToParkingLock() {
        if (checkLoggedIn()) {
            startActivity(new Intent(getActivity(), UserLockListActivity.class));
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Auto-play runs only while the fragment is started and is paired with stopAutoPlay in
        // onStop.
        banner.startAutoPlay();
    }

    @Override
    public void onStop() {
        super.onStop();
        banner.stopAutoPlay();
    }

    @Override
    public void onResume() {
        setToolbarTitle(getString(com.hikvision.common.R.string.app_name));
        super.onResume();
    }

    /** 创建menu */
    @Override
    public void onCreateOptionsMenu(final Menu menu, final MenuInflater inflater) {
        // Clearing first means the menu holds only the scan item, whatever was already in it.
        menu.clear();
        inflater.inflate(R.menu.scan_qrcode, menu);
    }

    /** 处理menu选项点击 */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Returns false for any item other than scan_qrcode, so other handlers still get the
        // event.
        boolean ret = true;
        switch (item.getItemId()) {
            case R.id.scan_qrcode:
                navigateToScanQRCode();
                break;
            default:
                ret = false;
                break;
        }
        return ret;
    }

    /**
     * 初始化banner
     * 
     * @param view 显示banner的view
     */
    private void initBanner(View view) {
        banner = (Banner) view.findViewById(R.id.banner);
        // 设置banner样式
        banner.setBannerStyle(0);
        // 设置图片加载器
        banner.setImageLoader(new BannerImageLoader());
        // 先设置一个空的广告页，后期再更新广告
        List<String> images = new ArrayList<>();
        // A placeholder entry, so the banner starts with one empty page. Because the list has one
        // entry, the dot setup below is skipped and dotViews stays null here.
        images.add("");
        banner.setImages(images);
        // 如果banner页数大于1就初始化分页圆点
        if (images.size() > 1) {
            dotViews = new ImageView[images.size()];
            initPageDots(view, dotViews);
            banner.setOnPageChangeListener(pageChangeListener);
        }
        // 设置banner动画效果
        banner.setBannerAnimation(Transformer.Default);
        // 设置自动轮播
        banner.isAutoPlay(true);
        // 设置轮播时间
        banner.setDelayTime(5000);
        // 设置指示器位置（当banner模式中有指示器时）
        banner.setIndicatorGravity(7);
        // 启动banner
        banner.start();
    }

    /**
     * 根据广告信息生成banner图片地址列表，没有广告时使用一个空地址
     * 
     * @param pics 广告信息列表
     */
    private List<String> buildBannerImages(List<AdvertisingInfo> pics) {
        List<String> images = new ArrayList<>();
        // Example: 3 ads give their 3 picture URLs in order. A null or empty list gives the single
        // "" placeholder, matching initBanner.
        if (pics != null && pics.size() > 0) {
            int picCount = pics.size();
            for (int i = 0; i < picCount; i++) {
                images.add(pics.get(i).getPicUrl());
            }
        } else {
            images.add("");
        }
        return images;
    }

    /**
     * 初始化banner下面的分页圆点
     * 
     * @param parentView 圆点的父View
     * @param dots 圆点view数组引用
     */
    private void initPageDots(View parentView, ImageView[] dots) {
        ImageView dotView;
        LinearLayout dotsLayout = (LinearLayout) parentView.findViewById(R.id.page_dots_ll_view_Group);
        // Old dots are removed so repeated showAds calls replace the row instead of appending to
        // it.
        dotsLayout.removeAllViews();
        for (int i = 0; i < dots.length; i++) {
            dotView = new ImageView(getActivity());
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            // Width and height are converted from 6 dp. setMargins takes raw pixels, so its 6 is
            // not scaled by density.
            params.width = DensityUtils.dp2px(getResources(), 6);
            params.height = DensityUtils.dp2px(getResources(), 6);
            params.setMargins(6, 0, 6, 0);
            dotView.setLayoutParams(params);
            // The banner starts on page 0, so the first dot starts selected until
            // DotsPageChangeListener changes it.
            if (i == 0) {
                // 一开始表明第0页被选中
                dotView.setImageResource(R.drawable.shape_page_circle_indicator_selected);
            } else {
                dotView.setImageResource(R.drawable.shape_page_circle_indicator_normal);
            }
            // Fills the caller's array in place. showAds passes dotViews, which the page listener
            // reads later.
            dots[i] = dotView;
            dotsLayout.addView(dotView);
        }
    }

    /** 跳转到扫描二维码(跳转到二维码扫描之前检查摄像头权限) */
    public void navigateToScanQRCode() {
        // 检查摄像头权限状态
        if (checkLoggedIn()) {
            // The result arrives in ScanPermissionListener, which opens the scanner or calls
            // showPermissionDialog.
            PermissionUtils.checkPermissionStatus(this, PermissionUtils.CAMERA,
                    new ScanPermissionListener(this));
        }
    }

    /** 检查是否已登录，未登录则跳转到登录界面 */
    private boolean checkLoggedIn() {
        // When there is no logged-in session, the login screen opens and the caller's navigation
        // is skipped.
        if (session.isLoggedIn()) {
            return true;
        } else {
            startActivity(new Intent(getActivity(), LoginRegisterActivity.class));
            return false;
        }
    }

    /** 扫描二维码，摄像头权限受限时弹出对话框，提示用户打开权限 */
    final void showPermissionDialog() {
        // A still-visible earlier dialog is dismissed before a new one replaces it, so repeated
        // denials show only one dialog.
        if (permissionDialog != null && !permissionDialog.isHidden()) {
            permissionDialog.dismiss();
        }

        // A new instance is built each time, with PermissionDialogListener handling the confirm
        // button.
        permissionDialog = new ConfirmDialog();
        permissionDialog.setMessage(getString(R.string.open_camera_permission));
        permissionDialog.setButtonTexts(getString(R.string.cancel),
                getString(R.string.open_permission));
        permissionDialog.setConfirmListener(new PermissionDialogListener(this));
        permissionDialog.show(getActivity().getSupportFragmentManager(), null);
    }

    @Override
    public void updateParkingState(final Integer registerStatus) {
        // 根据车辆登记状态更新车辆登记项的名称
        boolean needUpdate = false;
        // Example: status 1 with an item named vehicle_regist renames it to parking_now. Status 0
        // with an item named parking_now renames it back. The loop stops at the first rename, and
        // without one the adapter is not notified.
        for (Map<String, Object> item : gridItems) {
            String name = (String) item.get("name");
            if (TextUtils.equals(name, getString(R.string.vehicle_regist))
                    && registerStatus == 1) {
                item.put("name", getString(R.string.parking_now));
                needUpdate = true;
                break;
            } else if (TextUtils.equals(name, getString(R.string.parking_now))
                    && registerStatus != 1) {
                item.put("name", getString(R.string.vehicle_regist));
                needUpdate = true;
                break;
            }
        }
        if (needUpdate) {
            ((SimpleAdapter) gridView.getAdapter()).notifyDataSetChanged();
        }
    }

    @Override
    public void navigateToParkingRegist() {
        startActivity(new Intent(getActivity(), ParkingRegistActivity.class));
    }

    @Override
    public void showPresetAmount(final Integer presetAmount) {
        // The preset amount is formatted through AmountUtils.fen2yuan into the preset_amount
        // string and shown as a short toast.
        ToastUtils.showShortToast(getActivity(), getString(R.string.preset_amount,
                AmountUtils.fen2yuan(presetAmount)), false);
    }

    @Override
    public void showParkRecordDetail(String uniqueId, Integer parkId) {
        // The receiving activity must read the nested bundle under "park_record_detail_bundle",
        // with "unique_id" and "park_id" inside it.
        Intent intent = new Intent(getActivity(), ParkRecordDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("unique_id", uniqueId);
        bundle.putInt("park_id", parkId);
        intent.putExtra("park_record_detail_bundle", bundle);
        startActivity(intent);
    }

    @Override
    public void showAds(final List<AdvertisingInfo> ads) {
        // The banner images are replaced first. The dots below are rebuilt from the same count.
        banner.update(buildBannerImages(ads));
        // ads must be non-null, which AdsLoadAction ensures by calling only with a non-empty list.
        // With a single ad no dots or page listener are set up.
        int size = ads.size();
        if (size > 1) {
            dotViews = new ImageView[size];
            initPageDots(rootView, dotViews);
            banner.setOnPageChangeListener(pageChangeListener);
        }

    }

    @Override
    public void showLoading() {
        // An empty message, so only the progress indicator shows.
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

    /** 图片加载类 */
    public class BannerImageLoader extends ImageLoader {
        @Override
        public void displayImage(Context context, Object path, View imageView) {
            setImageUri(context, path, (ImageView) imageView);
        }

        /**
         * 加载图片
         * 
         * @param context 上下文环境
         * @param path 图片地址
         * @param imageView 显示图片的ImageView
         */
        public void setImageUri(Context context, Object path, final ImageView imageView) {
            // path is a String. The "" placeholder parses to an empty Uri, which leaves the page
            // without a picture.
            imageView.setImageURI(Uri.parse((String) path));
        }

        @Override
        public ImageView createImageView(Context context) {
            // 无需自定义imageview,SimpleDraweeView继承自ImageView
            return (SimpleDraweeView) getActivity()
                    .getLayoutInflater()
                    .inflate(R.layout.ads_pic_simple_drawee_view, null);
        }
    }

}
