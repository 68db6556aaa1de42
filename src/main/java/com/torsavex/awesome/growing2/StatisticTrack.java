/*
 * Builds one tracking event as JSON. The tracking type, and sometimes the event id, go straight
 * into a JSONObject, while other fields collect in a concurrent map. Both constructors fill in
 * base fields read from StatisticHelper at creation time. getTrace copies the map over the
 * JSONObject, so map values win on shared keys. putParams is the public path and rejects reserved
 * keys, while the package-level setters go through superPutParams, which skips only empty keys or
 * values.
 */
package com.torsavex.awesome.growing2;

import android.text.TextUtils;
import android.util.Log;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class StatisticTrack {
    private JSONObject jsonObject = new JSONObject();

    public static final String PAGELOAD_EVENTID="0";

    /**
     * ConcurrentHashMap rejects null keys and values; the empty checks in both put methods keep
     * them out.
     */
    private final Map<String, String> params = new ConcurrentHashMap<>();

    protected String eventId;
    private String eventIdKey = "eventid";
    private String sessionIdKey = "sessionid";
    private String sessionCreateTimeKey = "session_created_at";
    private String trackingTypeKey = "tracking_type";
    private String userIdKey = "userid";
    private String cityKey = "city";
    private String pageKey = "page";
    private String pageTypeKey = "pagetype";
    private String timestampKey = "local_timestamp";
    private String netWorkKey = "network";
    private String lineKey = "line";
    private String appVersionKey = "app_version";
    private String trackType;

    /**
     * The eventId field is still null here, so eventid is written only if a subclass's getEventId
     * returns a non-empty value other than "0". trackType must not be null: the
     * NullPointerException is not caught by the JSONException handler.
     */
    public StatisticTrack(StatisticTrackType trackType, String pageType, String page) {
        try {
            if (!isPageStatisticTrack() && !TextUtils.isEmpty(getEventId())) {
                jsonObject.put(eventIdKey, getEventId());
            }
            this.trackType = trackType.getName();
            jsonObject.put(trackingTypeKey, trackType.getName());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // A null pageType becomes "", which superPutParams then skips, so no pagetype is stored in
        // either case.
        superPutParams(pageTypeKey, pageType == null ? "" : pageType);
        superPutParams(pageKey, page);
        putBaseicParams();
    }

    public StatisticTrack(String eventId) {
        this.eventId = eventId;
        this.trackType = StatisticTrackType.MONITOR.getName();
        try {
            jsonObject.put(eventIdKey, eventId);
            jsonObject.put(trackingTypeKey, StatisticTrackType.MONITOR.getName());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        putBaseicParams();
    }

    private void putBaseicParams() {
        // Values are captured at construction. Before init3, userid and city are empty and
        // skipped, while line and app_version become "unknown".
        superPutParams(timestampKey, System.currentTimeMillis() + "");
        superPutParams(netWorkKey, StatisticHelper.getInstance().getNetwork());
        superPutParams(lineKey, StatisticHelper.getInstance().getLine());
        superPutParams(appVersionKey, StatisticHelper.getInstance().getAppVersion());
        superPutParams(userIdKey, StatisticHelper.getInstance().getUserId());
        superPutParams(cityKey, StatisticHelper.getInstance().getCityDomain());
    }

    public void asyncCommit() {
        // Runs StatisticHelper.commitTrack on the calling thread.
        StatisticHelper.getInstance().commitTrack(this);
    }

    public boolean checkKey(String key) {
        // Only these six keys are reserved. eventid, page, pagetype, line, app_version and
        // session_created_at can still be set through putParams.
        if (TextUtils.equals(key, trackingTypeKey)
                || TextUtils.equals(key, sessionIdKey)
                || TextUtils.equals(key, userIdKey)
                || TextUtils.equals(key, cityKey)
                || TextUtils.equals(key, timestampKey)
                || TextUtils.equals(key, netWorkKey)) {
            Log.e(StatisticHelper.TAG, key + " 是内置统计key，不能使用,统计参数添加失败");
            return false;
        }
        return true;
    }

    public String getEventId() {
        return eventId;
    }

    /**
     * Each call writes every map entry into the same JSONObject and returns it. For example,
     * setEventId("7") puts "7" in the map, replacing the eventid the constructor wrote.
     */
    public JSONObject getTrace() {
        for (String key : params.keySet()) {
            String value = params.get(key);
            try {
                jsonObject.put(key, value);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return jsonObject;
    }

    public String getTrackType() {
        return this.trackType;
    }

    /**
     * Reads "$tracking_type", a different key from "tracking_type". It returns null when the key
     * is absent, and containsName(null) is false.
     */
    public String getTrackingType$() {
        try {
            return params.get("$tracking_type");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * 判断是否是page事件
     */
    public boolean isPageStatisticTrack() {
        return TextUtils.equals(getEventId(), PAGELOAD_EVENTID);
    }

    public StatisticTrack putParams(String key, String value) {
        // Empty or null keys and values are ignored silently, with no log.
        if (TextUtils.isEmpty(key) || TextUtils.isEmpty(value)) {
            return this;
        }
        if(!checkKey(key)) {
            return this;
        }
        params.put(key, value);
        return this;
    }

    //cityDomain为空时，不上传；
    StatisticTrack setCityDomain(String cityDomain) {
        superPutParams(cityKey, cityDomain);
        return this;
    }

    public StatisticTrack setEventId(String eventId) {
        superPutParams(eventIdKey, eventId);
        return this;
    }

    public StatisticTrack setPage(String currentPage) {
        superPutParams(pageKey, currentPage);
        return this;
    }

    public StatisticTrack setPageType(IPageType iEventStatistics) {
        superPutParams(pageTypeKey, iEventStatistics.getPageType());
        return this;
    }

    public StatisticTrack setSessionCreateTime(String sessionCreateTime) {
        superPutParams(sessionCreateTimeKey, sessionCreateTime);
        return this;
    }

    public StatisticTrack setSessionId(String sessionId) {
        superPutParams(sessionIdKey, sessionId);
        return this;
    }

    StatisticTrack setUserId(String userId) {
        superPutParams(userIdKey, userId);
        return this;
    }

    //内部使用的set方法，不检查内置统计key
    StatisticTrack superPutParams(String key, String value) {
        if (TextUtils.isEmpty(key) || TextUtils.isEmpty(value)) {
            return this;
        }
        params.put(key, value);
        return this;
    }
}
