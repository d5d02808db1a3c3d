// Stand-in for loader.ImageLoader of the Banner library (com.youth.banner), which Maven does not
// serve. Written from the app's caller (HomeFragment.BannerImageLoader).
package com.youth.banner.loader;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

/** Makes the view of each banner page and shows an image in it. */
public abstract class ImageLoader {
    /** Shows the image at path in the view made by createImageView. */
    public abstract void displayImage(Context context, Object path, View view);

    public ImageView createImageView(Context context) {
        return new ImageView(context);
    }
}
