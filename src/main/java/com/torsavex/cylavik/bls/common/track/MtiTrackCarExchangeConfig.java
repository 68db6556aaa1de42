/*
 * Provides the text vocabulary for tracking events: action, module and page values, key names for
 * extra fields, and a few ready-made identifiers. It builds dotted identifiers by joining the
 * fixed header with a page key, module, action and source. It also manages one incident id.
 * generateIncidentId hashes the device id with the current time, and saveIncidentId stores the
 * result through a Bra instance that is created on first use and shared by the static methods.
 * getIncidentId reads that id back, and appendTrackParams adds it and an identifier to https
 * links. Until an id has been saved, reads return the empty fallback passed to getString.
 */
package com.torsavex.cylavik.bls.common.track;

import android.net.Uri;
import android.text.TextUtils;

import com.torsavex.awesome.bra.Bra;
import com.torsavex.awesome.deviceinfo.DeviceInfoManager;
import com.torsavex.awesome.utils.text.HashingStringUtil;

/**
 * Every member is static, so callers use the class name directly. The only mutable state is the
 * cache field, which the incident-id methods share.
 */
public class MtiTrackCarExchangeConfig {

    //=======================元素：ACTION ↓===========================
    public static final String ACTION_VALUE_BUY = "buy";
    public static final String ACTION_VALUE_SALE = "sale";
    public static final String ACTION_VALUE_FILTER_ITEMS = "filter_items";
    public static final String ACTION_VALUE_FAST_SELECT = "fast_select";
    public static final String ACTION_VALUE_LABEL = "label";
    public static final String ACTION_VALUE_BUTTON_LABEL = "button_label";
    public static final String ACTION_VALUE_SWITCH = "switch";
    public static final String ACTION_VALUE_SELECT = "select";
    public static final String ACTION_VALUE_SLIDE = "slide";
    public static final String ACTION_VALUE_SUCCESS = "success";
    public static final String ACTION_VALUE_FAIL = "fail";
    public static final String ACTION_VALUE_ZOOM = "zoom";
    public static final String ACTION_VALUE_EMPTY = "empty";

    public static final String ACTION_VALUE_CALL_STATE = "call_state";
    public static final String ACTION_VALUE_APPLY_CLOSE = "applyclose";
    public static final String ACTION_VALUE_SMALLWINDOW_WAITING = "smallwindow_waiting";

    public static final String ACTION_VALUE_MORE = "more";
    public static final String ACTION_VALUE_CAR = "car";
    public static final String ACTION_VALUE_CITY = "city";
    public static final String ACTION_VALUE_CUSTOMER = "customer";
    public static final String ACTION_VALUE_HISTORY = "history";
    public static final String ACTION_VALUE_CLOSE = "close";

    public static final String ACTION_VALUE_CARD_IN_PANEL = "card_in_panel";

    public static final String ACTION_VALUE_ALL = "all";
    public static final String ACTION_VALUE_BRAND = "brand";
    public static final String ACTION_VALUE_ACTIVITY = "activity";

    public static final String ACTION_VALUE_SEARCH = "search";
    public static final String ACTION_VALUE_SHOW = "show";
    public static final String ACTION_VALUE_CLICK = "click";

    public static final String ACTION_VALUE_BUTTON = "button";
    /**
     * This group drops VALUE_ from the names but holds the same kind of plain action text as its
     * neighbours, so it is passed to the builders in the same way.
     */
    public static final String ACTION_CAR_LONGPRESS_ICON = "longpress_icon";
    public static final String ACTION_AI_MIND_ICON = "ai_mind_icon";
    public static final String ACTION_ATMOSPHERE = "atmosphere";
    public static final String ACTION_AI = "ai";

    public static final String ACTION_VALUE_HISTORY_UNFOLD = "history_unfold";

    public static final String ACTION_TAB_LIST = "tab_list";

