package com.torsavex.cylavik.bl.customer.history.routerservice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.Bundle;

import com.torsavex.awesome.common.base.Common;
import com.torsavex.awesome.hybrid.nativeapi.impl.core.db.sqlite.LocalStorage;
import com.torsavex.beetle.mp.bsal.api.IRouterService;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class HistoryRoutersTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /** A car marked through "/history/markVisisted" is among the visited ones both request routes answer. */
    @Test
    public void markedCarIsReportedVisited() {
        call("markVisisted?carId=t7car");
        assertTrue(((List<?>) call("requestVisisted")).contains("t7car"));
        assertTrue(((List<?>) call("requestRecentlyVisisted")).contains("t7car"));
    }

    /**
     * Of the web pages' "footprint" records, "/history/footprintCount" counts all; "/history/requestMostVisisted"
     * sums a car's visits, drops records without a car, and puts most visits first, then the newest.
     */
    @Test
    public void footprintsAreCountedAndMergedMostVisitedFirst() {
        app.registerActivityLifecycleCallbacks(Common.getInstance()); // Common follows the first test's Application
        new LocalStorage(Robolectric.buildActivity(android.app.Activity.class).setup().get()).putItem("footprint",
                "[{'clueId':'a','visitedCount':1,'tsInSecond':1},{'clueId':'b','visitedCount':3,'tsInSecond':5},"
                + "{'clueId':'a','visitedCount':2,'tsInSecond':2},{'clueId':'','visitedCount':9},{'clueId':'c','visitedCount':1}]");
        assertEquals("{\"count\":5}", call("footprintCount"));
        assertEquals("[{'clueId':'b','visitedCount':3},{'clueId':'a','visitedCount':3},{'clueId':'c','visitedCount':1}]",
                String.valueOf(call("requestMostVisisted")).replace('"', '\''));
    }

    private Object call(String pathAndQuery) {
        Object[] reply = new Object[1];
        Common.getService(IRouterService.class).openWithCallback(app, "cylavik://router/history/" + pathAndQuery, "", new Bundle(), r -> reply[0] = r);
        return reply[0];
    }
}
