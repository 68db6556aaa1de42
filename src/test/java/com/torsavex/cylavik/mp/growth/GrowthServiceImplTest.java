package com.torsavex.cylavik.mp.growth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.cylavik.h5.Html5Activity;
import com.cylavik.h5.action.HandlerRouterAction;
import com.oblalor.android.haoche_c.ui.html5.Html5Manager;
import com.torsavex.cylavik.bl.content.rtc.utils.H5RtcEndUtil;
import com.torsavex.cylavik.mp.api.DeveloperService;
import com.torsavex.cylavik.mp.api.GrowthService;
import com.torsavex.galaxy.common.base.Common;

import java.lang.reflect.Field;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class GrowthServiceImplTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * A web page's link through the older open-API service (galaxy) keeps its ca_ params in the
     * galaxy growth service and runs its command (callPhone type 1 dials).
     */
    @Test
    public void webPageLinkKeepsItsCaParamsForGrowth() throws Exception {
        Field context = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext");
        context.setAccessible(true);
        context.set(null, app); // ARouter keeps the first test's Application; routes open without a context
        assertTrue(Html5Manager.startH5Activity(app, "Offers", "https://m.carsite.example/offers", ""));
        Html5Activity page = Robolectric.buildActivity(Html5Activity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        HandlerRouterAction action = new HandlerRouterAction();
        assertTrue(action.checkParams(new JSONObject().put("action",
                "cylavik://openapi/callPhone?type=1&phone_number=4001&ca_s=spring_push&ca_n=banner")));
        action.asyncExecute(page, null);
        Intent dial = null;
        for (int i = 0; i < 100 && dial == null; i++, Thread.sleep(50)) {
            shadowOf(Looper.getMainLooper()).idle();
            dial = shadowOf(app).getNextStartedActivity();
        }
        assertEquals("tel:4001", dial.getDataString());
        assertEquals("spring_push", Common.getService(GrowthService.class).getExtraParams().get("ca_s"));
        assertEquals("banner", Common.getService(GrowthService.class).getExtraParams().get("ca_n"));
    }

    /**
     * The galaxy developer service takes its environment from the galaxy global config that the
     * start sets (not a test build: online), so the RTC room's "more" link is the online one; once
     * the test environment is chosen, it is the test one.
     */
    @Test
    public void rtcMoreLinkFollowsTheGalaxyEnvironment() {
        assertEquals("https://m.shop.example/m/live-more?storeId=s1&clueId=c2&sceneId=3&hideTitlebar=1",
                H5RtcEndUtil.buildLiveMoreUrl("s1", "c2", "3"));
        Common.getService(DeveloperService.class).setEnvironment(DeveloperService.Environment.TEST);
        assertTrue(H5RtcEndUtil.buildLiveMoreUrl("s1", "c2", "3").startsWith("https://buy.cloud-test.example/m/live-more?"));
    }
}