    public static final String ACTION_NEWENERGY_LEAD = "newenergy_lead";
    public static final String ACTION_PRE_CREDIT = "pre_credit";
    public static final String ACTION_CAR_LONGPRESS = "car_longpress";
    public static final String ACTION_FINANCE_CARCARD = "finance_carcard";
    public static final String ACTION_FINANCE_MASHANGXUANCHE = "finance_mashangxuanche";
    public static final String ACTION_ENTRANCE = "entrance";
    public static final String ACTION_ENTRANCE_BUTTON="entrance_button";
    /**
     * Same text as ACTION_VALUE_STORE further down. Either constant produces an identical
     * identifier.
     */
    public static final String ACTION_STORE = "store";
    public static final String ACTION_VALUE_CHANGE_WAY = "change_way";
    public static final String ACTION_VALUE_KEYWORD = "keyword";

    public static final String ACTION_VALUE_CLK = "clk";
    public static final String ACTION_VALUE_RANK_CAR = "rank_car";
    public static final String ACTION_VALUE_RANK_CARD = "rank_card";
    public static final String ACTION_VALUE_RANK_ITEM = "rank_item";
    public static final String ACTION_VALUE_LIST = "list";
    public static final String ACTION_VALUE_RELOAD = "reload";
    public static final String ACTION_VALUE_CONFIRM = "confirm";
    public static final String ACTION_VALUE_QUESTION = "question";
    public static final String ACTION_VALUE_WECHAT = "wechat";
    public static final String ACTION_VALUE_USE = "use";
    public static final String ACTION_VALUE_REFRESH = "refresh";
    public static final String ACTION_VALUE_IDENTITY_TURN = "identity_turn";
    public static final String ACTION_VALUE_SEARCH_SUBMIT = "search_submit";
    public static final String ACTION_VALUE_SEARCH_CLK = "search_clk";

    public static final String ACTION_VALUE_AUTHORITY_POPUP = "authority_popup";
    public static final String ACTION_VALUE_AUTHORIZE = "authorize";
    public static final String ACTION_VALUE_ITEM = "item";
    public static final String ACTION_VALUE_POPUP = "popup";

    public static final String ACTION_VALUE_COUPONNOTICE = "couponnotice";
    public static final String ACTION_VALUE_COUPON = "coupon";

    public static final String ACTION_VALUE_WINDOW = "window";

    public static final String ACTION_VALUE_FLOAT = "float";

    /**
     * A key name placed among action values. Its text equals KEY_INFO_PRE_CREDIT_TYPE, and
     * ACTION_VALUE_PRE_CREDIT below has the same text as ACTION_PRE_CREDIT.
     */
    public static final String KEY_PRE_CREDIT_TYPE = "pre_credit_type";
    public static final String ACTION_VALUE_PRE_CREDIT = "pre_credit";

    public static final String ACTION_VALUE_BANNER = "banner";

    public static final String ACTION_VALUE_REPOSITIONING = "repositioning";
    public static final String ACTION_VALUE_CITY_CHANGE = "city_change";

    //个人中心
    public static final String ACTION_VALUE_LOGOUT = "logout";
    public static final String ACTION_VALUE_SETTING = "setting";
    public static final String ACTION_VALUE_ENTER = "enter";
    /**
     * These three are named as module values although they sit in the action group. Placement
     * changes nothing, because the builders only concatenate whatever string they receive.
     */
    public static final String MODULE_VALUE_SALE_CAR = "sale_car";
    public static final String MODULE_VALUE_BUY_DETAIL = "buy_detail";
    public static final String MODULE_VALUE_BACK = "back";

    public static final String ACTION_VALUE_NEWS = "news";

    public static final String ACTION_VALUE_PRICE = "price";

    public static final String ACTION_VALUE_EVALUATE = "evaluate";
    public static final String ACTION_VALUE_COLLECT = "collect";

    public static final String ACTION_VALUE_GET_TALK = "get_talk";

    public static final String ACTION_VALUE_RETRACT = "retract";

    public static final String MODULE_VALUE_APPLY = "apply";
    public static final String ACTION_VALUE_SHANGPAI_CITY = "shangpai_city";
    public static final String ACTION_VALUE_TICHE_CITY = "tiche_city";

    public static final String ACTION_VALUE_CANCEL = "cancel";
    public static final String ACTION_VALUE_PRICE_TAB = "price_tab";
    public static final String ACTION_VALUE_RETRY = "retry";

    public static final String ACTION_VALUE_SUBSCRIBE = "subscribe";
    public static final String ACTION_VALUE_ORDER = "order";

    public static final String ACTION_VALUE_TAB = "tab";

