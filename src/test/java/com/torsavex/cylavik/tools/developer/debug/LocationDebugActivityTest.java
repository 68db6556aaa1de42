/*
 * Checks the mock location debug page: picking a preset city writes its coordinates to the
 * location mock service, and malformed typed coordinates are rejected. Each test opens the page
 * through its static starter with a callback that counts in the changes field. The current mock is
 * read back from the shared service so values before and after an action can be compared.
 */
package com.torsavex.cylavik.tools.developer.debug;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.torsavex.awesome.common.base.Common;
import com.torsavex.beetle.mp.bsal.api.ILocationMockService;
import com.torsavex.cylavik.tools.developer.R;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LocationDebugActivityTest {

    /**
     * Incremented by the callback handed to the page; JUnit creates a new test instance per
     * method, so it starts at 0 in each test.
     */
    private int changes;

    /** The page lists its preset cities; picking 上海 mocks its coordinates and tells the caller a second later. */
    @Test
    public void pickingACityMocksItsLocation() {
        LocationDebugActivity page = open();
        RecyclerView list = page.findViewById(R.id.recycler_view);
        // Laid out by hand so the RecyclerView binds its rows; 5000 px is tall enough for all
        // seven cities.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 5000);
        StringBuilder cities = new StringBuilder();
        for (int i = 0; i < list.getChildCount(); i++) {
            cities.append(((TextView) list.getChildAt(i).findViewById(R.id.city_tv)).getText()).append(' ');
        }
        assertEquals("北京 香港 上海 成都 杭州 辽宁 石家庄 ", cities.toString());

        // Index 2 is 上海 in the order checked above.
        list.getChildAt(2).findViewById(R.id.city_tv).performClick();
        assertEquals("上海 31.40527 121.48941", located());
        // The mock is set at once, but the callback is posted with a delay and has not run yet;
        // idling one second of looper time lets it fire exactly once.
        assertEquals(0, changes);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(1, changes);
    }

    /** Typed coordinates that are not numbers are refused: the mock location stays and nobody is told. */
    @Test
    public void nonNumericCoordinatesAreRefused() {
        LocationDebugActivity page = open();
        String before = located();
        ((TextView) page.findViewById(R.id.lon_tv)).setText("116,39");
        ((TextView) page.findViewById(R.id.lat_tv)).setText("39.9");
        // "116,39" uses a comma instead of a decimal point, so it is not a number and the page
        // stores nothing.
        page.findViewById(R.id.sure_tv).performClick();
        // Two seconds cover the one-second delay a valid pick uses, so a late callback would still
        // be counted here.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(before, located());
        assertEquals(0, changes);
    }

    private LocationDebugActivity open() {
        Application app = RuntimeEnvironment.getApplication();
        LocationDebugActivity.startLocationDebugActivity(app, () -> changes++);
        return Robolectric.buildActivity(LocationDebugActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
    }

    private static String located() {
        ILocationMockService.MockLocation.LocationInfo info = Common.getService(ILocationMockService.class).getMockLocation().getLocationInfo();
        // "none" stands for no mock location set, so the before and after values can be compared
        // even when nothing was mocked.
        return info == null ? "none" : info.cityName + " " + info.lat + " " + info.lng;
    }
}
