/*
 * Builds one tracking event as a JSON object. The constructors stamp the event kind, the local
 * time and the network type. Callers add their own string parameters through putParams, and
 * StatisticHelper adds session, user, location, city and Wi-Fi fields through the package-private
 * setters before saving. Parameters live in a map and are copied into the JSON object only when
 * getTrace runs, so later puts still appear in the next trace. asyncCommit hands the event to
 * StatisticHelper, which stores and uploads it on its worker thread.
 */
package com.cylavik.statistic;

import android.text.TextUtils;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class StatisticTrack {

    /**
     * eventid and tracking_type are written here directly; every other field goes through params
     * and overwrites a matching key when getTrace copies it.
     */
    private JSONObject jsonObject = new JSONObject();
    private String eventIdKey = "eventid";
    private String sessionIdKey = "sessionid";
    private String trackingTypeKey = "tracking_type";
    private String userIdKey = "userid";
    private String cityKey = "city";
    private String locationKey = "latlng";
    private String ssidKey = "wifissid";
    private String pageKey = "page";
    private String pageIdKey = "pageid";
    private String pageTypeKey = "pagetype";
    private String timestampKey = "local_timestamp";
    private String netWork = "network";
    private String TAG = "StatisticTrack";
    protected String pageLoadEventId = "0";
    protected String eventId;

    private Long id;
    /**
     * A concurrent map, so the caller's thread and the StatisticHelper worker can both put values
     * into it.
     */
    private final Map<String, String> params = new ConcurrentHashMap<>();

    /**
     * Events built here are typed as monitor. The network type is sampled when the event is
     * created, not when it is stored.
     */
    public StatisticTrack(String eventId) {
        this.eventId = eventId;

        try {
            jsonObject.put(eventIdKey, eventId);
            jsonObject.put(trackingTypeKey, StatisticTrackType.MONITOR.getName());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        superPutParams(timestampKey, System.currentTimeMillis() + "");
        superPutParams(netWork, StatisticHelper.getInstance().getNetworkType());
    }

    public StatisticTrack(StatisticTrackType statisticTrackType, IPageType pageType, int pageId, String page) {
        try {
            if (!isPageStatisticTrack()) {
                if (!TextUtils.isEmpty(eventIdKey) && !TextUtils.isEmpty(getEventId())) {
                    jsonObject.put(eventIdKey, getEventId());
                }
            }
            jsonObject.put(trackingTypeKey, statisticTrackType.getName());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        superPutParams(timestampKey, System.currentTimeMillis() + "");
        // A null page type or a page id of 0 becomes an empty string, which superPutParams drops,
        // so those keys are left out.
        superPutParams(pageTypeKey, pageType != null ? pageType.getPageType() : "");
        superPutParams(pageIdKey, pageId != 0 ? pageId + "" : "");
        superPutParams(pageKey, page);
        superPutParams(netWork, StatisticHelper.getInstance().getNetworkType());
    }

    /**
     * Empty keys or values are ignored silently and reserved keys are refused with a log line;
     * both cases still return this, so chained calls continue.
     */
    public StatisticTrack putParams(String key, String value) {
        // 判断传入的参数，不为空
        if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(value)) {
            if (checkKey(key)) {
                params.put(key, value);
            }
        }
        return this;
    }

    /**
     * Skips the reserved-key check, for use by this class and StatisticHelper. An empty value
     * leaves any earlier value for that key in place rather than clearing it.
     */
    StatisticTrack superPutParams(String key, String value) {
        // 判断传入的参数，不为空
        if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(value)) {
            params.put(key, value);
        }
        return this;
    }

    /**
     * Rejects the keys that this class or StatisticHelper sets itself, plus line and app_version,
     * which also appear in the common head.
     */
    public boolean checkKey(String key) {
        if (TextUtils.equals(key, eventIdKey) ||
                TextUtils.equals(key, trackingTypeKey) ||
                TextUtils.equals(key, sessionIdKey) ||
                TextUtils.equals(key, trackingTypeKey) ||
                TextUtils.equals(key, userIdKey) ||
                TextUtils.equals(key, cityKey) ||
                TextUtils.equals(key, locationKey) ||
                TextUtils.equals(key, ssidKey) ||
                TextUtils.equals(key, pageKey) ||
                TextUtils.equals(key, pageIdKey) ||
                TextUtils.equals(key, pageTypeKey) ||
                TextUtils.equals(key, timestampKey) ||
                TextUtils.equals(key, netWork) ||
                TextUtils.equals(key, "line") ||
                TextUtils.equals(key, "app_version")) {
            Log.e(TAG, key + " 是内置统计key，不能使用,统计参数添加失败");
            return false;
        }
        return true;
    }

    StatisticTrack setCityDomain(String cityDomain) {
        superPutParams(cityKey, cityDomain);
        return this;
    }

    StatisticTrack setSessionId(String sessionId) {
        superPutParams(sessionIdKey, sessionId);
        return this;
    }

    public StatisticTrack setPage(String page) {
        superPutParams(pageKey, page);
        return this;
    }

    StatisticTrack setWifiSSID(String ssid) {
        superPutParams(ssidKey, ssid);
        return this;
    }

    StatisticTrack setLocation(String lat, String lng) {
        // Coordinates are joined with a comma; for example, "31.2" and "121.4" become
        // "31.2,121.4".
        superPutParams(locationKey, lat + "," + lng);
        return this;
    }

    StatisticTrack setUserId(String userId) {
        superPutParams(userIdKey, userId);
        return this;
    }

    public StatisticTrack setPageId(Object obj) {
        // The object's hashCode becomes the id, so the same object always gives the same page id.
        superPutParams(pageIdKey, obj.hashCode() + "");
        return this;
    }

    public StatisticTrack setPageType(IPageType pageType) {
        superPutParams(pageTypeKey, pageType.getPageType());
        return this;
    }

    public StatisticTrack setEventId(String eventId) {
        // Goes through params, so getTrace overwrites the eventid set by the constructor with this
        // value; the eventId field and getEventId are left unchanged.
        superPutParams(eventIdKey, eventId);
        return this;
    }

    public String getEventId() {
        return eventId;
    }

    /**
     * Merges params into the same JSONObject and returns it each time, so repeated calls return
     * one instance that includes any newer params.
     */
    public JSONObject getTrace() {
        for (String key : params.keySet()) {
            String val = params.get(key);
            try {
                jsonObject.put(key, val);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return jsonObject;
    }

    void setId(Long id) {
        this.id = id;
    }

    public Long getId() {
        return id;
    }

    /**
     * True only when the event id equals "0".
     */
    public boolean isPageStatisticTrack() {
        return TextUtils.equals(getEventId(), pageLoadEventId);
    }

    /**
     * enum to define track type
     */
    public enum StatisticTrackType {
        CLICK("click"), SHOW("show"), SUBMIT("submit"), PAGE_LOAD("pageload"), INPUT("input"), STARTUP("startup"), ACTIVATE("activate"), MONITOR("monitor"), BESEEN("beseen");
        private String name = "";

        private StatisticTrackType(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }

        /**
         * Linear search by the wire name; an unknown or null name gives null.
         */
        public static StatisticTrackType getStatisticTrackType(String name) {
            for (StatisticTrackType statisticTrackType : StatisticTrackType.values()) {
                if (TextUtils.equals(statisticTrackType.getName(), name)) {
                    return statisticTrackType;
                }
            }
            return null;
        }

        /**
         * @return names of all track types
         */
        public static List<String> getTrackTypesList() {
            List<String> types = new ArrayList<>();
            StatisticTrackType[] trackTypes = StatisticTrackType.values();
            if (null == trackTypes || trackTypes.length == 0) {
                return types;
            }
            for (StatisticTrackType statisticTrackType : trackTypes) {
                types.add(statisticTrackType.getName());
            }
            return types;
        }
    }

    public interface IPageType {
        public String getPageType();
    }

    @Deprecated
    public void commit() {
        asyncCommit();
    }

    /**
     * StatisticHelper drops the event with a warning if init4 has not completed, and committing
     * the same track twice stores it twice.
     */
    public void asyncCommit() {
        StatisticHelper.getInstance().track(this);
    }
}
