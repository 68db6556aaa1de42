/*
 * Tests the cashier activity opened through PayManager and supplies the open and text helpers that
 * the cashier-side tests in this package reuse. open starts from a bare host activity so
 * launchPayActivity has a real context, then builds the cashier from the intent it started. The
 * first test registers a listener with pay, waits for the asynchronous pay-mode load to end in the
 * error view, and expects back to report a dismiss. The second feeds QR page results back by hand
 * and checks that only RESULT_OK moves on.
 */
package com.torsavex.awesome.pay.sdk.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.torsavex.awesome.pay.sdk.IPayListener;
import com.torsavex.awesome.pay.sdk.PayManager;
import com.torsavex.awesome.pay.sdk.PayResultData;
import com.torsavex.awesome.pay.sdk.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PayActivityTest {

    /** PayManager opens the cashier; the failed pay-mode load shows the error view; back tells the caller. */
    @Test
    public void cashierOpensShowsLoadErrorAndReportsDismiss() throws Exception {
        // An array so the anonymous listener can set the flag.
        final boolean[] dismissed = {false};
        // Registered before the cashier opens, so the back press has a listener to notify.
        PayManager.getInstance().pay("cid", "ua", new IPayListener() {
            @Override public void onResult(PayResultData data) { }
            @Override public void onDismiss() { dismissed[0] = true; }
        });
        PayActivity activity = open("SN1");
        assertEquals("青禾" + activity.getString(R.string.cashier_desk), text(activity, R.id.tv_center_title));

        View error = activity.findViewById(R.id.ll_error);
        // Polls up to 300 times at 50 ms, about 15 s, idling the main looper each pass so the
        // background load's outcome reaches the UI; it stops as soon as the error view shows.
        for (int i = 0; i < 300 && error.getVisibility() != View.VISIBLE; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(View.VISIBLE, error.getVisibility());
        assertEquals(activity.getString(R.string.pay_mode_error), text(activity, R.id.tv_error_msg));

        // The title bar's left button acts as back; it must both notify onDismiss and finish.
        activity.findViewById(R.id.btn_left).performClick();
        assertTrue(dismissed[0]);
        assertTrue(activity.isFinishing());
    }

    /** Only a paid QR result opens the result page and closes the cashier; a cancelled one leaves it open. */
    @Test
    public void onlyAPaidQrResultOpensTheResultPage() {
        PayActivity activity = open("SN2");
        // Channel "4", amount 100, no payer name, order O1.
        activity.gotoQrCode("weixin://pay", "4", 100L, null, "O1");
        Intent qr = shadowOf(activity).getNextStartedActivity();

        // A cancelled QR result leaves the cashier open and starts nothing.
        shadowOf(activity).receiveResult(qr, Activity.RESULT_CANCELED, null);
        assertFalse(activity.isFinishing());

        // The same request intent is reused for the paid result.
        shadowOf(activity).receiveResult(qr, Activity.RESULT_OK, null);
        assertEquals(PayResultActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    static PayActivity open(String requestSn) {
        // The host must be a set-up activity so its shadow records the intent launchPayActivity
        // starts.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        PayManager.getInstance().launchPayActivity(host, requestSn);
        Intent started = shadowOf(host).getNextStartedActivity();
        return Robolectric.buildActivity(PayActivity.class, started).setup().get();
    }

    static String text(Activity activity, int id) {
        // The id must name a TextView, or the cast fails.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
