/*
 * Checks that ApiMakePhoneCall rejects params without a number, accepts one with a number, and
 * that execute on the container page returns 0 and starts ACTION_DIAL on a tel: URI.
 */
package com.torsavex.awesome.hybrid.nativeapi.impl.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.cylavik.h5.Html5NewContainerActivity;
import com.torsavex.awesome.hybrid.webview.expend.WebViewWrapper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ApiMakePhoneCallTest {

    /** "makePhoneCall" needs a number; the web page then opens the dialer with it. */
    @Test
    public void numberOpensTheDialer() {
        // The container is built with a url extra and fully set up, so its webview exists when it
        // is looked up.
        Html5NewContainerActivity page = Robolectric.buildActivity(Html5NewContainerActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), Html5NewContainerActivity.class)
                        .putExtra("url", "https://m.carsite.example/shop")).setup().get();
        ApiMakePhoneCall api = new ApiMakePhoneCall(); // as the page's bridge registers it
        // The API's webView field is set to the page's webview, as the bridge would set it.
        api.webView = (WebViewWrapper) page.findViewById(com.cylavik.h5.R.id.webview);
        // Params that lack "number" are rejected.
        assertFalse(api.parseParams("{\"data\":\"x\"}"));
        assertTrue(api.parseParams("{\"number\":\"4001234567\"}"));
        // Code 0 means the call succeeded.
        assertEquals(0, api.execute(page).code);
        Intent dial = shadowOf(page).getNextStartedActivity();
        // Action and data are joined into one string, so a single assertion shows both when it
        // fails.
        assertEquals(Intent.ACTION_DIAL + " tel:4001234567", dial.getAction() + " " + dial.getDataString());
    }
}
