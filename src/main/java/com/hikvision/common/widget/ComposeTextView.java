/*
 * A TextView subclass whose setMText only forwards to setText.
 */
package com.hikvision.common.widget;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

/**
 * TextView for a list item's main text.
 */
public class ComposeTextView extends AppCompatTextView {

    /**
     * Only the constructor that takes attributes exists, so the view can be inflated from layouts
     * but not built from a Context alone.
     */
    public ComposeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Sets the main text.
     */
    public void setMText(String text) {
        setText(text);
    }
}
