// Stand-in for Banner of the Banner library (com.youth.banner), which Maven does not serve. Written
// from the app's caller (HomeFragment): a ViewPager of images that can turn its pages by itself.
package com.youth.banner;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows one page per image, each an ImageView made and filled by the image loader. Page positions
 * run from 0 to the image count - 1. With auto-play on, the next page (after the last, the first)
 * comes every delay time, on the main looper. This stand-in draws no indicator of its own.
 */
public class Banner extends FrameLayout {
    private final ViewPager pager;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private ImageLoader imageLoader;
    private List<?> images = new ArrayList<>();
    /**
     * Off until isAutoPlay(true) is called, unlike the library's Banner, which starts with
     * auto-play on.
     */
    private boolean autoPlay;
    private int delayTime = 2000;
    private final Runnable nextPage = new Runnable() {
        @Override
        public void run() {
            int count = images.size();
            if (count > 1) {
                // The library pads its pages so that the last one turns smoothly into the first;
                // here setCurrentItem moves straight back to position 0.
                pager.setCurrentItem((pager.getCurrentItem() + 1) % count);
            }
            handler.postDelayed(this, delayTime);
        }
    };

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
        pager = new ViewPager(context);
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** Only style 0, no indicator, is drawn by this stand-in, whatever is passed. */
    public void setBannerStyle(int bannerStyle) {
    }

    public void setImageLoader(ImageLoader imageLoader) {
        this.imageLoader = imageLoader;
    }

    public void setImages(List<?> images) {
        this.images = images;
    }

    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        pager.setOnPageChangeListener(listener);
    }

    public void setBannerAnimation(Class<? extends ViewPager.PageTransformer> transformer) {
        try {
            pager.setPageTransformer(true, transformer.newInstance());
        } catch (InstantiationException | IllegalAccessException e) {
            throw new IllegalArgumentException(e);
        }
    }

    public void isAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
    }

    public void setDelayTime(int delayTime) {
        this.delayTime = delayTime;
    }

    /** No indicator is drawn by this stand-in, so its gravity changes nothing. */
    public void setIndicatorGravity(int gravity) {
    }

    /** Builds the pages from the images set, showing the first one, and starts auto-play if on. */
    public void start() {
        pager.setAdapter(new ImagePagerAdapter());
        startAutoPlay();
    }

    /** Replaces the images and builds the pages anew. */
    public void update(List<?> images) {
        this.images = images;
        start();
    }

    /** Turns the pages every delay time from now on, if auto-play is on. */
    public void startAutoPlay() {
        handler.removeCallbacks(nextPage);
        if (autoPlay) {
            handler.postDelayed(nextPage, delayTime);
        }
    }

    public void stopAutoPlay() {
        handler.removeCallbacks(nextPage);
    }

    private class ImagePagerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return images.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            ImageView view = imageLoader.createImageView(getContext());
            imageLoader.displayImage(getContext(), images.get(position), view);
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
    }
}