    public static final String ACTION_VALUE_USERNAME = "username";

    public static final String ACTION_VALUE_EXIT = "exit";

    public static final String ACTION_VALUE_SPEAK = "speak";
    public static final String ACTION_VALUE_SPEAK_HOLD = "speak_hold";

    public static final String ACTION_VALUE_ADD_WX = "add_wx";
    public static final String ACTION_VALUE_STORE = "store";
    public static final String ACTION_VALUE_LOOK = "look";
    public static final String ACTION_VALUE_CITIES_LISTS = "cities_lists";

    public static final String ACTION_VALUE_DEALER_CALLING = "dealer_calling";
    public static final String ACTION_VALUE_CITY_LEAD = "city_lead";

    public static final String ACTION_VALUE_DRAG_APP = "drag_app";
    public static final String ACTION_VALUE_MIND = "mind";
    public static final String ACTION_VALUE_GIFT = "gift";

    public static final String ACTION_VALUE_GUESS = "guess";
    public static final String ACTION_VALUE_BOTTOM = "bottom";

    public static final String ACTION_VALUE_EXPLAIN = "explain";
    public static final String ACTION_VALUE_ON = "on";
    public static final String ACTION_VALUE_OFF = "off";
    public static final String ACTION_VALUE_MARKET = "market";
    public static final String ACTION_VALUE_GIFT_LEFT = "gift_left";
    public static final String ACTION_VALUE_QUERY = "query";
    public static final String ACTION_VALUE_NEW_ENERGY = "new_energy";
    public static final String ACTION_VALUE_TAG= "tag";

    public static final String ACTION_VALUE_WORD_LIMIT = "word_limit";

    public static final String ACTION_VALUE_SHUT = "shut";

    public static final String ACTION_VALUE_UPDATE = "update";
    public static final String ACTION_VALUE_MSG_CHECK = "msg_check";

    public static final String ACTION_VALUE_BOTTOM_UP = "bottom_up";
    public static final String ACTION_VALUE_BOTTOM_DOWN = "bottom_down";

    public static final String ACTION_VALUE_BOTTOM_MIDDLE = "bottom_middle";

    /**
     * The mixed case is kept exactly, because the builders concatenate values without changing
     * case. A lowercase spelling would produce a different identifier.
     */
    public static final String MODULE_VALUE_TOPIMCARD = "Top_IM_card";

    public static final String ACTION_VALUE_CARD = "card";
    public static final String ACTION_VALUE_VIP_CAR = "vip_car";

    public static final String ACTION_VALUE_TITLE = "title";

    public static final String ACTION_VALUE_AD = "ad";
    public static final String ACTION_VALUE_BODY = "body";
    public static final String ACTION_VALUE_CITY_CLOSE = "city_close";
    public static final String ACTION_VALUE_COMMENT = "comment";
    public static final String ACTION_VALUE_CONNECTMIC = "connectmic";
    public static final String ACTION_VALUE_DETAIL = "detail";
    public static final String ACTION_VALUE_DISCOUNT = "discount";
    public static final String ACTION_VALUE_FEEDBACK = "feedback";
    public static final String ACTION_VALUE_FEEDBACK_CLOSE = "feedback_close";
    public static final String ACTION_VALUE_FEEDBACK_RESULT = "feedback_result";
    public static final String ACTION_VALUE_FIXED = "fixed";
    public static final String ACTION_VALUE_HISTORY_CLEAR = "history_clear";
    public static final String ACTION_VALUE_IDENTITY_TURN_SEARCH = "identity_turn_search";
    public static final String ACTION_VALUE_LIVE_AREA = "live_area";
    public static final String ACTION_VALUE_LOCATION_PERMISSIONS = "location_permissions";
    public static final String ACTION_VALUE_LOGIN = "login";
    public static final String ACTION_VALUE_MIC = "mic";
    public static final String ACTION_VALUE_MICPOPUP = "micpopup";
    public static final String ACTION_VALUE_MSG = "msg";
    public static final String ACTION_VALUE_MUTE = "mute";
    public static final String ACTION_VALUE_NOTICE = "notice";
    public static final String ACTION_VALUE_POPUP_CLOSE = "popup_close";
    public static final String ACTION_VALUE_RECOMMEND = "recommend";
    public static final String ACTION_VALUE_RESET = "reset";
    public static final String ACTION_VALUE_RESULT = "result";
    public static final String ACTION_VALUE_ROLLING = "rolling";
    public static final String ACTION_VALUE_SEARCH_BUTTON = "search_button";
    public static final String ACTION_VALUE_SEND = "send";
    public static final String ACTION_VALUE_SHOUFU_PROPORTION = "shoufu_proportion";
    public static final String ACTION_VALUE_SUBMIT = "submit";
    public static final String ACTION_VALUE_SUCCESS_CLICK = "successclick";
    public static final String ACTION_VALUE_USER_INFO = "userinfo";
    public static final String ACTION_VALUE_ZHIBO_POP = "zhibo_pop";


