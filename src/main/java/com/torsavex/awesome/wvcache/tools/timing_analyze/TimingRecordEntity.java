/*
 * Holds one page-load timing record: URL, formatted hit time, raw timing JSON, whether the offline
 * cache was on, and a total cost. The total is worked out once in the constructor from the first
 * and last timing names. The list fragment reads these fields directly and toggles expand.
 */
package com.torsavex.awesome.wvcache.tools.timing_analyze;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public class TimingRecordEntity implements Serializable {

    /**
     * One shared formatter with the device locale is used for every record's timestamp.
     */
    private static final SimpleDateFormat SIMPLE_DATE_FORMAT = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());

    /**
     * Read as consecutive (start, end) pairs. Element 0 and the last element also give the total
     * span used by the constructor.
     */
    public static final String[] PERFORMANCE_TIMING_POINTS = new String[] {
            "navigationStart", "fetchStart",
            "fetchStart", "responseEnd",
            "responseEnd", "domLoading",
            "domLoading", "domInteractive",
            "domInteractive", "domComplete",
            "loadEventStart", "loadEventEnd"
   };

    public String url;
    public String lastHitTS;
    public String timingJsonString;
    public long totalCost;
    public boolean offCacheOn;
    /**
     * A display flag only, flipped by the list's row taps.
     */
    public boolean expand = false;

    /**
     * The no-argument constructor leaves every field at its default, so totalCost stays 0 unless
     * it is set.
     */
    public TimingRecordEntity() {

    }

    public TimingRecordEntity(String url, long ts, String timingJsonString, boolean offCacheOn) {
        this.url = url;
        // The epoch-millisecond ts becomes text such as "yyyy-MM-dd HH:mm:ss" in local time.
        this.lastHitTS = SIMPLE_DATE_FORMAT.format(new Date(ts));
        this.timingJsonString = timingJsonString;
        this.offCacheOn = offCacheOn;

        try {
            JSONObject timingJson = new JSONObject(this.timingJsonString);
            // Total is loadEventEnd minus navigationStart, for example 1800 - 1000 = 800 ms.
            this.totalCost = timingJson.getLong(PERFORMANCE_TIMING_POINTS[PERFORMANCE_TIMING_POINTS.length - 1])
                    - timingJson.getLong(PERFORMANCE_TIMING_POINTS[0]);
        } catch (JSONException e) {
            // Set to -1 when the JSON is unparseable or lacks either key.
            totalCost = -1;
        }

    }

}
