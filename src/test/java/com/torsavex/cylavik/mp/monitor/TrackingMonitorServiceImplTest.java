package com.torsavex.cylavik.mp.monitor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.cylavik.h5.Html5Activity;
import com.cylavik.h5.action.HandlerRouterAction;
import com.oblalor.android.haoche_c.ui.html5.Html5Manager;

import java.lang.reflect.Field;
import java.util.Map;
import java.util.Set;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TrackingMonitorServiceImplTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * An open-API command that a web page runs reports itself to the older monitor service
     * (galaxy): its event id and tag stay "$" keys, its own fields get "#", and, while tracking
     * hasn't started, the track is kept to be sent again once it has.
     */
    @Test
    public void aCommandThatAWebPageRunsIsReportedToTheMonitor() throws Exception {
        Field context = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext");
        context.setAccessible(true);
        context.set(null, app); // ARouter keeps the first test's Application; the manager navigates without one
        assertTrue(Html5Manager.startH5Activity(app, "Shop", "https://m.carsite.example/shop", ""));
        Html5Activity page = Robolectric.buildActivity(Html5Activity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        HandlerRouterAction action = new HandlerRouterAction();
        assertTrue(action.checkParams(new JSONObject().put("action", "cylavik://openapi/callPhone?type=1&phone_number=4001")));
        action.asyncExecute(page, null);
        assertEquals("tel:4001", shadowOf(app).getNextStartedActivity().getDataString());

        Map<String, String> report = pending("0012202198201501");
        assertNotNull(report);
        assertEquals("", report.get("$tag"));
        assertEquals("monitor", report.get("$tracking_type"));
        assertEquals("callPhone", report.get("#action"));
        assertTrue(report.get("#params").contains("phone_number=4001"));
    }

    /** The track kept for the given event id, as the monitor holds it until tracking has started. */
    @SuppressWarnings("unchecked")
    private static Map<String, String> pending(String eventId) throws Exception {
        Field field = TrackingMonitorServiceImpl.class.getDeclaredField("pendingTracks");
        field.setAccessible(true);
        for (Map<String, String> track : (Set<Map<String, String>>) field.get(TrackingMonitorServiceImpl.getInstance())) {
            if (eventId.equals(track.get("$event_id"))) {
                return track;
            }
        }
        return null;
    }
}
