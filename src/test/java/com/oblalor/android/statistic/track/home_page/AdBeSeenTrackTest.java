package com.oblalor.android.statistic.track.home_page;

import static org.junit.Assert.assertEquals;

import com.cylavik.framework.core.track.PageType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdBeSeenTrackTest {

    /** An ad tracker with a null value still adds its other values to the exposure event. */
    @Test
    public void trackerWithANullValueAddsTheOtherValues() throws Exception {
        AdBeSeenTrack track = new AdBeSeenTrack(PageType.LIST, AdBeSeenTrackTest.class);

        track.addJsonParams("{\"adid\":null,\"pos\":\"top\"}");

        assertEquals("top", track.toJson().getString("pos"));
    }
}
