/*
 * Tests the cashier's web page activity in three flows: the online-bank page from gotoWebView, the
 * H5 page from openAliH5WebView, and a recreate of the activity. Each flow opens the cashier with
 * its own request number and builds the page from the intent the cashier started. returnTo drives
 * a pause, stop, restart, start and resume cycle, then advances the main looper 300 ms. That lets
 * the page's on-return behaviour run before the test checks whether it finished.
 */
package com.torsavex.awesome.pay.sdk.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;

import androidx.fragment.app.Fragment;

import com.torsavex.awesome.pay.sdk.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class WebViewActivityTest {

    /** The cashier's online bank opens the transfer page of its request under the cashier title; back with no history returns OK. */
    @Test
    public void onlineBankOpensTheTransferPage() {
        PayActivity cashier = PayActivityTest.open("SN1");
        // The URL passed here is not the one loaded; the page builds the transfer URL from the
        // request number, as asserted below.
        cashier.gotoWebView("https://other.example", "2");
        WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class, shadowOf(cashier).getNextStartedActivity()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(page.getString(R.string.cashier_desk), PayActivityTest.text(page, R.id.tv_center_title));
        // The fragment in the web container carries its URL in its arguments under "url".
        String url = page.getSupportFragmentManager().findFragmentById(R.id.fl_webview_container).getArguments().getString("url");
        // Only this prefix is fixed; later parameters are not checked, and the URL is the failure
        // message so a mismatch shows it.
        assertTrue(url, url.startsWith("https://cashier.example/payment/pay.html?pn=transfer-payment&from=android&requestSn=SN1&"));

        // Back with no web history ends the page with OK.
        page.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals(Activity.RESULT_OK, shadowOf(page).getResultCode());
        assertTrue(page.isFinishing());
    }

    /** The Alipay H5 page closes itself with OK when the user comes back to it from outside; the bank page does not. */
    @Test
    public void alipayPageClosesOnReturn() {
        PayActivity cashier = PayActivityTest.open("SN2");
        // Channel "3" is the one expected to close on return.
        cashier.openAliH5WebView("https://ali.example/h5", "3");
        ActivityController<WebViewActivity> ali = returnTo(shadowOf(cashier).getNextStartedActivity());
        assertTrue(ali.get().isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(ali.get()).getResultCode());

        cashier.gotoWebView("https://other.example", "2");
        // The channel "2" page survives the same leave-and-return cycle.
        assertFalse(returnTo(shadowOf(cashier).getNextStartedActivity()).get().isFinishing());
    }

    /** Turning the device keeps one web page: the restored one, which back then goes to. */
    @Test
    public void rotationKeepsOneWebPage() {
        PayActivity cashier = PayActivityTest.open("SN4");
        cashier.gotoWebView("https://other.example", "2");
        ActivityController<WebViewActivity> page = Robolectric.buildActivity(WebViewActivity.class, shadowOf(cashier).getNextStartedActivity()).setup();
        // Recreation restores fragments from saved state; the count below checks that no second
        // web fragment is added on top of the restored one.
        page.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        int pages = 0;
        for (Fragment f : page.get().getSupportFragmentManager().getFragments()) {
            // Only WebViewFragment instances are counted; other fragments are ignored.
            pages += f instanceof WebViewFragment ? 1 : 0;
        }
        assertEquals(1, pages);
    }

    private static ActivityController<WebViewActivity> returnTo(Intent intent) {
        ActivityController<WebViewActivity> page = Robolectric.buildActivity(WebViewActivity.class, intent).setup();
        // Walks the full cycle of leaving the page and coming back to it.
        page.pause().stop().restart().start().resume();
        // Runs main-looper work posted with delays of up to 300 ms before the caller checks the
        // page.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        return page;
    }
}
