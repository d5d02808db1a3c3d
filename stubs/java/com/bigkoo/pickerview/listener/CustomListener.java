// Stand-in for listener.CustomListener of Android-PickerView (com.bigkoo.pickerview), which Maven
// does not serve. Written from the app's caller (PickerViewCustomizer).
package com.bigkoo.pickerview.listener;

import android.view.View;

/** Fills the custom layout of a picker once it is inflated. */
public interface CustomListener {
    void customLayout(View v);
}
