/*
 * Follows a union POS payment from UPos.startPay with merchant M1 and terminal T1, through
 * verifyPayResult on the pay page with order ORD1, to the result page it starts. Print on the
 * result page must start the plug-in activity with function code 1003 and the merchant, terminal
 * and order ids. Finish must close the page. Each activity is built from the intent its
 * predecessor started, read from that predecessor's shadow.
 */
package com.torsavex.awesome.pay.union.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.chinaums.mposplugin.activity.UmsMposActivity;
import com.chinaums.mposplugin.aar.UmsPayManager;
import com.torsavex.awesome.pay.union.R;
import com.torsavex.awesome.pay.union.UPos;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UPosPayResultActivityTest {

    /** A verified POS payment opens the result page; print asks the UMS plug-in for the order's voucher again, finish closes. */
    @Test
    public void resultPageReprintsTheVoucherAndCloses() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // The plug-in manager is initialised with the host before startPay; print later starts the
        // plug-in's own activity.
        UmsPayManager.getInstance().init(host);
        // Unlike the other POS test, real merchant and terminal ids are passed, so they can be
        // traced through to the print request.
        UPos.of(host).startPay("123", "10.00", new Bundle(), "M1", "T1", 20);
        UPosPayActivity pay = Robolectric.buildActivity(UPosPayActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        // Verifying with ORD1 starts the result page, and that order id travels on to the print
        // request.
        pay.verifyPayResult("ORD1");
        UPosPayResultActivity page = Robolectric.buildActivity(UPosPayResultActivity.class,
                shadowOf(pay).getNextStartedActivity()).setup().get();
        assertEquals(page.getString(R.string.pay_result), ((TextView) page.findViewById(R.id.tv_title)).getText().toString());

        page.findViewById(R.id.btn_print).performClick();
        Intent plugin = shadowOf(page).getNextStartedActivity();
        assertEquals(UmsMposActivity.class.getName(), plugin.getComponent().getClassName());
        // The plug-in's arguments arrive as a Bundle under its EXTRA_ARGS key.
        Bundle args = plugin.getBundleExtra(UmsMposActivity.EXTRA_ARGS);
        // 1003 is the function code the print request is expected to carry.
        assertEquals(1003, args.getInt("functioncode"));
        // The three ids are joined with "|" so one assertion checks all of them, in order.
        assertEquals("M1|T1|ORD1", args.getString("billsMID") + "|" + args.getString("billsTID") + "|" + args.getString("orderId"));

        page.findViewById(R.id.btn_finish).performClick();
        assertTrue(page.isFinishing());
    }
}
