/*
 * A dialog fragment that reads its title and content from the arguments each time the view is
 * built, so those survive recreation. The callback is a plain field and does not survive it.
 * onDismiss calls the callback however the dialog closed, whether by its button or by Back.
 */
package com.hikvision.park.common.dialog;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.hikvision.park.shaowu.R;

/**
 * 提示对话框<br>
 * Shows the "tip_title" and "tip_content" arguments with one button that closes it. However it
 * closes, the callback is told.
 */
public class TipDialog extends DialogFragment {

    private TipDialogCallback callback;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // No title bar; a theme of 0 keeps the default dialog theme.
        setStyle(STYLE_NO_TITLE, 0);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_tip, container, false);
        // The arguments must be set before showing; a missing key gives null, which shows as empty
        // text.
        Bundle args = getArguments();
        ((TextView) view.findViewById(R.id.tip_title_tv)).setText(args.getString("tip_title"));
        ((TextView) view.findViewById(R.id.tip_content_tv)).setText(args.getString("tip_content"));
        // Only closes the dialog; the callback is reached through onDismiss.
        view.findViewById(R.id.tip_confirm_btn).setOnClickListener(v -> dismiss());
        return view;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // super runs first, so the fragment's own dismissal is done before the callback runs.
        super.onDismiss(dialog);
        if (callback != null) {
            callback.onDismiss();
        }
    }

    /**
     * Not saved, so a recreated dialog tells no one when it closes.
     */
    public void setOnTipClickListener(TipDialogCallback callback) {
        this.callback = callback;
    }

    /**
     * 提示关闭回调
     */
    public interface TipDialogCallback {
        /**
         * 在提示关闭后回调
         */
        void onDismiss();
    }
}
