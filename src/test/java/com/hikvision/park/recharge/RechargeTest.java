/*
 * Tests the recharge screen opened from the home grid's account-balance entry. Empty and zero
 * amounts are refused before any request. An unpaid order shows the payment service's reason, and
 * a paid order raises the balance shown. PaymentService.setPaid is set on the class itself, so
 * unpay resets it after each test to keep later tests unpaid.
 */
package com.hikvision.park.recharge;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.EditText;

import com.cloud.api.ApiClient;
import com.cloud.api.CacheManager;
import com.hikvision.park.AppTestCase;
import com.hikvision.park.shaowu.R;
import com.hikvision.park.stub.payment.PaymentService;

import org.junit.After;
import org.junit.Test;

public class RechargeTest extends AppTestCase {

    @After
    public void unpay() {
        PaymentService.setPaid(false);
    }

    @Test
    public void emptyOrZeroIsRefusedUnpaidShowsTheReasonPaidRaisesTheBalance() {
        signIn();
        // Caches the app config before the screen opens.
        CacheManager.getInstance(app).saveAppConfigInfo(await(ApiClient.getInstance(app).getAppConfigInfo(null)));
        RechargeActivity recharge = openFromHome(R.string.account_balance, RechargeActivity.class);
        View screen = recharge.findViewById(R.id.ui_container);
        EditText amount = recharge.findViewById(R.id.recharge_amount_et);
        // The starting balance is 100.
        waitUntil(() -> texts(screen).startsWith("Balance: ¥100\n"));

        recharge.findViewById(R.id.recharge_btn).performClick();
        assertEquals("Please enter the recharge amount", toast());
        amount.setText("0");
        recharge.findViewById(R.id.recharge_btn).performClick();
        // Zero gets the same toast as an empty field.
        assertEquals("Please enter the recharge amount", toast());

        amount.setText("50");
        recharge.findViewById(R.id.recharge_btn).performClick();
        waitUntil(() -> "Payment not completed, the order is unpaid".equals(toast()));
        // A single rechargeOrder request was made, so the empty and zero attempts sent none.
        assertEquals(1, server.requestCount("v1/mobile/rechargeOrder"));

        PaymentService.setPaid(true);
        // Paying 50 on top of 100 must show a balance of 150.
        recharge.findViewById(R.id.recharge_btn).performClick();
        waitUntil(() -> texts(screen).startsWith("Balance: ¥150\n"));
    }
}