    //=======================PAGE ↓===========================
    public static final String MTI_VALUE_MESSAGE_LIST_NATIVE_IM = "c2c.android.12.push.null";
    /**
     * Every identifier returned by buildPagePrefix and buildPageMti begins with this header
     * followed by a dot.
     */
    public static final String MTI_VALUE_HEADER = "c2c.android.12";
    /**
     * The leading dot lets this piece be appended straight after MTI_VALUE_HEADER, giving the
     * header then ".list" with no separator to add.
     */
    public static final String MTI_VALUE_PAGE_KEY_LIST = ".list";
    /**
     * 【页面_Key】消息中心明细页
     */
    public static final String PAGE_KEY_VALUE_MESSAGE_CENTER_1 = "message_centre_1";
    public static final String MTI_VALUE_PAGE_KEY_PUSH = ".push";
    /**
     * 【页面_Key】我的
     */
    public static final String PAGE_KEY_VALUE_MY = "my";

    /**
     * The hyphens end up inside the key segment of built identifiers. They sit alongside the
     * single hyphen that buildPageMti places between module and action.
     */
    public static final String PAGE_KEY_VALUE_BUY_M_APPOINTMENT_STATE = "buy_m-appointment-state";

    public static final String PAGE_KEY_VALUE_LIST = "list";
    public static final String PAGE_KEY_VALUE_H5_COLLECT = "new_collect_2";
    public static final String PAGE_KEY_VALUE_SEARCH = "search";
    public static final String PAGE_KEY_VALUE_APP_INDEX_NATIVE = "app_index_native";
    public static final String PAGE_KEY_VALUE_APP_INDEX = "app_index";
    public static final String PAGE_KEY_VALUE_SELECT_LOCATION_CITY = "positioning_cities";
    public static final String PAGE_KEY_VALUE_SELECT_PLATE_CITY = "select_plate_city";
    public static final String PAGE_KEY_VALUE_SELL_ERROR = "c2c-sell_index-b_error";
    public static final String PAGE_KEY_VALUE_SMALLWINDOW_WAITING = "smallwindow_waiting";
    //=======================PAGE ↑===========================

    public static final String ACTION_VALUE_SUMMARIZE_SERIES = "summarize_series";
    public static final String ACTION_VALUE_SUMMARIZE_SCREEN = "summarize_screen";
    public static final String ACTION_VALUE_SUMMARIZE_CAR = "summarize_car";
    public static final String ACTION_VALUE_ENTRY = "entry";

    /**
     * Another page key with hyphens inside it, which affects built identifiers in the same way as
     * the hyphenated key above.
     */
    public static final String PAGE_KEY_FLOW_VIDEO_NATIVE = "flow-video-native";

    public static final String PAGE_KEY_VALUE_APP_OVERALL = "app_overall";

    public static final String ACTION_VALUE_SCREEN = "screen";
    public static final String ACTION_VALUE_NEW_ENERGY_AD_BANNER = "newenergyad_banner";
    public static final String ACTION_VALUE_NEW_ENERGY_BANNER = "newenergy_banner";

    /**
     * Names of extra fields rather than segment values. None of the builder methods in this class
     * takes them.
     */
    public static final String KEY_INFO_STATUS = "status";
    public static final String KEY_INFO_NAME = "name";
    public static final String KEY_INFO_SCREEN = "screen";
    public static final String KEY_INFO_ENTRANCE_STATE = "entrance_state";
    public static final String KEY_INFO_ENTRANCE_NAME = "entrance_name";

