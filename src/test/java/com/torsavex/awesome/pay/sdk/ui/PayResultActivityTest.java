/*
 * Checks both looks of the pay result page. When the QR page's onPayError gets a null message, it
 * finishes and starts the result page, which must show the failure text and icon. A bare intent
 * with no extras must leave the text empty and the icon unset.
 */
package com.torsavex.awesome.pay.sdk.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ImageView;

import com.torsavex.awesome.pay.sdk.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PayResultActivityTest {

    /** A QR failure with no message closes the QR page for a result page showing "支付失败" and the failure icon; after a payment, neither. */
    @Test
    public void failureMessageSwitchesToTheFailureLook() {
        PayQrCodeActivity qr = PayQrCodeActivityTest.open("4");
        // Even with a null message, the QR page finishes and starts the result page.
        qr.onPayError(null);
        assertTrue(qr.isFinishing());
        Intent failed = shadowOf(qr).getNextStartedActivity();
        PayResultActivity page = Robolectric.buildActivity(PayResultActivity.class, failed).setup().get();
        assertEquals("支付失败", PayActivityTest.text(page, R.id.tv_result_text));
        ImageView icon = page.findViewById(R.id.iv_result_icon);
        // getCreatedFromResId shows which drawable resource the icon was loaded from.
        assertEquals(R.drawable.icon_failure, shadowOf(icon.getDrawable()).getCreatedFromResId());

        // An intent with no extras, as after a payment, must give the neutral look.
        PayResultActivity paid = Robolectric.buildActivity(PayResultActivity.class,
                new Intent(qr, PayResultActivity.class)).setup().get();
        assertEquals("", PayActivityTest.text(paid, R.id.tv_result_text));
        assertNull(((ImageView) paid.findViewById(R.id.iv_result_icon)).getDrawable());
    }
}
