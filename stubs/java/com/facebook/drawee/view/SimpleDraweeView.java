// Stand-in for SimpleDraweeView of the Fresco image library, whose pipeline does not run under
// Robolectric: a plain ImageView (setImageURI is ImageView's own).
package com.facebook.drawee.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * Unlike Fresco's view, an http(s) URI shows nothing here, and Fresco's XML attributes, such as
 * placeholders, are ignored.
 */
public class SimpleDraweeView extends ImageView {
    public SimpleDraweeView(Context context) {
        super(context);
    }

    public SimpleDraweeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