    public static final String KEY_SELECT_INFO = "select_info";
    public static final String MODULE_VALUE_MULTI = "multi"; // 复选

    /**
     * The page segment of this identifier is the same text as MTI_VALUE_PAGE_KEY_IM_CHAT, which
     * has no leading dot.
     */
    public static final String MTI_VALUE_IM_PAGE_LOAD = "c2c.android.12.IMchat.null.null"; // im页加载
    /**
     * Like the next two, this follows header.key.module-action with no trailing source. It
     * therefore matches buildPageMti output without its final dot and source. For example, key
     * "detail", module "bottom" and action "im_head" give exactly the detail constant below.
     */
    public static final String MTI_VALUE_IM_GO_NATIVE_LIST = "c2c.android.12.list.im-clk"; // list页里im 与原生聊天
    public static final String MTI_VALUE_IM_GO_NATIVE_DETAIL = "c2c.android.12.detail.bottom-im_head"; // 车源详情页:与原生聊天
    public static final String MTI_VALUE_LIST_CAR_BANNER_ = "c2c.android.12.list.feed-banner"; // list页:车源封面
    /**
     * Carries a leading dot for direct appending to the header, like MTI_VALUE_PAGE_KEY_LIST and
     * MTI_VALUE_PAGE_KEY_PUSH.
     */
    public static final String MTI_VALUE_PAGE_KEY_DETAIL = ".detail";
    public static final String MTI_VALUE_PAGE_KEY_IM_CHAT = "IMchat";// im 页面

    public static final String KEY_ANLS_INFO = "anls_info";
    public static final String KEY_FILTER_INFO = "filter_info";
    public static final String KEY_SERVICE_TRACKING_INFO = "service_tracking_info";
    public static final String KEY_CANCEL_ITEM = "cancel_item";
    public static final String KEY_GPS_STATUS = "gps_status";
    public static final String KEY_RECO_TAG = "reco_tag";
    public static final String KEY_CHANGE_CITY = "change_city";
    public static final String MODULE_VALUE_TOP = "top"; // 顶部
    /**
     * Used in two ways by the methods below. It is the first part of the text hashed in
     * generateIncidentId, and it is the name under which the id is stored and read in the Bra
     * instance.
     */
    public static final String KEY_INCIDENT_ID = "incident_id";
    public static final String KEY_INFO_SUB_TITLE = "subtitle";
    public static final String KEY_INFO_APPLICATION_STATUS = "application_status";
    public static final String KEY_INFO_SID = "sid";
    public static final String KEY_INFO_CP_WORD = "cp_word";
    public static final String KEY_INFO_CP_WORD_POS = "cp_word_pos";
    public static final String KEY_INFO_TAB = "tab";
    public static final String KEY_INFO_QUIT = "quit";
    public static final String KEY_INFO_TYPE = "type";
    public static final String KEY_INFO_QPRES = "qpres";

    /**
     * Camel case, unlike its snake_case neighbours, so the text cannot be guessed from the
     * constant name and must be kept as written. KEY_INFO_VIEWERS_NUM below is the same.
     */
    public static final String KEY_PAGE_SOURCE = "pageSource";
    public static final String KEY_INFO_RESULT = "result";
    public static final String KEY_INFO_QUIT_TYPE = "quit_type";
    public static final String KEY_INFO_ID = "id";
    public static final String KEY_INFO_POSITION = "position";
    public static final String KEY_INFO_AD_ID = "ad_id";
    public static final String KEY_INFO_IDENTITY = "identity";
    public static final String KEY_INFO_CAR_ID = "carid";
    public static final String KEY_INFO_CAR_NUM = "car_num";
    public static final String KEY_INFO_KEY_WORD = "key_word";
    public static final String KEY_INFO_RECOMMEND_ID = "recommend_id";
    public static final String KEY_INFO_SMRZ_TITLE = "smrz_title";
    public static final String KEY_INFO_BUTTON_NAME = "button_name";
    public static final String KEY_INFO_CARD_TYPE = "card_type"; //卡片类型
    public static final String KEY_INFO_TITLE = "title";
    public static final String KEY_INFO_CREDIT_TYPE = "credit_type";
    public static final String KEY_INFO_PRE_CREDIT_TYPE = "pre_credit_type";
    public static final String KEY_INFO_VIEWERS_NUM = "viewersNum";
    public static final String ACTION_VALUE_VIP_CARD = "vip_card";
    public static final String ACTION_VALUE_FINANCE_CARD = "finance_card";
    public static final String ACTION_VALUE_VIDEO = "video";


