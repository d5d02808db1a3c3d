/*
 * Reloads the unpaid list once the server has taken the paid order; the answer carries no data.
 */
package com.hikvision.park.user.park.pay;

/**
 * The server took the paid order; the list is loaded again without the paid bill.
 */
class BillPaidCallback implements rx.functions.Action1<Void> {

    final ParkingPayPresenter presenter;

    BillPaidCallback(ParkingPayPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void call(Void aVoid) {
        presenter.loadBills();
    }
}
