/*
 * Binds the alias field to the HikLock being edited and to the confirm button, so both follow
 * every change of the text.
 */
package com.hikvision.park.lock.detail;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Button;

import com.cloud.api.bean.HikLock;
import com.hikvision.common.widget.ClearEditText;

/**
 * Keeps the typed alias in the lock. An empty alias cannot be saved, so it disables the confirm
 * button.
 */
class LockAliasTextWatcher implements TextWatcher {

    final ClearEditText aliasEt;
    final Button confirmBtn;
    final HikLock hikLock;

    LockAliasTextWatcher(ModifyLockFragment fragment, ClearEditText aliasEt, Button confirmBtn,
                         HikLock hikLock) {
        this.aliasEt = aliasEt;
        this.confirmBtn = confirmBtn;
        this.hikLock = hikLock;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Trimmed before both uses: "  " becomes empty and disables the button, while " Gate A "
        // is stored as "Gate A" and enables it.
        String alias = aliasEt.getText().toString().trim();
        hikLock.setLockAlias(alias);
        // The button state is recomputed on every change, so clearing the field and typing again
        // re-enables it.
        confirmBtn.setEnabled(alias.length() > 0);
    }
}
