/*
 * Rx callback for the registered-berth query. With showActions true it chooses one user action:
 * open the current park record when registerStatus is 1, otherwise open registration when
 * isAffordable is 1, otherwise show the preset amount. With showActions false it only passes the
 * status to the grid label.
 */
package com.hikvision.park.main.home;

import com.cloud.api.bean.RegisteredBerthInfo;

/**
 * 登记泊位获取成功处理
 * <p/>
 */
class BerthInfoAction implements rx.functions.Action1<RegisteredBerthInfo> {
    final HomePresenter presenter;
    /**
     * Set by loadRegisteredBerth: true for a user tap on the registration item, false for the
     * silent refresh in attachView.
     */
    final boolean showActions;

    BerthInfoAction(HomePresenter presenter, boolean showActions) {
        this.presenter = presenter;
        this.showActions = showActions;
    }

    @Override
    public void call(RegisteredBerthInfo registeredBerthInfo) {
        onBerthInfo(registeredBerthInfo);
    }

    /**
     * 加载登记泊位处理
     * <p/>
     *
     * @param registeredBerthInfo 登记泊位信息
     */
    public void onBerthInfo(RegisteredBerthInfo registeredBerthInfo) {
        if (showActions) {
            // Status 1 means a registration is active, so the detail of that park record opens
            // instead of a new registration.
            if (registeredBerthInfo.getRegisterStatus() == 1) {
                presenter.getView().showParkRecordDetail(registeredBerthInfo.getUniqueId(),
                        registeredBerthInfo.getParkId());
            } else {
                // Example: status 0 and isAffordable 0 shows the preset amount toast rather than
                // opening ParkingRegistActivity.
                if (registeredBerthInfo.getIsAffordable() == 1) {
                    presenter.getView().navigateToParkingRegist();
                } else {
                    presenter.getView().showPresetAmount(registeredBerthInfo.getPresetAmount());
                }
            }
        } else {
            // Background refresh, so no screen changes. Only the grid item's name may switch.
            presenter.getView().updateParkingState(registeredBerthInfo.getRegisterStatus());
        }
    }
}
