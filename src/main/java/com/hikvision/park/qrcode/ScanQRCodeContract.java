/*
 * Adds the two outcome callbacks of the scan screen to BaseView. ScanQRCodeActivity implements
 * them, and the presenter's success actions call them.
 */
package com.hikvision.park.qrcode;

import com.hikvision.park.common.base.BaseView;

/**
 * Only a holder for the nested view interface. It has no members of its own.
 */
public class ScanQRCodeContract {
    /**
     * View side of the scan screen: what it does once the scanned code is known.
     */
    interface ScanQRCodeView extends BaseView {
        /** Opens the confirm-parking screen of the AGV garage parkId and closes the scan screen. */
        void navigateToConfirmParking(int parkId);

        /** Tells that the scanned lock is added and closes the scan screen. */
        void showLockAdded();
    }
}
