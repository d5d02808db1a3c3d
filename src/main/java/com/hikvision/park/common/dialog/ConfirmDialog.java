/*
 * A dialog fragment whose message, button texts and listener are plain fields, set through the
 * setters and read when the view is built. Each button gets a ConfirmButtonListener that closes
 * the dialog and calls the listener with true for confirm and false for cancel. Because the fields
 * live only in the instance, a recreated dialog has an empty message and no listener.
 */
package com.hikvision.park.common.dialog;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.hikvision.park.shaowu.R;

/**
 * 确认对话框<br>
 * A message with a cancel and a confirm button; either button closes it and reports which one
 * was pressed. The texts and listener are set before show and are not kept across recreation.
 */
public class ConfirmDialog extends DialogFragment {

    private String message;
    private String cancelText;
    private String confirmText;
    /**
     * Package-visible so ConfirmButtonListener can call it; it may be null.
     */
    ConfirmListener confirmListener;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Removes the title bar; a theme of 0 keeps the default dialog theme.
        setStyle(STYLE_NO_TITLE, 0);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_confirm, container, false);
        ((TextView) view.findViewById(R.id.confirm_msg_tv)).setText(message);
        Button cancelBtn = (Button) view.findViewById(R.id.cancel_btn);
        Button confirmBtn = (Button) view.findViewById(R.id.confirm_btn);
        // Without setButtonTexts the layout's cancel and confirm texts stay.
        if (cancelText != null) {
            cancelBtn.setText(cancelText);
            confirmBtn.setText(confirmText);
        }
        cancelBtn.setOnClickListener(new ConfirmButtonListener(this, false));
        // true marks the confirm button and false the cancel button, which is what onConfirm
        // receives.
        confirmBtn.setOnClickListener(new ConfirmButtonListener(this, true));
        return view;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Read only when the view is built, so calls made after showing do not change the buttons on
     * screen.
     */
    public void setButtonTexts(String cancelText, String confirmText) {
        this.cancelText = cancelText;
        this.confirmText = confirmText;
    }

    public void setConfirmListener(ConfirmListener confirmListener) {
        this.confirmListener = confirmListener;
    }

    /**
     * 确认监听器
     */
    public interface ConfirmListener {
        /**
         * @param confirm true from the confirm button, false from cancel
         */
        void onConfirm(boolean confirm);
    }
}
