/*
 * Checks the union POS payment page that UPos.startPay starts from a bare host activity. The start
 * helper captures the intent startPay launches. With an amount, the page must show its confirm
 * title, the amount with the yuan suffix, and the order id zero-padded to eleven digits. Without
 * an amount, it must toast the error and finish during setup.
 */
package com.torsavex.awesome.pay.union.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.torsavex.awesome.pay.union.R;
import com.torsavex.awesome.pay.union.UPos;
import com.torsavex.awesome.pay.union.utils.UPosConstant;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class UPosPayActivityTest {

    /** UPos.startPay opens the POS page with the default merchant id, the amount and the order id padded to 11 digits. */
    @Test
    public void posPageShowsAmountAndPaddedOrderId() {
        UPosPayActivity page = Robolectric.buildActivity(UPosPayActivity.class, start("123", "10.00")).setup().get();
        // An empty merchant argument to startPay still yields the default merchant id from
        // UPosConstant.
        assertEquals(UPosConstant.Bills.merchantId, page.getIntent().getStringExtra("bills_mid"));
        assertEquals(page.getString(R.string.pay_confirm), text(page, R.id.tv_title));
        assertEquals("10.00元", text(page, R.id.tv_amount));
        // "123" gains eight leading zeros to reach 11 characters.
        assertEquals("00000000123", text(page, R.id.tv_pay_id));
    }

    /** Without an amount the page refuses the order: it toasts the error and closes at once. */
    @Test
    public void missingAmountClosesThePage() {
        UPosPayActivity page = Robolectric.buildActivity(UPosPayActivity.class, start("123", "")).setup().get();
        // The refusal happens during setup, so the page is already finishing when setup returns.
        assertTrue(page.isFinishing());
        assertEquals(page.getString(R.string.pay_number_error_or_order_empty), ShadowToast.getTextOfLatestToast());
    }

    private static Intent start(String orderId, String amount) {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // Passes an empty Bundle, empty merchant and terminal ids, and 20.
        UPos.of(host).startPay(orderId, amount, new Bundle(), "", "", 20);
        // The only intent started on the host is the one for the POS page.
        return shadowOf(host).getNextStartedActivity();
    }

    private static String text(Activity activity, int id) {
        // The id must name a TextView, or the cast fails.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
