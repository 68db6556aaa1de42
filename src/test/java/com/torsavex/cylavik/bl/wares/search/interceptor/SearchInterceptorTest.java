package com.torsavex.cylavik.bl.wares.search.interceptor;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.torsavex.awesome.common.base.Common;
import com.torsavex.beetle.mp.bsal.api.IRouterService;
import com.torsavex.beetle.mp.brl.flutter.NewFlutterActivity;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SearchInterceptorTest {

    /** An open-API link to the search ("/search/index") opens the car search page instead, keeping the link's query. */
    @Test
    public void searchLinkOpensTheCarSearchPage() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Field context = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext");
        context.setAccessible(true);
        context.set(null, app); // ARouter keeps the first test's Application; the page is opened without a context
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Common.getService(IRouterService.class).openUrl(activity,
                "cylavik://openapi/v2/search/index?extra_search_text=SUV", "");

        Intent started = null; // ARouter may run its interceptors off the main thread
        for (int i = 0; i < 100 && started == null; i++, Thread.sleep(50)) {
            shadowOf(Looper.getMainLooper()).idle();
            started = shadowOf(app).getNextStartedActivity();
        }
        assertEquals(NewFlutterActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("cylavik://router/search/carSearch", started.getStringExtra("url"));
        assertEquals("SUV", started.getStringExtra("extra_search_text"));
    }
}
