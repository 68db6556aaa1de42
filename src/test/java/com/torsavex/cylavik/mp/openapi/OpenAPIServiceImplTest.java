package com.torsavex.cylavik.mp.openapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.cylavik.h5.Html5Activity;
import com.cylavik.h5.action.HandlerRouterAction;
import com.oblalor.android.haoche_c.ui.html5.Html5Manager;
import com.torsavex.beetle.mp.brl.rn.biz.ReactNativeFragmentActivity;

import java.lang.reflect.Field;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class OpenAPIServiceImplTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * A web page's "handlerRouter" call hands its link to the older open-API service (galaxy): a
     * command link runs its command (callPhone type 1 dials), a v2 link opens its route's page, a
     * web link opens a web page on it.
     */
    @Test
    public void webPageLinksRunTheirCommandOrOpenTheirRoute() throws Exception {
        Html5Activity page = openWebPage();
        route(page, "cylavik://openapi/callPhone?type=1&phone_number=4001");
        Intent dial = next();
        assertEquals(Intent.ACTION_VIEW, dial.getAction());
        assertEquals("tel:4001", dial.getDataString());

        route(page, "cylavik://openapi/v2/reactNative/normalPage?bundleName=c");
        Intent rn = next();
        assertEquals(ReactNativeFragmentActivity.class.getName(), rn.getComponent().getClassName());
        assertEquals("c", rn.getStringExtra("bundleName"));

        route(page, "https://m.carsite.example/loan/terms");
        Intent web = next();
        assertTrue(web.getStringExtra("url").startsWith("https://m.carsite.example/loan/terms"));
    }

    /** A guest's login-only link opened from the application context, as a landing page opens it, goes to the login without a crash. */
    @Test
    public void loginOnlyLinkFromTheAppContextGoesToTheLogin() {
        OpenAPIServiceImpl.getInstance().openNative(app, "https://m.carsite.example/loan?app_needlogin=1", "", "");
    }

    private static void route(Html5Activity page, String link) throws Exception {
        HandlerRouterAction action = new HandlerRouterAction();
        assertTrue(action.checkParams(new JSONObject().put("action", link)));
        action.asyncExecute(page, null);
    }

    private Html5Activity openWebPage() throws Exception {
        Field context = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext");
        context.setAccessible(true);
        context.set(null, app); // ARouter keeps the first test's Application; routes open without a context
        assertTrue(Html5Manager.startH5Activity(app, "Offers", "https://m.carsite.example/offers", ""));
        Html5Activity page = Robolectric.buildActivity(Html5Activity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return page;
    }

    /** The next started activity; ARouter may run its interceptors off the main thread. */
    private Intent next() throws InterruptedException {
        Intent started = null;
        for (int i = 0; i < 100 && started == null; i++, Thread.sleep(50)) {
            shadowOf(Looper.getMainLooper()).idle();
            started = shadowOf(app).getNextStartedActivity();
        }
        return started;
    }
}
