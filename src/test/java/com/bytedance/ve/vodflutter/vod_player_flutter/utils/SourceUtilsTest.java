/*
 * Builds a direct-url source with one item carrying one url and one expiry, turns it into JSON
 * with SourceUtils.strategySource2JSON, and checks that the expiry comes through as a one-element
 * array under "urlExpiredTimes".
 */
package com.bytedance.ve.vodflutter.vod_player_flutter.utils;

import static org.junit.Assert.assertEquals;

import com.ss.ttvideoengine.source.DirectUrlSource;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Robolectric supplies working Android classes on the JVM, including the org.json classes used
 * here.
 */
@RunWith(RobolectricTestRunner.class)
public class SourceUtilsTest {

    /** A direct-url source handed to Dart for pre-render carries its url expiry times as a list. */
    @Test
    public void directUrlSourceKeepsItsExpiryTimes() throws Exception {
        DirectUrlSource source = new DirectUrlSource.Builder()
                .setVid("v1")
                .addItem(new DirectUrlSource.UrlItem.Builder()
                        .setUrls(new String[]{"https://video.example/v1.mp4"})
                        .setUrlExpires(new String[]{"1700000000"})
                        .setCacheKey("k1")
                        .build())
                .build();

        JSONObject json = new JSONObject(SourceUtils.strategySource2JSON(source));
        JSONArray expires = json.getJSONArray("urlExpiredTimes");
        assertEquals(1, expires.length());
        // The expiry stays the string given to setUrlExpires rather than becoming a number.
        assertEquals("1700000000", expires.getString(0));
    }
}
