/*
 * An EditText that puts a clear icon in the right compound-drawable slot. updateClearIcon runs on
 * every text change and focus change; it keeps the other three drawables and shows the icon only
 * while the field has focus and text. onTouchEvent treats a release over the right padding, where
 * the icon sits, as a tap on it and empties the field. setCapMode appends an AllCaps filter to the
 * filters already set.
 */
package com.hikvision.common.widget;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatEditText;
import android.text.InputFilter;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.hikvision.common.R;

import java.util.Arrays;

/**
 * EditText with a clear icon at its right end, shown while it has focus and text; tapping the icon
 * empties it.
 */
public class ClearEditText extends AppCompatEditText {

    private Drawable clearIcon;

    public ClearEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        clearIcon = ContextCompat.getDrawable(context, R.drawable.common_ic_clear);
        // setCompoundDrawables, unlike the WithIntrinsicBounds variant, draws with the drawable's
        // own bounds, so they are set once here.
        clearIcon.setBounds(0, 0, clearIcon.getIntrinsicWidth(), clearIcon.getIntrinsicHeight());
    }

    /**
     * Upper-cases all input, typed or set, keeping the filters already set (e.g. a max length).
     */
    public void setCapMode() {
        InputFilter[] filters = getFilters();
        // copyOf grows the array by one and keeps the existing filters in order; each further call
        // to setCapMode adds another AllCaps filter.
        filters = Arrays.copyOf(filters, filters.length + 1);
        filters[filters.length - 1] = new InputFilter.AllCaps();
        setFilters(filters);
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        // Also called while the superclass constructor sets the initial text, before the icon
        // is loaded.
        if (clearIcon != null) {
            updateClearIcon();
        }
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        // Losing focus hides the icon even though text remains, and regaining focus brings it
        // back.
        updateClearIcon();
    }

    private void updateClearIcon() {
        Drawable[] drawables = getCompoundDrawables();
        setCompoundDrawables(drawables[0], drawables[1],
                isFocused() && length() > 0 ? clearIcon : null, drawables[3]);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // getTotalPaddingRight includes the icon's width, so x past width minus it lies over the
        // icon; checking slot 2 ignores the area when no icon is shown.
        if (event.getAction() == MotionEvent.ACTION_UP && getCompoundDrawables()[2] != null
                && event.getX() >= getWidth() - getTotalPaddingRight()) {
            // The empty text triggers onTextChanged, which removes the icon again; returning true
            // keeps the superclass from handling this release.
            setText("");
            return true;
        }
        return super.onTouchEvent(event);
    }
}
