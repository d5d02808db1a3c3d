/*
 * Opens the unpaid-parking list from the home grid and pays its first bill twice. The first
 * attempt runs with PaymentService unpaid, which keeps the bill and shows the reason. The second
 * runs with it paid, after which that bill leaves the list. unpay resets the paid flag after the
 * test.
 */
package com.hikvision.park.user.park.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.hikvision.park.AppTestCase;
import com.hikvision.park.shaowu.R;
import com.hikvision.park.stub.payment.PaymentService;

import org.junit.After;
import org.junit.Test;

public class ParkingPayTest extends AppTestCase {

    @After
    public void unpay() {
        PaymentService.setPaid(false);
    }

    @Test
    public void unpaidShowsTheReasonPaidTakesTheBillOffTheList() {
        signIn();
        ParkingPayActivity pay = openFromHome(R.string.pay_parking_fee, ParkingPayActivity.class);
        // The bill list is taken to be ui_container's first child.
        RecyclerView list = (RecyclerView) ((ViewGroup) pay.findViewById(R.id.ui_container)).getChildAt(0);
        waitUntil(() -> list.getChildCount() == 3);
        assertEquals("Railway Station Parking\n¥2\n闽H6789D\nPark-in time: 2024-05-25 08:25:00\n", texts(list.getChildAt(0)));

        list.getChildAt(0).performClick();
        waitUntil(() -> "Payment not completed, the order is unpaid".equals(toast()));

        PaymentService.setPaid(true);
        list.getChildAt(0).performClick();
        // The list shows three rows again but without the paid bill's time, so another bill has
        // taken its place.
        waitUntil(() -> list.getChildCount() == 3 && !texts(list.getChildAt(0)).contains("2024-05-25"));
        assertFalse(texts(list).contains("2024-05-25"));
    }
}
