package com.torsavex.cylavik.bls.openapi;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import com.torsavex.awesome.common.base.Common;
import com.torsavex.beetle.mp.brl.rn.biz.ReactNativeFragmentActivity;
import com.torsavex.cylavik.bls.api.OpenAPIService;
import com.torsavex.cylavik.bls.api.UserService;
import com.torsavex.cylavik.mp.uc.LoginActivity;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class OpenAPIServiceImplTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /** A legacy link reaches the router service its alias names: callPhone type 1 dials. */
    @Test
    public void legacyLinksReachTheirAliasedRouterServices() throws Exception {
        open("cylavik://openapi/callPhone?type=1&phone_number=4001");
        Intent dial = next();
        assertEquals(Intent.ACTION_VIEW, dial.getAction());
        assertEquals("tel:4001", dial.getDataString());
    }

    /** A guest's app_needlogin=1 link opens the login page instead; a show_type=1 RN link (a half sheet) opens no page; app_needlogin=0 opens it. */
    @Test
    public void loginOnlyLinkOpensTheLoginAndHalfSheetLinkNoPageForAGuest() throws Exception {
        String rn = "cylavik://openapi/v2/reactNative/normalPage?bundleName=";
        open(rn + "a&app_needlogin=1", rn + "b&show_type=1", rn + "c&app_needlogin=0");
        Map<String, Intent> pages = new HashMap<>();
        for (Intent page = next(); page != null; page = next()) pages.put(page.getComponent().getClassName(), page);
        assertEquals(2, pages.size());
        assertEquals("c", pages.get(ReactNativeFragmentActivity.class.getName()).getStringExtra("bundleName"));
        assertEquals(UserService.LoginSourceConfig.LOGIN_FROM_OPEN_API_SERVICE,
                pages.get(LoginActivity.class.getName()).getIntExtra("LOGIN_SOURCE_KEY", -1));
    }

    /** A guest's app_needlogin=1 link opened from the application context opens the login page too. */
    @Test
    public void loginOnlyLinkFromTheAppContextOpensTheLogin() throws Exception {
        open();
        Common.getService(OpenAPIService.class).openPage(app, "cylavik://openapi/v2/reactNative/normalPage?bundleName=a&app_needlogin=1");
        assertEquals(LoginActivity.class.getName(), next().getComponent().getClassName());
    }

    /** After an open-API start without a link, the next start's link still opens. */
    @Test
    public void startWithoutALinkLeavesTheNextLinkToOpen() throws Exception {
        open();
        Common.getService(OpenAPIService.class).bindActivity(Robolectric.buildActivity(Activity.class).setup().get());
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("cylavik://openapi/callPhone?type=1&phone_number=4001"));
        Common.getService(OpenAPIService.class).bindActivity(Robolectric.buildActivity(Activity.class, link).setup().get());
        assertEquals("tel:4001", next().getDataString());
    }

    /** Opens each link as a push or web page does, from an activity. */
    private void open(String... links) throws Exception {
        Field context = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext");
        context.setAccessible(true);
        context.set(null, app); // ARouter keeps the first test's Application; pages open without a context
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        for (String link : links) Common.getService(OpenAPIService.class).openPage(from, link);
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