    /**
     * The query parameter name under which appendTrackParams adds the caller's identifier to a
     * link.
     */
    public static final String TK_P_MTI_KEY = "tk_p_mti";
    public static final String P_MTI_KEY = "p_mti";
    /**
     * Same text as KEY_INCIDENT_ID, so the query parameter added to links has the same name as the
     * storage key.
     */
    public static final String PARAM_KEY_INCIDENT_ID = "incident_id";

    //=======================模块：MODULE ↓===========================
    public static final String MODULE_ANIMATION = "animation";
    public static final String MODULE_FEED_TOP = "feed_top";
    public static final String MODULE_FINANCE = "finance";
    public static final String MODULE_TEST_DRIVE_VIP_CARD = "testdrive_vip_card";
    public static final String MODULE_TEST_DRIVE_VIP_ZOON = "testdrive_vip_zoon";
    public static final String MODULE_VALUE_ACTIVITY_CENTER = "activity_center";
    public static final String MODULE_VALUE_ADD_CAR = "add_car";
    public static final String MODULE_VALUE_AGE_MILEAGE = "age_mileage";
    /**
     * Mixed case kept verbatim, the same as MODULE_VALUE_TOPIMCARD.
     */
    public static final String MODULE_VALUE_AI_FLOATING = "AI_Floating";
    public static final String MODULE_VALUE_ANCHOR = "anchor";
    public static final String MODULE_VALUE_ANCHOR_SCREEN = "anchor_screen";
    public static final String MODULE_VALUE_ANCHOR_SCREEN_CLEAR = "anchor_screen_clear";
    public static final String MODULE_VALUE_APPLY_CLOSE = "applyclose";
    public static final String MODULE_VALUE_ASSOCIATES = "associates";
    public static final String MODULE_VALUE_AUDI_STRATEGY = "audi_strategy";
    public static final String MODULE_VALUE_AUTHORITY_POPUP = "authority_popup";
    public static final String MODULE_VALUE_BANNER = "banner";
    public static final String MODULE_VALUE_BOTTOM = "bottom";
    public static final String MODULE_VALUE_BOTTOM_NAV = "bottom_nav";
    public static final String MODULE_VALUE_BRAND = "brand";
    public static final String MODULE_VALUE_BUTTON = "button";
    public static final String MODULE_VALUE_CAR_CARD = "car_card";
    public static final String MODULE_VALUE_CAR_SELECTED = "car_selected";
    public static final String MODULE_VALUE_CAR_TYPE = "car_type";
    public static final String MODULE_VALUE_CEILING = "ceiling";
    public static final String MODULE_VALUE_CENTER = "center";
    public static final String MODULE_VALUE_CHANGE_POPUP = "change_popup";
    public static final String MODULE_VALUE_CLOSE = "close";
    public static final String MODULE_VALUE_COMMON_FUNC = "common_func";
    public static final String MODULE_VALUE_COUPON = "coupon";
    public static final String MODULE_VALUE_COUPONNOTICE = "couponnotice";
    public static final String MODULE_VALUE_CUSTOMER_SERVICE = "customer_service";
    public static final String MODULE_VALUE_DAILY_SPECIAL = "daily_special";
    public static final String MODULE_VALUE_DEALER_CALLING = "dealer_calling";
    public static final String MODULE_VALUE_ERROR = "error";
    public static final String MODULE_VALUE_ERROR_PAGE = "error_page";
    public static final String MODULE_VALUE_EVALUATE = "evaluate";
    public static final String MODULE_VALUE_FAST_SELECT_ALL = "fast_select_all";
    public static final String MODULE_VALUE_FEED = "feed";
    public static final String MODULE_VALUE_FEEDBACK = "feedback";
    public static final String MODULE_VALUE_FINANCE = "finance";
    public static final String MODULE_VALUE_FIND_CAR = "find_car";
    public static final String MODULE_VALUE_FLOAT = "float";
    public static final String MODULE_VALUE_FREQUENT_BROWSE = "frequent_browse";
    public static final String MODULE_VALUE_GIFT = "gift";
    public static final String MODULE_VALUE_GIFT_LEFT = "gift_left";
    public static final String MODULE_VALUE_GOLD_FIXED = "gold_fixed";
    public static final String MODULE_VALUE_GOLD_FIXED_LEAD = "gold_fixed_lead";
    public static final String MODULE_VALUE_GPS_POP_UP = "gps_pop_up";
    public static final String MODULE_VALUE_GROUND = "ground";
    public static final String MODULE_VALUE_GUIDE = "guide";
    public static final String MODULE_VALUE_GUIDE_CARD = "guide_card";
    public static final String MODULE_VALUE_HOT_CHANNEL = "hot_channel";
    public static final String MODULE_VALUE_IDENTITY_TURN = "identity_turn";
    public static final String MODULE_VALUE_LIVE = "live";
    public static final String MODULE_VALUE_LIVE_AREA = "live_area";
    public static final String MODULE_VALUE_LOCKSTEP = "lockstep";
    public static final String MODULE_VALUE_MARKET = "market";
    public static final String MODULE_VALUE_MARKET_NEW = "market_new";
    public static final String MODULE_VALUE_MESSAGE_PUSH = "message_push";
    public static final String MODULE_VALUE_MSG_INFO = "msg_info";
    public static final String MODULE_VALUE_NAVIGATION = "navigation";
    public static final String MODULE_VALUE_ORDER = "order";
    public static final String MODULE_VALUE_ORDER_SALE = "order_sale";
    public static final String MODULE_VALUE_PAGE = "page";
    public static final String MODULE_VALUE_PANEL = "panel";
    public static final String MODULE_VALUE_PERSONAL = "personal";
    public static final String MODULE_VALUE_PRICE = "price";
    public static final String MODULE_VALUE_QUERY = "query";
    public static final String MODULE_VALUE_RANKING_LIST = "ranking_list";
    public static final String MODULE_VALUE_RECOMMENDATION = "recommendation";
    public static final String MODULE_VALUE_RETENTION = "retention";
    public static final String MODULE_VALUE_RETRY = "retry";
    public static final String MODULE_VALUE_RIGHTS = "rights";
    public static final String MODULE_VALUE_SALE = "sale";
    public static final String MODULE_VALUE_SCREEN = "screen";
    public static final String MODULE_VALUE_SEARCH = "search";
    public static final String MODULE_VALUE_SECOND_BATCH = "second_batch";
    public static final String MODULE_VALUE_SELECT = "select";
    public static final String MODULE_VALUE_SHANGPAI_SWITCH = "shangpai_switch";
    public static final String MODULE_VALUE_SLIDE = "slide";
    public static final String MODULE_VALUE_SMALLWINDOW_WAITING = "smallwindow_waiting";
    public static final String MODULE_VALUE_SMALL_CALLING_APP = "small_calling_app";
    public static final String MODULE_VALUE_SORT = "sort";
    public static final String MODULE_VALUE_STORE = "store";
    public static final String MODULE_VALUE_STROLL = "stroll";
    public static final String MODULE_VALUE_SUBSCRIBE = "subscribe";
    public static final String MODULE_VALUE_TAB = "tab";
    public static final String MODULE_VALUE_TOAST = "toast";
    public static final String MODULE_VALUE_TRANSACTION = "transaction";
    public static final String MODULE_VALUE_VIDEO_SELECTION = "video_selection";
    public static final String MODULE_VALUE_VOICE_PAGE = "voice_page";
    public static final String MODULE_VALUE_VOICE_POP = "voice_pop";
    public static final String MODULE_VALUE_WATERFALL = "waterfall";
    public static final String MODULE_VALUE_WATERFALL_SPREAD = "waterfall_spread";
    public static final String MODULE_VALUE_WECHAT = "wechat";
    public static final String MODULE_VALUE_WINDOW = "window";

