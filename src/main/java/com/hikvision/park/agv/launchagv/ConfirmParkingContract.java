/*
 * Declares the view that the confirm-parking presenter drives, which is BaseView plus a success
 * dialog.
 */
package com.hikvision.park.agv.launchagv;

import com.hikvision.park.common.base.BaseView;

public class ConfirmParkingContract {
    interface ConfirmParkingView extends BaseView{
        void showSuccessDialog();
    }

}
