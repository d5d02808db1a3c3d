// Stand-in for Transformer of the Banner library (com.youth.banner), which Maven does not serve.
// Written from the app's caller, which passes Transformer.Default to Banner.setBannerAnimation.
package com.youth.banner;

import android.support.v4.view.ViewPager;
import android.view.View;

/** The page animations a Banner can be given. */
public class Transformer {
    /** The plain slide of a ViewPager. */
    public static final Class<? extends ViewPager.PageTransformer> Default = DefaultTransformer.class;

    static class DefaultTransformer implements ViewPager.PageTransformer {
        @Override
        public void transformPage(View page, float position) {
        }
    }
}
