/*
 * A plain dialog built entirely in its constructor, with the text settable afterwards by resource
 * id.
 */
package com.hikvision.park.common.dialog;

import android.content.Context;
import android.support.v7.app.AppCompatDialog;
import android.widget.TextView;

import com.hikvision.park.shaowu.R;

/**
 * 结果提示对话框<br>
 * A success icon, a text and a button that closes it; Back closes it too.
 */
public class PromptDialog extends AppCompatDialog {

    /**
     * Looked up once, after the layout is set, so setPromptText can use it at any time.
     */
    private final TextView promptTv;

    public PromptDialog(Context context) {
        super(context, R.style.BlankDialog);
        setContentView(R.layout.dialog_prompt);
        // A tap outside does not close it; only the button or Back does.
        setCanceledOnTouchOutside(false);
        promptTv = (TextView) findViewById(R.id.prompt_tv);
        findViewById(R.id.prompt_confirm_btn).setOnClickListener(v -> dismiss());
    }

    public void setPromptText(int resId) {
        // Takes a string resource id, not a string.
        promptTv.setText(resId);
    }
}
