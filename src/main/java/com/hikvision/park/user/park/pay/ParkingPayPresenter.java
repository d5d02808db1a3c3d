/*
 * Runs payment as a chain of callbacks: payBill creates a bill order, BillOrderCallback hands it
 * to PaymentService, its onPaid calls takeEffect, BillPaidCallback then calls loadBills, and
 * BillListCallback replaces bills and refreshes the view. The bills field is shared with those
 * callbacks, which write it.
 */
package com.hikvision.park.user.park.pay;

import android.content.Context;

import com.cloud.api.bean.ParkRecordInfo;
import com.hikvision.park.common.base.BasePresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the records still to pay and pays one: the bill order goes to the payment provider, and a
 * paid order is made effective on the server before the list is loaded again.
 */
public class ParkingPayPresenter extends BasePresenter<ParkingPayContract.ParkingPayView> {

    /** Pay type sent to the server: the payment provider. */
    static final int PAY_TYPE = 1;

    /** The bills of the last list, in row order. */
    List<ParkRecordInfo> bills = new ArrayList<>();

    public ParkingPayPresenter(Context context) {
        super(context);
    }

    @Override
    protected void attachView(ParkingPayContract.ParkingPayView view) {
        super.attachView(view);
        // Called after super.attachView, so the view is in place when loadBills shows loading.
        loadBills();
    }

    /**
     * Request type 1 lists the records still to pay; only the first page is shown.
     */
    void loadBills() {
        getView().showLoading();
        // The arguments are type 1, last record id 0 to start at the beginning, and 20 rows per
        // page, read the same way as in the paging test of ApiClientTest.
        addSubscription(apiClient.getParkRecordList(1, 0, 20)
                .subscribe(createSubscriber(new BillListCallback(this), getView(), false)));
    }

    void payBill(int position) {
        // position must be a row of the last list shown; a position outside bills throws
        // IndexOutOfBoundsException. The amount handed to BillOrderCallback is the bill's total in
        // fen.
        ParkRecordInfo bill = bills.get(position);
        getView().showLoading();
        addSubscription(apiClient.createBillPayOrder(bill.getUniqueId(), bill.getParkId(), PAY_TYPE, null, null)
                .subscribe(createSubscriber(new BillOrderCallback(this, bill.getShouldPayTotal()), getView(), false)));
    }

    /**
     * Tells the server the order is paid (payResult 1).
     */
    void takeEffect(String orderNo) {
        addSubscription(apiClient.takeBagOrderEffect(orderNo, PAY_TYPE, 1)
                .subscribe(createSubscriber(new BillPaidCallback(this), getView(), false)));
    }
}
