/*
 * Checks that a web url carrying pointX and pointY is routed to the newcomers page rather than the
 * plain container, and that this page loads the url. It also checks that finish waits until the
 * reveal animation has run on the main looper.
 */
package com.cylavik.h5;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.webkit.WebView;

import com.torsavex.awesome.common.base.Common;
import com.torsavex.cylavik.bls.api.HybridService;

import java.lang.reflect.Field;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class NewComersHtmlActivityTest {

    /**
     * A web link with pointX and pointY opens "/h5/index/newComers", which loads the route's url;
     * closing plays the 500 ms circular reveal first and finishes when it ends.
     */
    @Test
    public void linkWithPointsOpensThePageThatClosesAfterItsReveal() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Field context = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext");
        context.setAccessible(true);
        context.set(null, app); // ARouter keeps the first test's Application; openPage passes none
        String url = "https://m.carsite.example/newcomer?pointX=10&pointY=20";
        Common.getService(HybridService.class).openWebPage(app, new Bundle(), "Welcome", url,
                "", null, true, 0, 0, null, false);
        shadowOf(Looper.getMainLooper()).idle();
        Intent started = shadowOf(app).getNextStartedActivity();
        // The route is chosen from the url alone, so this assertion fails if the point parameters
        // stop selecting this page.
        assertEquals(NewComersHtmlActivity.class.getName(), started.getComponent().getClassName());
        NewComersHtmlActivity page = Robolectric.buildActivity(NewComersHtmlActivity.class, started).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // The container fragment inside this activity is what loads the url, checked by prefix as
        // in the container tests.
        assertTrue(shadowOf((WebView) page.html5NewContainerFragment.webViewWrapper).getLastLoadedUrl().startsWith(url));

        page.finish();
        // Right after finish the activity is not yet finishing, because the call only starts the
        // reveal.
        assertFalse(page.isFinishing());
        // 600 ms on the looper's clock covers the 500 ms reveal with 100 ms to spare, after which
        // finish has gone through.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        assertTrue(page.isFinishing());
    }
}
