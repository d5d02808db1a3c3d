/*
 * Static check of the device's Bluetooth state; it reads the default adapter on every call and
 * keeps nothing between calls.
 */
package com.hikvision.park.common.util;

import android.bluetooth.BluetoothAdapter;

/**
 * 蓝牙工具类
 */
public class BluetoothUtils {

    /**
     * False when the device has no Bluetooth adapter or it is off.
     */
    public static boolean isBluetoothEnabled() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        return adapter != null && adapter.isEnabled();
    }
}
