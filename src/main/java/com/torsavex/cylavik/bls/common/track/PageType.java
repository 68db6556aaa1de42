/*
 * Maps each tracked page to the page-type string sent in tracking events; what is reported is the
 * string passed to each constant, not the constant's name. contains does the reverse lookup from a
 * reported string back to its constant by scanning values() in order, and returns null when
 * nothing matches. Callers such as StartupTrack read getName() to fill in the page information of
 * an event.
 */
package com.torsavex.cylavik.bls.common.track;

public enum PageType {

    INDEX("index"),
    MY("my"),
    SETTING("setting"),
    SPLASH("splash"),
    QIDONG("qidong"),
    SEARCH("search"),
    CITY_GUIDE("city_guide"),
    SEARCH_CITY("search_city"),
    CITY_PAGE("citypage"),
    LIST("list"),
    SELL("c2c-sell_index-b"),
    PUSH("push"),
    APP_OVERALL("app_overall"),
    MESSAGE_CENTER("message_centre"),
    DETAIL("detail"),
    LOGIN("login"),
    LOGIN_PAGE("login_page"),
    PANORAMA("vr_detail"),
    VR_INNER("vr_detail_inner"),
    DIRECT_LOGIN("direct-login"),
    HTML5("html5"),
    VIDEO("video"),
    LIVE("live"),
    SELECTION("selection"),
    IM_POP("im_pop"),
    FAVORITES("favorites"),
    TAB_H5_COMMON("tab_h5_common"),


    /**
     * 首页H5
     */
    INDEX_HOME_H5("app_index"),

    /**
     * 首页Native
     */
    INDEX_HOME_NATIVE("app_index_native"),

    /**
     * 收藏相似车页面
     */
    COLLECT_SIMILAR("new_collect_similar"),

    /**
     * 详情页预览图幻灯片大图页
     */
    DETAIL_PRE_PICTURE_INDEX("detail_pre_picture_index"),

    /**
     * 详情页预览图图集列表页
     */
    DETAIL_PRE_PICTURE_LIST("detail_pre_picture_list"),

    /**
     * 新收藏页
     */
    NEW_FAVORITES("new_collect"),

    /**
     * 选择板块城市
     */
    SELECT_PLATE_CITY("select_plate_city"),

    /**
     * 选择定位城市
     */
    SELECT_LOCATION_CITY("positioning_cities"),

    /**
     * 最近浏览
     */
    BUY_BROWSE_HISTORY("buy_browse-history"),

    /**
     * 安全保障
     */
    SECURITY("security"),

    /**
     * 直播
     */
    MEG_LIVE("meg_live"),
    /**
     * 直播开始前页面
     */
    LIVE_WAIT("live_wait"),
    /**
     * 直播中页面
     */
    LIVE_ROOM("live_room"),
    /**
     * 直播结束页面
     */
    LIVE_END("live_end"),
    /**
     * 垂直详情
     */
    BUY_DETAIL("buy_detail"),
    /**
     * H5详情页
     */
    H5("h5"),
    /**
     * 安全提示H5页
     */
    H5_SAFTY_TIPS("h5_safty_tips"),
    /**
     * 小窗等待页
     */
    SMALLWINDOW_WAITING("smallwindow_waiting"),
    /**
     * 预约状态页面
     */
    BUY_M_APPOINTMENT_STATE("buy_m-appointment-state"),
    /**
     * 流视频
     */
    FLOW_VIDEO_NATIVE("flow-video-native"),
    /**
     * 短链页
     */
    SHORT_LINK("shortlink"),
    /**
     * 微信确认授权页
     */
    WX_CONFIRM("wx_authorization"),
    /**
     * app统一收藏页
     */
    APP_COLLECTION("app_collection"),

    /**
     * AI 页面
     */
    AI_INDEX("AI_index"),

    /**
     * AI Native 页面
     */
    AI_INDEX_NATIVE("AI_index_native"),

    /**
     * RN普通 页面
     */
    RN_NORMAL("rn_normal"),

    /**
     * 精准筛车
     */
    SELECT_TOOL("selecttool");

    /**
     * Set once by the constructor and never reassigned; contains compares this text exactly and
     * case-sensitively.
     */
    private String name;

    PageType(String name) {

        this.name = name;
    }

    /**
     * Returns the first constant whose string equals pageName; for example, "citypage" gives
     * CITY_PAGE, while "CITY_PAGE" or null gives null. It returns a constant rather than a
     * boolean, so callers must check for null.
     */
    public static PageType contains(String pageName) {
        for (PageType pageType : PageType.values()) {
            // Each call scans a fresh array from values(), so the cost grows with the number of
            // constants.
            if (pageType.getName().equals(pageName)) {
                return pageType;
            }
        }
        return null;
    }

    public String getName() {
        return name;
    }
}
