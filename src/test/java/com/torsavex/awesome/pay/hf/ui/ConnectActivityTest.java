/*
 * Checks the HF connect page reached through the HFPayActivityTest helpers, which open the cashier
 * for order O1 with amount 12345 and pick device POS1. While loading, the page must show the
 * device, the amount as 123.45 and the order. A failing terminal answer must become result text
 * and hide the loading view. Code "00" must finish the page with OK.
 */
package com.torsavex.awesome.pay.hf.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;

import com.torsavex.awesome.pay.hf.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ConnectActivityTest {

    /** The connect page shows device, yuan amount and order while it waits; the terminal's answer sets the result text, and "00" returns OK. */
    @Test
    public void terminalAnswerSetsTheResultState() {
        ConnectActivity page = Robolectric.buildActivity(ConnectActivity.class,
                HFPayActivityTest.payWithDevice(HFPayActivityTest.open("pos://pay", ""))).setup().get();
        assertEquals("\n名称：POS1\n\n", HFPayActivityTest.text(page, R.id.tv_device_data));
        assertEquals("\n金额(元): 123.45\n\n订单号: O1\n\n", HFPayActivityTest.text(page, R.id.tv_order_data));
        assertEquals(View.VISIBLE, page.findViewById(R.id.rl_loading).getVisibility());

        // Message code 3 carries the terminal's JSON answer; it is handled on the main looper,
        // hence the idle before asserting.
        page.sendMessage(3, "{\"responseCode\":\"UL\",\"message\":\"m\"}");
        shadowOf(page.getMainLooper()).idle();
        assertEquals("支付失败:未登录或者取消登录 m", HFPayActivityTest.text(page, R.id.tv_response_data));
        // Any answer, including a failure, ends the loading state.
        assertEquals(View.GONE, page.findViewById(R.id.rl_loading).getVisibility());

        // Only "00" is expected to close the page with RESULT_OK.
        page.sendMessage(3, "{\"responseCode\":\"00\"}");
        shadowOf(page.getMainLooper()).idle();
        assertEquals(Activity.RESULT_OK, shadowOf(page).getResultCode());
        assertTrue(page.isFinishing());
    }
}
