// Stand-in for OptionsPickerView of Android-PickerView (com.bigkoo.pickerview), which Maven does not
// serve. Written from the app's caller (PackagePickerDialog): one column of options, shown in a
// dialog whose content is the caller's layout.
package com.bigkoo.pickerview;

import android.app.Dialog;
import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.listener.CustomListener;

import java.util.List;

/**
 * A dialog showing the layout given to the builder; the options go into its NumberPicker with id
 * options1. returnData hands the current pick to the select listener.
 */
public class OptionsPickerView<T> {
    private final Dialog dialog;
    private final View content;
    private final NumberPicker picker;
    private final OnOptionsSelectListener listener;
    private final int selectOption;

    OptionsPickerView(Builder builder) {
        Context context = builder.context;
        listener = builder.listener;
        selectOption = builder.selectOption;
        content = LayoutInflater.from(context).inflate(builder.layoutRes, null);
        builder.customListener.customLayout(content);
        // Looked up by name when the picker is built, and it must be a NumberPicker; the library's
        // own layouts hold WheelViews for the options instead.
        picker = content.findViewById(context.getResources().getIdentifier("options1", "id", context.getPackageName()));
        picker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        picker.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, builder.contentTextSize,
                context.getResources().getDisplayMetrics()));
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(content);
        dialog.setCanceledOnTouchOutside(builder.outSideCancelable);
    }

    /** Shows one option per item (its toString), with the builder's initial one picked. */
    public void setPicker(List<T> options) {
        String[] labels = new String[options.size()];
        for (int i = 0; i < labels.length; i++) {
            labels[i] = String.valueOf(options.get(i));
        }
        picker.setDisplayedValues(null);
        picker.setMinValue(0);
        picker.setMaxValue(labels.length - 1);
        picker.setDisplayedValues(labels);
        picker.setValue(selectOption);
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    /** Hands the index of the current pick to the select listener. */
    public void returnData() {
        // The library's listener gets three column indices and the clicked view; here the listener
        // gets one index and the whole inflated layout.
        listener.onOptionsSelect(picker.getValue(), content);
    }

    public interface OnOptionsSelectListener {
        void onOptionsSelect(int index, View v);
    }

    public static class Builder {
        final Context context;
        final OnOptionsSelectListener listener;
        int layoutRes;
        CustomListener customListener;
        int selectOption;
        int contentTextSize = 18;
        boolean outSideCancelable = true;

        public Builder(Context context, OnOptionsSelectListener listener) {
            this.context = context;
            this.listener = listener;
        }

        /** The layout shown, which must hold a NumberPicker with id options1, and what fills it. */
        public Builder setLayoutRes(int layoutRes, CustomListener customListener) {
            this.layoutRes = layoutRes;
            this.customListener = customListener;
            return this;
        }

        /** The index picked when the options are set. */
        public Builder setSelectOptions(int option) {
            this.selectOption = option;
            return this;
        }

        /** In sp. */
        public Builder setContentTextSize(int size) {
            this.contentTextSize = size;
            return this;
        }

        /** Whether a touch outside the dialog closes it. */
        public Builder setOutSideCancelable(boolean cancelable) {
            this.outSideCancelable = cancelable;
            return this;
        }

        /** This stand-in always shows the picker as a dialog. */
        public Builder isDialog(boolean isDialog) {
            return this;
        }

        public <T> OptionsPickerView<T> build() {
            return new OptionsPickerView<>(this);
        }
    }
}
