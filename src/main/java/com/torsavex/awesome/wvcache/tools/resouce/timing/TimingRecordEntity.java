/*
 * Holds one page load's timing data, built from a timing JSON string, with its URL, formatted hit
 * time, offline-cache flag and total cost. totalCost runs from the first timing point
 * (navigationStart) to the last (loadEventEnd), so navigationStart 1000 and loadEventEnd 1850 give
 * 850.
 */
package com.torsavex.awesome.wvcache.tools.resouce.timing;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public class TimingRecordEntity implements Serializable {

    /**
     * One shared formatter that turns the hit time into "yyyy-MM-dd HH:mm:ss" in the device
     * locale.
     */
    private static final SimpleDateFormat SIMPLE_DATE_FORMAT = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());

    /**
     * Read in pairs (start, end) by index 2i and 2i+1. The first and last entries also set
     * totalCost.
     */
    public static final String[] PERFORMANCE_TIMING_POINTS = new String[] {
            "navigationStart", "fetchStart",    //准备/重定向
            "fetchStart", "responseEnd",        //资源请求
            "responseEnd", "domLoading",        //解析html
            "domLoading", "domInteractive",     //解析并插入资源
            "domInteractive", "domComplete",    //等待、渲染，dom树、资源加载完成
            "loadEventStart", "loadEventEnd",   //Loaded，window.onload
    };


    public String timingJsonString;
    public String url;
    public String lastHitTS;
    public boolean offCacheOn;
    public long totalCost;

    /**
     * Only UI state, toggled by the list row to show or hide the detail rows.
     */
    public boolean expand = false;

    public TimingRecordEntity(String url, long lastHitT, String timingJson, boolean offCacheOn) {
        this.url = url;
        this.lastHitTS = SIMPLE_DATE_FORMAT.format(new Date(lastHitT));

        this.timingJsonString = timingJson;
        this.offCacheOn = offCacheOn;
        try {
            JSONObject timingJSONObj = new JSONObject(timingJson);
            totalCost = timingJSONObj.getLong(PERFORMANCE_TIMING_POINTS[PERFORMANCE_TIMING_POINTS.length - 1]) - timingJSONObj.getLong(PERFORMANCE_TIMING_POINTS[0]);
        } catch (JSONException e) {
            // A -1 cost stands for unparsable JSON or a missing first or last timing key.
            totalCost = -1;
        }
    }

    public TimingRecordEntity() {

    }
}
