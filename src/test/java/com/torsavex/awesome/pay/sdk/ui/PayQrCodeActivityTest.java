/*
 * Checks the QR payment page the cashier opens with gotoQrCode for amount 12345, payer Tom and
 * order O1. The shared open helper picks the channel. Channel 4 must show its titled page with
 * amount 123.45, the payer and the tips, then a failed result query. Channel 5 is used to check
 * that onPaySuccess returns RESULT_OK and closes the page.
 */
package com.torsavex.awesome.pay.sdk.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.torsavex.awesome.pay.sdk.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class PayQrCodeActivityTest {

    /** The cashier opens the WeChat QR page with amount, payer and tips; a failed result query is shown. */
    @Test
    public void weixinQrPageShowsOrderAndAFailedQuery() throws Exception {
        PayQrCodeActivity qr = open("4");
        // The title is the qrcode_title string formatted with the channel's name.
        assertEquals(qr.getString(R.string.qrcode_title, "微信"), PayActivityTest.text(qr, R.id.tv_center_title));
        assertEquals("123.45", PayActivityTest.text(qr, R.id.tv_qr_amount));
        assertEquals("Tom", PayActivityTest.text(qr, R.id.tv_username));
        assertEquals(View.VISIBLE, qr.findViewById(R.id.tv_wx_tips).getVisibility());

        // Moves the main looper clock one second ahead so any work delayed within that window
        // runs; the loop then polls up to 300 times at 50 ms until the result text is non-empty.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        for (int i = 0; i < 300 && PayActivityTest.text(qr, R.id.tv_pay_result).isEmpty(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("支付结果查询失败 异常", PayActivityTest.text(qr, R.id.tv_pay_result));
    }

    /** A paid order closes the QR page with RESULT_OK, which the cashier waits for. */
    @Test
    public void paidOrderReturnsOk() {
        PayQrCodeActivity paid = open("5");
        // Called directly, as the page's success path would call it.
        paid.onPaySuccess();
        assertEquals(Activity.RESULT_OK, shadowOf(paid).getResultCode());
        assertTrue(paid.isFinishing());
    }

    static PayQrCodeActivity open(String channel) {
        PayActivity cashier = PayActivityTest.open("SN3");
        // A fresh cashier per call; the amount 12345 is expected to display as 123.45.
        cashier.gotoQrCode("weixin://pay", channel, 12345L, "Tom", "O1");
        Intent started = shadowOf(cashier).getNextStartedActivity();
        return Robolectric.buildActivity(PayQrCodeActivity.class, started).setup().get();
    }
}
