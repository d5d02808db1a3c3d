/*
 * Fills the picker's custom layout with the given title and wires its confirm and close buttons
 * back to the owning PackagePickerDialog.
 */
package com.hikvision.park.common.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import com.hikvision.park.shaowu.R;

/**
 * PickerView定制器 <br>
 */
class PickerViewCustomizer implements com.bigkoo.pickerview.listener.CustomListener {

    /**
     * Its pickerView field is read only when a button is clicked, after the owner has finished
     * building it.
     */
    final PackagePickerDialog owner;
    final String title;

    PickerViewCustomizer(PackagePickerDialog owner, String title) {
        this.owner = owner;
        this.title = title;
    }

    /**
     * Fills the custom layout. Confirm hands the current pick to the listener, then dismisses;
     * close only dismisses.
     */
    @Override
    public void customLayout(View v) {
        TextView titleTv = (TextView) v.findViewById(R.id.title_tv);
        titleTv.setText(title);
        Button confirmBtn = (Button) v.findViewById(R.id.confirm_btn);
        confirmBtn.setOnClickListener((view) -> {
            // Reports the wheel's current item through the select lambda before the picker is
            // closed.
            owner.pickerView.returnData();
            owner.dismiss();
        });
        ImageButton closeBtn = (ImageButton) v.findViewById(R.id.close_img_btn);
        closeBtn.setOnClickListener((view) -> owner.dismiss());
    }

}
