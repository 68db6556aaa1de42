/*
 * Declares the main tracking service: it sets up the SDK and init callbacks, manages the session
 * and global page and user values, and exposes a family of track methods that each take a string
 * map. ParamsBuilder assembles those maps under the key names in ParamsKey, and TrackType maps
 * event kinds to their wire names. A ParamsGetter supplies global values such as version, device
 * id and channel, and DefaultParamsGetter returns empty values for every one of them. MtiConfig
 * composes dotted ids from the global config read through Common.getService.
 */
package com.torsavex.beetle.mp.bsal.api;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.torsavex.awesome.common.base.Common;
import com.torsavex.awesome.common.base.Service;
import com.torsavex.awesome.utils.CollectionUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/***
 * ITrackingService.java
 **/
public interface ITrackingService extends Service {

    String BUNDLE_KEY_FRAGMENT_TITLE = "fragment_title_key";

    /**
     * @return tracking agent is enabled.
     */
    boolean isEnabled();

    void flush();

    /**
     * sdk initialized callback
     */
    interface InitializeFinishCallback {
        void callback();
    }

    /**
     * add initialized callback
     * @param cb
     */
    void addInitCallback(InitializeFinishCallback cb);

    /**
     * sdk initialize.
     */
    void init();

    /**
     * set debug.
     * @param debug
     */
    void setDebug(boolean debug);

    /**
     * setter of session id
     */
    void startSession();

    /**
     * getter of session id
     * @return
     */
    String getSessionId();

    /**
     * set global pageName.
     * @param pageName
     */
    void setPageName(String pageName);

    /**
     * enum of track type.
     */
    enum TrackType {
        APP_START("appStart"),//生命周期 appStart
        APP_END("appEnd"),//生命周期 appEnd
        ACTIVATE("activate"),//安装激活 activate
        STARTUP("startup"),//生命周期 startup
        LAUNCH("launch"),//唤端 launch
        PAGE_LOAD("pageload"),//页面加载 pageload
        TIME_ON_PAGE("timeOnPage"),//页面关闭，用户本次在页面停留时长 timeOnPage
        SEEN("beseen"),//露出 beseen
        SHOW("show"),//曝光 show
        CLICK("click"),//点击 click
        MONITOR("monitor"),//监控 monitor
        SUBMIT("submit"),//表单提交 submit
        INPUT("input");//用户输入 input

        /**
         * The wire string for each constant, compared against input by getStatisticTrackType.
         */
        private String name;

        TrackType(final String name) {
            this.name = name;
        }

        /**
         * Scans the constants in declaration order and compares names case-sensitively. For
         * example, "pageload" gives PAGE_LOAD, while "pageLoad", an unknown name or null gives
         * null, so callers must handle a null result.
         */
        public static TrackType getStatisticTrackType(String name) {
            for (TrackType type : TrackType.values()) {
                if (TextUtils.equals(type.getName(), name)) {
                    return type;
                }
            }
            return null;
        }

        public String getName() {
            return name;
        }
    }

    /**
     * params key
     */
    class ParamsKey {
        public static final String KEY_MTI = "mti";
        public static final String KEY_P_MTI = "p_mti";
        public static final String KEY_TK_P_MTI = "tk_p_mti";
        public static final String KEY_PAGE_TYPE = "pagetype";
        public static final String KEY_PAGE_KEY = "pagekey";
        public static final String KEY_PAGE_NAME = "page";

        public static final String KEY_EVENT_ID = "eventid";


        public static final String KEY_TIME_ON_PAGE_DURATION = "time_on_page";

    }

    /**
     * set global userId for tracking.
     *
     * @param userId
     */
    void setUserId(String userId);

    /**
     * sdk interface,set global user params getter.
     *
     * @param getter
     */
    void setParamsGetter(ParamsGetter getter);

    /**
     * get sdk params getter.
     *
     * @return
     */
    ParamsGetter getParamsGetter();

    /**
     * getter of global tracking params.
     */
    interface ParamsGetter {
        class Channel {
            public String caS = "";
            public String caN = "";
        }

        class CaInfo {
            public String caA = "";
            public String caB = "";
        }

        String getAppVersion();

        String getAppName();

        String getDeviceId();


        String getUserAgent();

        Channel getChannel();

        String getOAID();

        Map<String, String> getCommonParams();
    }

    /**
     * combination of tracking params,making it easy to set params.
     */
    class ParamsBuilder {
        /**
         * One mutable HashMap per builder. Each put with an existing key overwrites the earlier
         * value, and null values are accepted.
         */
        private Map<String, String> params = new HashMap<>();

        /**
         * Returns the live map rather than a copy, so puts made after build() or getParams() still
         * show up in the map already handed out.
         */
        public Map<String, String> getParams() {
            return params;
        }

        public ParamsBuilder setEventId(String eventId) {
            this.params.put(ParamsKey.KEY_EVENT_ID, eventId);
            return this;
        }

        public ParamsBuilder setMti(String mti) {
            this.params.put(ParamsKey.KEY_MTI, mti);
            return this;
        }

