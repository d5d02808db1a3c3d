/*
 * Keeps the banner's page dots in step with the selected page: on each page selection it gives the
 * selected drawable to the dot at that position and the normal drawable to the rest. It reads
 * HomeFragment.dotViews directly, which HomeFragment sets up before registering this listener.
 */
package com.hikvision.park.main.home;

import android.support.v4.view.ViewPager;

import com.hikvision.park.shaowu.R;

/**
 * Function: 页面改变时更改广告点显示的图片
 * <p/>
 */
class DotsPageChangeListener implements ViewPager.OnPageChangeListener {

    final HomeFragment fragment;

    DotsPageChangeListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    /**
     * @param position 选中的页面编号
     */
    @Override
    public void onPageSelected(int position) {
        // The dotViews array is read on every call, so a rebuild by showAds is picked up without
        // re-registering.
        int size = fragment.dotViews.length;
        // 避免只有一个ImageView或者没有ImageView
        if (size > 1) {
            // Example: 3 dots and position 1 gives dot 1 the selected drawable and dots 0 and 2
            // the normal drawable.
            for (int i = 0; i < size; i++) {
                if (i == position) {
                    fragment.dotViews[i].setImageResource(R.drawable.shape_page_circle_indicator_selected);
                } else {
                    fragment.dotViews[i].setImageResource(R.drawable.shape_page_circle_indicator_normal);
                }
            }
        }

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
