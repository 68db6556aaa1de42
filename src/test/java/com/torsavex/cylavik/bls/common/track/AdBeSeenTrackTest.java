package com.torsavex.cylavik.bls.common.track;

import static org.junit.Assert.assertEquals;

import com.cylavik.framework.core.track.PageType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdBeSeenTrackTest {

    /** JSON params with a null value still add their other values to the exposure event. */
    @Test
    public void jsonParamsWithANullValueAddTheOtherValues() throws Exception {
        AdBeSeenTrack track = new AdBeSeenTrack(PageType.LIST, AdBeSeenTrackTest.class);

        track.putJsonParams("{\"adid\":null,\"pos\":\"top\"}");

        assertEquals("top", track.toJson().getString("pos"));
    }
}
