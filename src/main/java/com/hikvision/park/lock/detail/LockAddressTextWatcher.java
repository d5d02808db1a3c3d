/*
 * Binds the address field to the HikLock being edited, copying the field's trimmed text into the
 * lock after every change.
 */
package com.hikvision.park.lock.detail;

import android.text.Editable;
import android.text.TextWatcher;

import com.cloud.api.bean.HikLock;
import com.hikvision.common.widget.ClearEditText;

/**
 * Keeps the typed parking space address in the lock.
 */
class LockAddressTextWatcher implements TextWatcher {

    final HikLock hikLock;
    final ClearEditText addressEt;

    LockAddressTextWatcher(ModifyLockFragment fragment, HikLock hikLock, ClearEditText addressEt) {
        this.hikLock = hikLock;
        this.addressEt = addressEt;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Reads the field rather than s, which holds the same text. A blank address is stored as
        // empty and, unlike the alias, does not block saving.
        hikLock.setLockAddr(addressEt.getText().toString().trim());
    }
}
