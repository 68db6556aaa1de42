/*
 * Registers a subscriber on the default EventBus and starts a location request through the
 * CityService with fixed coordinates. It then pumps the main looper until a LocationResponseEvent
 * is recorded, and expects exactly one event with a failed result.
 */
package com.torsavex.cylavik.bls.city;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.torsavex.awesome.common.base.Common;
import com.torsavex.cylavik.bls.api.CityService;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CityLocationTest {

    /** Pages that wait for the location (the main page, the city page) hear its result: offline, a failure. */
    public static class Page {
        final List<Boolean> results = new ArrayList<>();

        @Subscribe
        public void onEventMainThread(CityService.LocationResponseEvent event) {
            results.add(event.mIsSuccess);
        }
    }

    @Test
    public void theLocationResultReachesThePages() throws Exception {
        Page page = new Page();
        EventBus.getDefault().register(page);
        Common.getService(CityService.class).startLocation(true, "39.9", "116.4", null);
        // Polls at most 300 rounds with a 50 ms sleep after each, so about 15 seconds. Each round
        // idles the main looper so posted work can run. The loop stops as soon as one result is
        // recorded.
        for (int i = 0; i < 300 && page.results.isEmpty(); i++, Thread.sleep(50)) {
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(1, page.results.size());
        assertEquals(false, page.results.get(0));
    }
}