        public ParamsBuilder setPMti(String pmti) {
            this.params.put(ParamsKey.KEY_P_MTI, pmti);
            return this;
        }

        /**
         * Writes all three page keys in one call, so a null argument stores a null value under its
         * key.
         */
        public ParamsBuilder setPageInfo(String pageType, String pageKey, String pageName) {
            this.params.put(ParamsKey.KEY_PAGE_TYPE, pageType);
            this.params.put(ParamsKey.KEY_PAGE_KEY, pageKey);
            this.params.put(ParamsKey.KEY_PAGE_NAME, pageName);
            return this;
        }

        public ParamsBuilder setPageKey(String pageKey) {
            this.params.put(ParamsKey.KEY_PAGE_KEY, pageKey);
            return this;
        }

        /**
         * Same as setPageInfo: the page type, key and name (the page's class name).
         */
        public ParamsBuilder setPage(String pageType, String pageKey, String pageClass) {
            return setPageInfo(pageType, pageKey, pageClass);
        }

        /**
         * Sets only the "page" key, unlike the three-argument overload, which also writes the type
         * and key.
         */
        public ParamsBuilder setPage(String page) {
            this.params.put(ParamsKey.KEY_PAGE_NAME, page);
            return this;
        }

        public ParamsBuilder setPageType(String pageType) {
            this.params.put(ParamsKey.KEY_PAGE_TYPE, pageType);
            return this;
        }

        /**
         * Parses the text as a flat String-to-String map. If parsing throws, it prints the stack
         * trace and returns null instead of propagating the error.
         */
        private Map<String, String> parseJson(String json) {
            try {
                return JSON.parseObject(json, new TypeReference<Map<String, String>>() {

                });
            }
            catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }

        /**
         * A malformed string makes parseJson return null, and that null is handed straight to
         * putAll.
         */
        public ParamsBuilder putJson(String json) {
            return putAll(parseJson(json));
        }

        public ParamsBuilder put(String key, String value) {
            this.params.put(key, value);
            return this;
        }

        public ParamsBuilder putParam(String key, String value) {
            return put(key, value);
        }

        public Map<String, String> build() {
            return getParams();
        }

        /**
         * Does nothing when CollectionUtil.isEmpty reports the map as empty. Otherwise it applies
         * removeNullEntries to the caller's own map before copying, so that map is modified too,
         * and incoming keys overwrite keys already in the builder.
         */
        public ParamsBuilder putAll(Map<String, String> others) {
            if (!CollectionUtil.isEmpty(others)) {
                CollectionUtil.removeNullEntries(others);
                this.params.putAll(others);
            }
            return this;
        }
    }

    void trackLaunch(Map<String, String> params);

    void trackPage(Class clazz, boolean onScreen, Map<String, String> params);

    void trackStartup(Map<String, String> params);

    void trackActivate(Map<String, String> params);

    void trackCommon(Map<String, String> params);

    void trackPageShow(Map<String, String> params);

    void trackWithDuration(long duration, Map<String, String> params);

    void trackClick(Map<String, String> params);

    void trackSubmit(Map<String, String> params);

    void trackInput(Map<String, String> params);

    Map<String, String> getParamsFromJson(String json);

    void trackEvent(TrackType type, Map<String, String> params);

    void trackCustom(String type, String custom, String pageType, String page, String eventId, Map<String, String> params);


    void setIgnoredPages(List<String> page);

    List<String> getIgnoredPages();

    class MtiConfig {

        /**
         * Reads the prefix and app from the global config on each call and joins the parts in the
         * form prefix.android.app.page.position-cardKey.eventId. For example, with prefix "p" and
         * app "a", buildMti("home", "2", "card", "click") gives "p.android.a.home.2-card.click".
         */
        public static String buildMti(String page, String position, String cardKey, String eventId) {
            return new StringBuilder()
                    .append(Common.getService(IGlobalService.class).getGlobalConfig().getMtiPrefix()).append(".android.")
                    .append(Common.getService(IGlobalService.class).getGlobalConfig().getMtiApp())
                    .append(".")
                    .append(page).append(".").append(position)
                    .append("-")
                    .append(cardKey).append(".").append(eventId).toString();
        }
    }


    /**
     * 本地实现
     */
    public class DefaultParamsGetter implements ITrackingService.ParamsGetter {
        @Override
        public String getAppVersion() {
            return "";
        }

        @Override
        public String getAppName() {
            return "";
        }

        @Override
        public String getDeviceId() {
            return "";
        }

        @Override
        public String getUserAgent() {
            return "";
        }

        /**
         * Returns a new Channel on each call, whose caS and caN are both "".
         */
        @Override
        public ITrackingService.ParamsGetter.Channel getChannel() {
            return new ITrackingService.ParamsGetter.Channel();
        }


        @Override
        public String getOAID() {
            return "";
        }

        /**
         * Returns a new empty map on each call, so a caller that fills it does not affect later
         * calls.
         */
        @Override
        public Map<String, String> getCommonParams() {
            return new HashMap<>();
        }

    }
}
