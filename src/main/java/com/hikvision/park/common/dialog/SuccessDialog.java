/*
 * Adds a success-named message setter that forwards the string resource to the prompt text.
 */
package com.hikvision.park.common.dialog;

import android.content.Context;

/**
 * 成功对话框<br>
 * The prompt dialog with a success message.
 */
public class SuccessDialog extends PromptDialog {

    public SuccessDialog(Context context) {
        super(context);
    }

    public void setMessage(int resId) {
        setPromptText(resId);
    }
}
