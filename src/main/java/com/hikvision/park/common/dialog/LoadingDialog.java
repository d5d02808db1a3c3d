/*
 * Builds, sets up and shows a loading dialog in one call; the constructor is private, so show is
 * the only way to get one.
 */
package com.hikvision.park.common.dialog;

import android.content.Context;
import android.support.v7.app.AppCompatDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.hikvision.park.shaowu.R;

/**
 * 加载对话框<br>
 * A spinner with an optional message.
 */
public class LoadingDialog extends AppCompatDialog {

    private LoadingDialog(Context context) {
        super(context, R.style.BlankDialog);
        // The layout is set here so that show can find the message view right away.
        setContentView(R.layout.dialog_loading);
    }

    /**
     * Shows a new loading dialog. An empty message shows the spinner alone; a cancelable one
     * closes with Back but not by a touch outside.
     */
    public static LoadingDialog show(Context context, String message, boolean cancelable) {
        LoadingDialog dialog = new LoadingDialog(context);
        TextView messageTv = (TextView) dialog.findViewById(R.id.loading_msg_tv);
        messageTv.setText(message);
        // Both null and "" hide the message view; GONE takes up no space, so no blank line is left
        // under the spinner.
        messageTv.setVisibility(TextUtils.isEmpty(message) ? View.GONE : View.VISIBLE);
        dialog.setCancelable(cancelable);
        // Always false, whatever cancelable is.
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        // The caller keeps this reference to dismiss the dialog later.
        return dialog;
    }
}
