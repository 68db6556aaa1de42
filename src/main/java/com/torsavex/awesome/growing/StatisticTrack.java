/*
 * One analytics event built as a JSON object. The constructors write the event id or tracking type
 * straight into data; every other field goes into a concurrent extras map. putParam adds caller
 * params and refuses reserved names, while putInternal adds SDK fields without that check. toJson
 * copies the extras into data and returns it. send and its aliases hand the track to
 * StatisticHelper, whose worker adds session, user, location, city and SSID before storing it.
 */
package com.torsavex.awesome.growing;

import android.text.TextUtils;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class StatisticTrack {

    private Long noteId;
    private JSONObject data;
    private String eventIdKey;
    private String sessionIdKey;
    private String trackingTypeKey;
    private String userIdKey;
    private String cityKey;
    private String latLngKey;
    private String wifiSsidKey;
    private String pageKey;
    private String pageIdKey;
    private String pageTypeKey;
    private String localTimestampKey;
    private String networkKey;
    private String logTag = "StatisticTrack";

    /**
     * An event id equal to this marks a placeholder, and the page constructor then writes no
     * eventid.
     */
    protected String placeholderId = "0";

    protected String trackEventId;

    /**
     * putParam and putInternal skip null or empty keys and values, which this map would reject if
     * null.
     */
    private final Map<String, String> extras = new ConcurrentHashMap<>();

    /**
     * Tracks built this way always get tracking_type "monitor", a local timestamp and the network
     * type at construction.
     */
    public StatisticTrack(String eventId) {
        this.data = new JSONObject();
        this.eventIdKey = "eventid";
        this.sessionIdKey = "sessionid";//按约定存取key
        this.trackingTypeKey = "tracking_type";//按约定存取key
        this.userIdKey = "userid";//按约定存取key
        this.cityKey = "city";//按约定存取key
        this.latLngKey = "latlng";//按约定存取key
        this.wifiSsidKey = "wifissid";//按约定存取key
        this.pageKey = "page";//按约定存取key
        this.pageIdKey = "pageid";//按约定存取key
        this.pageTypeKey = "pagetype";//按约定存取key
        this.localTimestampKey = "local_timestamp";//按约定存取key
        this.networkKey = "network";

        trackEventId = eventId;

        try {
            this.data.put(eventIdKey, eventId);
            this.data.put(trackingTypeKey, StatisticTrackType.MONITOR.getName());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        putInternal(localTimestampKey, "" + System.currentTimeMillis());
        // Evaluated now; before init5 it is "none".
        putInternal(networkKey, StatisticHelper.getInstance().getNetworkType());
    }

    /**
     * Unless a subclass overrides getEventId, trackEventId is still null here, so no eventid is
     * written. An override that returns "0" is skipped as a placeholder.
     */
    public StatisticTrack(StatisticTrackType type, IPageType pageType, int pageId, String page) {
        this.data = new JSONObject();
        this.eventIdKey = "eventid";
        this.sessionIdKey = "sessionid";//按约定存取key
        this.trackingTypeKey = "tracking_type";//按约定存取key
        this.userIdKey = "userid";//按约定存取key
        this.cityKey = "city";//按约定存取key
        this.latLngKey = "latlng";//按约定存取key
        this.wifiSsidKey = "wifissid";//按约定存取key
        this.pageKey = "page";//按约定存取key
        this.pageIdKey = "pageid";//按约定存取key
        this.pageTypeKey = "pagetype";//按约定存取key
        this.localTimestampKey = "local_timestamp";//按约定存取key
        this.networkKey = "network";

        try {
            if (!isPlaceholder() && !TextUtils.isEmpty(eventIdKey) && !TextUtils.isEmpty(getEventId()))
                this.data.put(eventIdKey, getEventId());

            this.data.put(trackingTypeKey, type.getName());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        putInternal(localTimestampKey, "" + System.currentTimeMillis());
        // A null page type, a page id of 0 and a null or empty page all become empty and are
        // skipped, so those keys are absent.
        putInternal(pageTypeKey, pageType != null ? pageType.getPageType() : "");
        putInternal(pageIdKey, pageId != 0 ? ("" + pageId) : "");
        putInternal(pageKey, page);
        putInternal(networkKey, StatisticHelper.getInstance().getNetworkType());
    }


    /**
     * add param by extras
     *
     * @param key   param key
     * @param value param value
     * @return this(StatisticTrack)
     */
    public StatisticTrack putParam(String key, String value) {//添加私有参数
        // Empty values and reserved keys are ignored without an error; reserved keys are only
        // logged.
        if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(value) && isAllowedKey(key)) {
            extras.put(key, value);
        }
        return this;
    }

    /**
     * No reserved-key check; a later value for the same key replaces the earlier one.
     */
    StatisticTrack putInternal(String key, String value) {
        if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(value)) {
            extras.put(key, value);
        }
        return this;
    }


    /**
     * Same as putParam.
     */
    public StatisticTrack putParams(String key, String value) {
        return putParam(key, value);
    }

    /**
     * Despite its wording, this returns false for the reserved names, including "line" and
     * "app_version" from the common params, and true for any other key.
     */
    public boolean isAllowedKey(String key) { // 判断是否为保留的统计key
        if (TextUtils.equals(key, eventIdKey)
                || TextUtils.equals(key, trackingTypeKey)
                || TextUtils.equals(key, sessionIdKey)
                || TextUtils.equals(key, trackingTypeKey)
                || TextUtils.equals(key, userIdKey)
                || TextUtils.equals(key, cityKey)
                || TextUtils.equals(key, latLngKey)
                || TextUtils.equals(key, wifiSsidKey)
                || TextUtils.equals(key, pageKey)
                || TextUtils.equals(key, pageIdKey)
                || TextUtils.equals(key, pageTypeKey)
                || TextUtils.equals(key, localTimestampKey)
                || TextUtils.equals(key, networkKey)
                || TextUtils.equals(key, "line")
                || TextUtils.equals(key, "app_version")
                ) {
            Log.e(logTag, key + " 是内置统计key，不能使用" + ",统计参数添加失败");
            return false;
        }
        return true;
    }

    StatisticTrack setCity(String cityName) {
        putInternal(cityKey, cityName);
        return this;
    }

    StatisticTrack setSessionId(String sessionId) {
        putInternal(sessionIdKey, sessionId);
        return this;
    }

    StatisticTrack setWifiSsid(String ssid) {
        putInternal(wifiSsidKey, ssid);
        return this;
    }

    StatisticTrack setLatLng(String lat, String lng) {
        // Joined as "lat,lng"; with both empty the value is ",", which is still stored.
        putInternal(latLngKey, lat + "," + lng);
        return this;
    }

    StatisticTrack setUserId(String userId) {
        putInternal(userIdKey, userId);
        return this;
    }

    /**
     * Goes into extras, so toJson overwrites the constructor's eventid. trackEventId is unchanged,
     * so getEventId and isPlaceholder still see the old value.
     */
    public StatisticTrack setEventId(String eventId) {
        putInternal(eventIdKey, eventId);
        return this;
    }

    public String getEventId() {
        return trackEventId;
    }

    /**
     * return StatisticTrack`s json
     *
     * @return json
     */
    public JSONObject toJson() {//返回组装的整体json
        // Copied on every call, and extras win over constructor values with the same key; repeated
        // calls only rewrite the same keys.
        for (String key : extras.keySet()) {
            String value = extras.get(key);
            try {
                data.put(key, value);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        return data;
    }

    /**
     * Set by StatisticHelper after a successful insert.
     */
    void setNoteId(Long noteId) {
        this.noteId = noteId;
    }

    public interface IPageType {
        String getPageType();
    }

    public enum StatisticTrackType {
        CLICK("click"),
        SHOW("show"),
        SUBMIT("submit"),
        PAGE_LOAD("pageload"),
        INPUT("input"),
        STARTUP("startup"),
        ACTIVATE("activate"),
        MONITOR("monitor"),
        BESEEN("beseen"),
        LAUNCH("launch"),
        TIME_ON_PAGE("timeOnPage");

        private String name = "";

        StatisticTrackType(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }

        /**
         * Returns null when no type has that name.
         */
        public static StatisticTrackType getStatisticTrackType(String type) {
            for (StatisticTrackType statisticTrackType : values()) {
                if (TextUtils.equals(statisticTrackType.getName(), type)) {
                    return statisticTrackType;
                }
            }
            return null;
        }

        /**
         * Names come in declaration order.
         */
        public static List<String> getTrackTypesList() {
            List<String> trackTypes = new ArrayList<>();
            StatisticTrackType[] statisticTrackType = StatisticTrackType.values();
            if (statisticTrackType != null && statisticTrackType.length != 0) {
                for (StatisticTrackType trackType : statisticTrackType) {
                    trackTypes.add(trackType.getName());
                }
            }
            return trackTypes;
        }
    }

    public boolean isPlaceholder() {
        return TextUtils.equals(getEventId(), placeholderId);
    }

    /**
     * Same as send.
     */
    public void submit() {
        send();
    }

    /**
     * Same as send.
     */
    public void commit() {
        send();
    }

    /**
     * Dropped with a warning when StatisticHelper has not been initialized.
     */
    public void send() {
        StatisticHelper.getInstance().addTrack(this);
    }

    /**
     * Same as send; StatisticHelper stores and uploads the track on its own worker.
     */
    public void asyncCommit() {
        send();
    }

    /**
     * Sets the page value (under pageKey) after construction.
     */
    public StatisticTrack setPageName(String page) {
        putInternal(pageKey, page);
        return this;
    }

    /**
     * Sets the key that groups the tracks of one flow (sent as "trace_uk").
     */
    public StatisticTrack setTraceUk(String traceUk) {
        putInternal("trace_uk", traceUk);
        return this;
    }

    /**
     * App id the track is reported under; "" means the app's own id. Subclasses that report to
     * another app id override it.
     */
    public String getTrackAppId() {
        return "";
    }
}
