/*
 * Sends an openWebview router link through the router service and checks the intent of the page it
 * starts. The shared application both receives the router call and, through its Robolectric
 * shadow, records that start.
 */
package com.cylavik.h5.routerservice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;


import com.cylavik.h5.Html5NewContainerActivity;
import com.torsavex.awesome.common.base.Common;
import com.torsavex.beetle.mp.bsal.api.IRouterService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class OpenWebViewRoutersTest {
    /**
     * Passed as the context of every router call; its shadow keeps the queue of started activities
     * that the test reads back.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * A "cylavik://router/app/openWebview" link reaches "/hybrid/GzOpenWebView", which opens the web
     * page for the link's url with its tracking id added and its title decoded.
     */
    @Test
    public void openWebviewLinkOpensTheWebPage() {
        // The url is encoded so that its own "?x=1" stays one parameter value. The title is
        // percent-encoded twice ("%25" is an encoded "%"), so the "车" check shows a decoding
        // beyond the query's own.
        open("url=" + Uri.encode("https://m.example.com/a?x=1") + "&title=%25E8%25BD%25A6&tk_p_mti=t1");
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(Html5NewContainerActivity.class.getName(), started.getComponent().getClassName());
        // The url already has a query, so the tracking id is appended with "&". startsWith still
        // passes if more parameters follow.
        assertTrue(started.getStringExtra("url").startsWith("https://m.example.com/a?x=1&tk_p_mti=t1"));
        assertEquals("车", started.getStringExtra("extra_title"));
    }

    private void open(String query) {
        // Called with an empty string, an empty Bundle and no callback, so only the started intent
        // shows the result.
        Common.getService(IRouterService.class).openWithCallback(app, "cylavik://router/app/openWebview?" + query, "", new Bundle(), null);
        // Runs any start the router queued on the main looper before the test reads the started
        // activity.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