    /**
     * Shared by getIncidentId and saveIncidentId. Whichever of them runs first obtains the
     * instance named "MtiTrackCarExchange", and later calls reuse it.
     */
    static Bra cache;

    // 由设备ID和当前时间生成事件ID，并缓存
    public static String generateIncidentId() {
        String IncidentId;
        // Java string concatenation turns a null device id into the text "null", so hashing still
        // proceeds.
        String id = DeviceInfoManager.getInstance().getDeviceId();
        // Milliseconds, so two calls on one device in different milliseconds hash different input
        // and give different ids.
        String ts = "" + System.currentTimeMillis();
        // The hashed input is the key name, device id, "android" and time joined with no
        // separators. For device "abc" at time "123" the input is "incident_idabcandroid123". Its
        // MD5 digest is then hex-encoded.
        IncidentId = HashingStringUtil.ofString(
                KEY_INCIDENT_ID
                        + id
                        + "android"
                        + ts)
                .md5()
                .hex();
        // Storing before returning means a getIncidentId call made after this one returns the new
        // id. Each generation replaces the previously stored id.
        saveIncidentId(IncidentId);
        return IncidentId;
    }

    /**
     * Returns the id last stored by saveIncidentId or generateIncidentId. If nothing has been
     * stored, it returns the empty fallback argument. It never generates an id itself.
     */
    public static String getIncidentId() {
        // Creates the shared instance lazily so a read can happen before any save.
        if (cache == null) {
            cache = Bra.getInstance("MtiTrackCarExchange");
        }
        return cache.getString(KEY_INCIDENT_ID, "");
    }

