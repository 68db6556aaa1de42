package com.torsavex.awesome.pay.sdk.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.torsavex.awesome.pay.sdk.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class EBankResultActivityTest {

    /** The bank order's page shows the bank's page under the business's cashier title; back does not close it but shows the wait and asks for the result, and a failed query leaves it open. */
    @Test
    public void backWaitsForTheResultInsteadOfClosing() throws Exception {
        PayActivity cashier = PayActivityTest.open("SN1");
        // as EBankPayFragment opens it for a placed bank order
        Intent intent = new Intent(cashier, EBankResultActivity.class)
                .putExtra("appData", "https://bank.example/pay").putExtra("requestBankSn", "SN1");
        EBankResultActivity page = Robolectric.buildActivity(EBankResultActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("青禾" + page.getString(R.string.cashier_desk), PayActivityTest.text(page, R.id.tv_center_title));
        assertEquals(WebViewFragment.class, page.getSupportFragmentManager().findFragmentById(R.id.fl_h5_container).getClass());

        page.findViewById(R.id.btn_left).performClick();
        assertEquals(View.VISIBLE, page.findViewById(R.id.ll_loading_text).getVisibility());
        for (int i = 0; i < 300 && ShadowLog.getLogsForTag("EBankResultActivity").isEmpty(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(1, ShadowLog.getLogsForTag("EBankResultActivity").size());
        assertFalse(page.isFinishing());
        assertNull(shadowOf(page).getNextStartedActivity());
    }
}
