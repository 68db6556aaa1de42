/*
 * Calls startNavigate on the navigation JS object from a live activity and checks the map-route
 * intent it starts.
 */
package com.cylavik.h5.support;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CustomNavigationJsObjectTest {

    /** startNavigate with a named destination opens the map app's route to the destination's coordinates. */
    @Test
    public void startNavigateRoutesToTheDestinationsCoordinates() {
        Activity page = Robolectric.buildActivity(Activity.class).setup().get();
        // Latitude comes first and longitude second, and the expected uri keeps that order as
        // "latlng:31.2304,121.4737".
        new CustomNavigationJsObject(page).startNavigate("31.2304", "121.4737", "上海车站", "上海市静安区秣陵路303号");
        // Lets any work the call posted to the main looper run before the started intent is read.
        shadowOf(Looper.getMainLooper()).idle();

        // Starts made from the activity are recorded on the application's shadow, so the route
        // intent is read there.
        Intent route = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull(route);
        assertEquals("baidumap://map/direction?destination=latlng:31.2304,121.4737|name:&mode=driving",
                route.getDataString());
    }
}
