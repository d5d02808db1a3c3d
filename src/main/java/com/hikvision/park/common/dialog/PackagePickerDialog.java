/*
 * Shows a modal wheel picker of packages, each labelled with its formatted duration, three spaces
 * and its price. The constructor builds the labels and the OptionsPickerView in one pass, and
 * show() opens it. PickerViewCustomizer supplies the title and the confirm and close buttons.
 * Confirming triggers the select lambda given to the builder, which passes the chosen index to the
 * listener if one is set.
 */
package com.hikvision.park.common.dialog;

import android.app.Activity;
import android.content.res.Resources;
import android.support.v4.app.FragmentManager;

import com.cloud.api.bean.BasePackage;
import com.hikvision.common.util.AmountUtils;
import com.hikvision.common.util.TimeTransUtils;
import com.hikvision.park.shaowu.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 套餐选择对话框<br>
 */

public class PackagePickerDialog {

    /**
     * Package-visible so PickerViewCustomizer can call returnData and dismiss on it.
     */
    com.bigkoo.pickerview.OptionsPickerView pickerView;
    /**
     * Read when a choice is made, so it may be set after construction.
     */
    OnPackageSelectedListener listener;

    /**
     * Builds one label per package and the picker; show() opens it. Indices passed to the listener
     * follow the order of packages.
     */
    public PackagePickerDialog(Activity activity, int selectedIndex, int durationUnit,
                               String title, List<BasePackage> packages,
                               FragmentManager fragmentManager, String dialogTag) {

        // An empty list is rejected before anything is built. A null list fails here with
        // NullPointerException.
        if (packages.size() == 0) {
            throw new IllegalArgumentException("package list size not equals price list size");
        }
        List<String> pickList = buildPickerItems(activity.getResources(), durationUnit, packages);
        showPicker(activity, selectedIndex, durationUnit, title, pickList, fragmentManager, dialogTag);
    }

    /**
     * 构建pickerview显示项
     */
    private List<String> buildPickerItems(Resources resources, int durationUnit,
                                          List<BasePackage> packages) {
        List<String> items = new ArrayList<>();
        // Labels keep the order of packages, so a picked index maps straight back to
        // packages.get(index).
        for (int i = 0; i < packages.size(); i++) {
            StringBuilder sb = new StringBuilder();
            // Duration and price are unboxed here. The price goes through AmountUtils.fen2yuan and
            // is placed into the R.string.yuan format.
            sb.append(formatDuration(resources, durationUnit, packages.get(i).getDuration().intValue()))
                    .append("   ").append(resources.getString(R.string.yuan,
                    AmountUtils.fen2yuan(packages.get(i).getPrice().intValue())));
            items.add(sb.toString());
        }
        return items;
    }

    /**
     * With unit 1 the duration counts months: 5 gives the month format, 24 gives 2 years, and 14
     * gives 1 year 2 months. With unit 2 it counts minutes converted to seconds, so 90 becomes
     * 5400. Any other unit yields an empty label.
     */
    private String formatDuration(Resources resources, int durationUnit, int duration) {
        String durationStr = "";
        if (durationUnit == 1) {
            if (duration < 12) {
                durationStr = resources.getString(R.string.month_count_format, duration);
            } else {
                int yearCount = duration / 12;
                int monthCount = duration % 12;
                if (monthCount == 0) {
                    durationStr = resources.getString(R.string.year_count_format, yearCount);
                } else {
                    durationStr = resources.getString(R.string.year_month_count_format,
                            yearCount, monthCount);
                }
            }
        } else if (durationUnit == 2) {
            durationStr = TimeTransUtils.transSecondsToHm(resources, duration * 60);
        }
        return durationStr;
    }

    private void showPicker(Activity activity, int selectedIndex, int durationUnit, String title,
                            List<String> pickList, FragmentManager fragmentManager, String dialogTag) {

        // The lambda forwards the first-column index. Outside touches do not close the dialog, so
        // only the custom buttons end it, and the wheel starts on the first item.
        pickerView = new com.bigkoo.pickerview.OptionsPickerView.Builder(activity,
                (index, v) -> {if (listener != null) {listener.onSelected(index);}})
                .setLayoutRes(R.layout.pickerview_package_dialog, new PickerViewCustomizer(this, title))
                .setSelectOptions(0)
                .setContentTextSize(24)
                .setOutSideCancelable(false)
                .isDialog(true).build();

        // A single column holding one label per package.
        pickerView.setPicker(pickList);
    }

    /**
     * 显示套餐选择对话框
     */
    public void show() {
        pickerView.show();
    }

    /**
     * A no-op if the picker was never built.
     */
    public void dismiss() {
        if (pickerView != null) {
            pickerView.dismiss();
        }
    }

    public void setOnPackageSelectedListener(OnPackageSelectedListener listener) {
        this.listener = listener;
    }

    /**
     * 套餐选择监听器
     */
    public interface OnPackageSelectedListener {
        /**
         * 在套餐被选择回调
         *
         * @param selectIndex 被选择套餐项位置
         */
        void onSelected(int selectIndex);
    }
}
