/*
 * One page-load timing sample: URL, formatted hit time, offline-cache flag, raw performance-timing
 * JSON and a total cost derived from that JSON. The constructor computes the total cost once, and
 * expand holds list UI state.
 */
package com.cylavik.android.wvcachetools.timing_analyze;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public class TimingRecordEntity implements Serializable {
    /**
     * The list screen reads consecutive entries as start/end pairs; the first and last entries
     * also bound totalCost.
     */
    public static final String[] PERFORMANCE_TIMING_POINTS = new String[]{"navigationStart", "fetchStart",       //启动时间点
            "fetchStart", "responseEnd",        //远端请求
            "responseEnd", "domLoading",        //解析时间
            "domLoading", "domInteractive",     //资源加载时间
            "domInteractive", "domComplete",    //可操作时间
            "loadEventStart", "loadEventEnd",   //加载事件
    };
    /**
     * Turns an epoch-millisecond value into "yyyy-MM-dd HH:mm:ss" text in the device's default
     * locale.
     */
    private static final SimpleDateFormat SIMPLE_DATE_FORMAT = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());

    public String url;
    public String lastHitTS;
    public boolean offCacheOn;
    public String timingJsonString;
    public long totalCost;
    public boolean expand = false;

    /**
     * Leaves every field at its default: null strings, false flags and a totalCost of 0.
     */
    public TimingRecordEntity() {
    }

    public TimingRecordEntity(String url, long lastHitTS, String jsonTiming, boolean offCacheOn) {
        this.url = url;
        this.lastHitTS = SIMPLE_DATE_FORMAT.format(new Date(lastHitTS));
        this.timingJsonString = jsonTiming;
        this.offCacheOn = offCacheOn;

        try {
            JSONObject object = new JSONObject(jsonTiming);
            // Total cost is loadEventEnd minus navigationStart, so 1000 and 1800 give 800; an
            // unparsable JSON string or a missing key sets it to -1.
            totalCost = object.getLong(PERFORMANCE_TIMING_POINTS[PERFORMANCE_TIMING_POINTS.length - 1])
                    - object.getLong(PERFORMANCE_TIMING_POINTS[0]);
        } catch (JSONException e) {
            totalCost = -1;
        }
    }
}
