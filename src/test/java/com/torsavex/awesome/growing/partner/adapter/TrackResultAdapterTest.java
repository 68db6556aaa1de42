package com.torsavex.awesome.growing.partner.adapter;

import static org.junit.Assert.assertEquals;

import java.util.HashMap;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TrackResultAdapterTest {

    /** A track with a nested object is shown as text in its cell, as every other value is. */
    @Test
    public void nestedObjectBecomesText() throws Exception {
        HashMap<String, String> map = TrackResultAdapter.jsonToMap(new JSONObject("{\"event\":\"click\",\"extra\":{\"id\":\"7\"}}"));

        String extra = map.get("extra");
        assertEquals("{id=7}", extra);
        assertEquals("click", map.get("event"));
    }
}
