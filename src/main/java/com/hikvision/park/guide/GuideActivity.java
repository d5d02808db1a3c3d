/*
 * Shows a swipeable guide of three images, with a row of dot indicators that follows the current
 * page. onCreate builds one dot and one full-screen image for each entry in GUIDE_IMAGES, plus a
 * separate access view for the last page, and then hands them to ViewPagerAdapter. The adapter
 * serves these prebuilt views instead of creating new ones. The activity itself listens for page
 * changes and moves the focused dot.
 */
package com.hikvision.park.guide;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.hikvision.park.shaowu.R;

/**
 * 引导界面
 */
public class GuideActivity extends Activity implements ViewPager.OnPageChangeListener {

    /**
     * One image view per guide image, indexed by page position. The adapter never shows the last
     * entry, because that position uses accessView instead.
     */
    private ImageView[] pages;
    /**
     * 小点图片
     */
    private ImageView[] indicators;

    /**
     * Its length sets the page count, the dot count and which image is used as the access view's
     * background.
     */
    private static final int[] GUIDE_IMAGES = {R.drawable.guide01, R.drawable.guide02, R.drawable.guide03};

    /**
     * 最后一页的访问界面
     */
    private View accessView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_guide);

        ViewGroup viewGroup = (ViewGroup) super.findViewById(R.id.viewGroup);
        ViewPager viewPager = (ViewPager) super.findViewById(R.id.viewPager);

        // There is one dot per image, so a page position is also a dot index.
        indicators = new ImageView[GUIDE_IMAGES.length];
        for (int i = 0; i < indicators.length; i++) {
            ImageView imageView = new ImageView(this);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, 0);
            // Margins are in pixels: 10 on each side and 30 below each dot.
            params.setMargins(10, 0, 10, 30);
            imageView.setLayoutParams(params);
            indicators[i] = imageView;
            // The first page is shown at start, so only dot 0 starts focused.
            if (i == 0) {
                indicators[i].setImageResource(R.drawable.page_indicator_focused);
            } else {
                indicators[i].setImageResource(R.drawable.page_indicator_unfocused);
            }
            viewGroup.addView(imageView);
        }

        pages = new ImageView[GUIDE_IMAGES.length];
        for (int i = 0; i < pages.length; i++) {
            ImageView imageView = new ImageView(GuideActivity.this);
            pages[i] = imageView;
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageView.setImageResource(GUIDE_IMAGES[i]);
        }

        accessView = View.inflate(this, R.layout.guide_access_layout, null);
        ImageView bgImg = (ImageView) accessView.findViewById(R.id.bg_img);
        // The last page shows the final guide image as its background, with the access button on
        // top.
        bgImg.setImageResource(GUIDE_IMAGES[GUIDE_IMAGES.length - 1]);
        Button access = (Button) accessView.findViewById(R.id.access_btn);
        access.setOnClickListener(new AccessClickListener(this));

        // With three pages, a limit of 3 keeps every page within reach of the current one, so
        // pages are not destroyed while swiping back and forth.
        viewPager.setOffscreenPageLimit(3);
        viewPager.setAdapter(new ViewPagerAdapter());
        viewPager.addOnPageChangeListener(this);
    }

    public class ViewPagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return GuideActivity.this.pages.length;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public void destroyItem(View container, int position, Object object) {
            // This must mirror instantiateItem: the last position holds accessView, not
            // pages[last].
            if (position == pages.length - 1) {
                ((ViewPager) container).removeView(accessView);
            } else {
                ((ViewPager) container).removeView(pages[position % pages.length]);
            }
        }

        @Override
        public Object instantiateItem(View viewPager, int position) {
            // Each view is created once in onCreate and reused, so destroyItem must remove it
            // before it can be added again. The returned view itself is the key that
            // isViewFromObject compares. With three pages, the modulo leaves positions 0 and 1
            // unchanged.
            if (position == pages.length - 1) {
                ((ViewPager) viewPager).addView(accessView, 0);
                return accessView;
            } else {
                ((ViewPager) viewPager).addView(pages[position % pages.length], 0);
                return pages[position % pages.length];
            }
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // Repaints every dot so that only the one at the selected position is focused. For
        // example, selecting page 2 marks dots 0 and 1 unfocused and dot 2 focused.
        for (int i = 0; i < indicators.length; i++) {
            if (i == position) {
                indicators[i].setImageResource(R.drawable.page_indicator_focused);
            } else {
                indicators[i].setImageResource(R.drawable.page_indicator_unfocused);

            }
        }
    }
}