    /**
     * Builds the page-level identifier with the module-action slot filled by a hyphen and the
     * source segment left empty. For key "list" the result is "c2c.android.12.list.-." with a
     * trailing dot.
     */
    public static String buildPagePrefix(String key) {
        return MTI_VALUE_HEADER + "." + key + ".-.";
    }

    /**
     * Joins the parts in the form header.key.module-action.source. For key "list", module "feed",
     * action "click" and source "0" the result is "c2c.android.12.list.feed-click.0". Null
     * arguments become the text "null", and no part is checked or escaped.
     */
    public static String buildPageMti(String key, String module, String action, String source) {
        return MTI_VALUE_HEADER + "." + key + "." + module + "-" + action + "." + source;
    }

    /**
     * The same as buildPageMti.
     */
    public static String buildMti(String key, String module, String action, String source) {
        return buildPageMti(key, module, action, source);
    }

    /**
     * The same as buildPageMti.
     */
    public static String getMti(String key, String module, String action, String source) {
        return buildPageMti(key, module, action, source);
    }

    /**
     * The page mti of a page: the same as buildPagePrefix.
     */
    public static String buildMti(String key) {
        return buildPagePrefix(key);
    }

    /**
     * Appends the identifier and the current incident id to https links. Any other link is
     * returned unchanged.
     */
    public static String appendTrackParams(String pMti, String link) {
        // The prefix check is case-sensitive and needs "https". Links starting with "http:" or an
        // uppercase scheme, empty text and null all go to the final return as given.
        if (!TextUtils.isEmpty(link) && link.startsWith("https")) {
            if (TextUtils.isEmpty(link))
                return "";
            // buildUpon keeps the link's scheme, path, existing query and fragment, so the new
            // parameters are added after any parameters already present.
            Uri.Builder uri = Uri.parse(link).buildUpon();
            // Uri.Builder appends rather than replaces. A link that already carries tk_p_mti ends
            // up with two values for that name.
            uri.appendQueryParameter(TK_P_MTI_KEY, pMti);
            // Reads the stored id at call time. If generateIncidentId has not run yet, the
            // parameter carries getIncidentId's empty fallback.
            uri.appendQueryParameter(PARAM_KEY_INCIDENT_ID, getIncidentId());
            return uri.toString();
        }
        // Non-https or empty links come back as passed, including null.
        return link;
    }

    /**
     * Stores the id under KEY_INCIDENT_ID in the shared instance, replacing any earlier one.
     */
    public static void saveIncidentId(String value) {
        // Null or empty values are ignored, so a previously saved id stays in place rather than
        // being cleared.
        if (!TextUtils.isEmpty(value)) {
            // Same lazy creation as in getIncidentId, so either method may be the first one
            // called.
            if (cache == null) {
                cache = Bra.getInstance("MtiTrackCarExchange");
            }
            // Writes under the same key that getIncidentId reads, which is what links
            // generateIncidentId, getIncidentId and appendTrackParams together.
            cache.putString(KEY_INCIDENT_ID, value);
        }
    }
}
