/*
 * Maps login source ids to tracking names and back. Each source is an int constant. The static
 * block fills SOURCE_NAMES with one lower-case name per id, then inverts it into ALIAS_SOURCES, so
 * both maps are complete once the class is loaded. A source id goes out with a login, and its name
 * is looked up with SOURCE_NAMES.get(id). An alias from a server-driven entry is turned back into
 * an id with ALIAS_SOURCES.get(alias). ALIAS_SOURCE_MAP is the same map object as ALIAS_SOURCES,
 * so a change made through either name shows in both.
 */
package com.oblalor.android.haoche_c.ui.login;

import java.util.HashMap;
import java.util.Map;

/**
 * Where a login was started from. The id travels with the login request and comes back in the
 * login events, so the page that asked can continue after login.
 */
public class LoginSourceConfig {

    /**
     * The key's value is spelled the same as the constant's name, so renaming the constant alone
     * does not change the key, but editing the string does.
     */
    public static final String LOGIN_SOURCE_KEY = "LOGIN_SOURCE_KEY";

    /**
     * No specific source; tracked as "login_default".
     */
    public static final int LOGIN_FROM_DEFAULT = 0;

    /*
     * Source ids are assigned one after another from 1011, in declaration order, as in
     * com.torsavex.cylavik.bls.api.UserService.LoginSourceConfig; they only have to be distinct.
     */
    public static final int APPOINT_SEE_CAR = 1011;
    /**
     * Each id below must also get a matching put in the static block. An id missing there gives
     * null from SOURCE_NAMES.get and has no entry in ALIAS_SOURCES, so its alias can never be
     * resolved back to it.
     */
    public static final int ASK_PRICE_BOTTOM = 1012;
    public static final int ASK_RESERVE_PRICE = 1013;
    public static final int BIG_IMAGE_PPT_VOICE = 1014;
    public static final int BOTTOM_CHAT = 1015;
    public static final int CAR_COMPARE = 1016;
    public static final int CAR_DETAIL_QUESTION = 1017;
    public static final int CAR_OWNER_ADD_CAR = 1018;
    public static final int CAR_OWNER_HOST_SERVICE = 1019;
    public static final int CAR_OWNER_TOP_LOGIN = 1020;
    public static final int COLLECT = 1021;
    public static final int COMPARE_LIST = 1022;
    public static final int CONSULT_VEHICLE_CONDITION = 1023;
    public static final int C_COUPON = 1024;
    public static final int C_SIDE_SUBSIDY = 1025;
    public static final int D1 = 1026;
    /**
     * DEFAULT_SOURCE (1027, "default_source") and LOGIN_FROM_DEFAULT (0, "login_default") are two
     * different sources with different ids and names; passing one where the other is meant changes
     * what is tracked.
     */
    public static final int DEFAULT_SOURCE = 1027;
    public static final int DETAIL_APPOINT = 1028;
    public static final int DETAIL_ASK_PRICE = 1029;
    public static final int DETAIL_ASK_QUESTION = 1030;
    public static final int DETAIL_AVATAR_CHAT = 1031;
    public static final int DETAIL_BOTTOM_CHAT = 1032;
    public static final int DETAIL_CALL_VIDEO = 1033;
    public static final int DETAIL_CALL_VOICE = 1034;
    public static final int DETAIL_CAR_ACTIVITY = 1035;
    public static final int DETAIL_CHAT = 1036;
    /**
     * DETAIL_CHAT_BOTTOM (1037) and DETAIL_BOTTOM_CHAT (1032) differ only in word order, yet each
     * has its own id and tracking name, so they are not interchangeable.
     */
    public static final int DETAIL_CHAT_BOTTOM = 1037;
    public static final int DETAIL_CHAT_DETAIL = 1038;
    public static final int DETAIL_CHAT_LEFT_LOWER = 1039;
    public static final int DETAIL_COLLECT = 1040;
    public static final int DETAIL_COMPARE = 1041;
    public static final int DETAIL_CONSULTANT = 1042;
    public static final int DETAIL_CONSULT_CONDITION = 1043;
    public static final int DETAIL_COUPON = 1044;
    public static final int DETAIL_COUPON_SIDE = 1045;
    public static final int DETAIL_CUSTOM_SERVICE_CHAT = 1046;
    public static final int DETAIL_DRAW_COUPON = 1047;
    public static final int DETAIL_HOT_CHAT = 1048;
    public static final int DETAIL_HOT_TALK = 1049;
    public static final int DETAIL_INQUIRY = 1050;
    public static final int DETAIL_INTENTION = 1051;
    public static final int DETAIL_MIAODONG = 1052;
    public static final int DETAIL_OFFER = 1053;
    public static final int DETAIL_ONLINE_TALK = 1054;
    public static final int DETAIL_POPUP_CLUE = 1055;
    public static final int DETAIL_PRESALE_COUPON = 1056;
    public static final int DETAIL_PRICE_REDUCE = 1057;
    /**
     * DETAIL_REDUCE_PRICE (1058) sits right after DETAIL_PRICE_REDUCE (1057): the same words in
     * another order, with a different id and name. Merging them would fold two tracked sources
     * into one and drop an alias from ALIAS_SOURCES.
     */
    public static final int DETAIL_REDUCE_PRICE = 1058;
    public static final int DETAIL_SOCIAL_POPUP = 1059;
    public static final int DETAIL_STRICT_APPOINT = 1060;
    public static final int DETAIL_STRICT_SHOP = 1061;
    public static final int DIRECT_LOGIN = 1062;
    public static final int DRAW_COUPON = 1063;
    public static final int F = 1064;
    public static final int F1 = 1065;
    public static final int FINANCIAL_OPTIMAL = 1066;
    public static final int FLOAT_SALESMAN = 1067;
    public static final int G1 = 1068;
    public static final int H1 = 1069;
    public static final int IMAGE_PREVIEW_IM = 1070;
    public static final int IMAGE_PREVIEW_VOICE_CALL = 1071;
    public static final int INTENTION_CONSULT = 1072;
    public static final int J1 = 1073;
    public static final int L1 = 1074;
    public static final int LIST_QUICK_SUBSCRIBE = 1075;
    public static final int LIVE_APPOINTMENT = 1076;
    public static final int LOGIN_FROM_APPOINT = 1077;
    /**
     * LOGIN_FROM_APPOINTMENT is 1078 and LOGIN_FROM_APPOINT just above is 1077. Each resolves only
     * from its own alias: for example, "login_from_appointment" gives 1078, never 1077.
     */
    public static final int LOGIN_FROM_APPOINTMENT = 1078;
    public static final int LOGIN_FROM_CAR_LIST = 1079;
    public static final int LOGIN_FROM_COLLECT = 1080;
    public static final int LOGIN_FROM_DETAIL_HOT_CHAT = 1081;
    public static final int LOGIN_FROM_DETAIL_LIVE_APPOINTMENT = 1082;
    public static final int LOGIN_FROM_DETAIL_PPT_VOICE = 1083;
    public static final int LOGIN_FROM_FAVORITE = 1084;
    /**
     * Singular and plural names are separate sources: "login_from_favorite" maps to 1084 and
     * "login_from_favorites" to 1085. The same holds for MINE_FAVORITES (1094) against
     * MY_FAVORITES (1096).
     */
    public static final int LOGIN_FROM_FAVORITES = 1085;
    public static final int LOGIN_FROM_IM_DETAIL = 1086;
    public static final int LOGIN_FROM_IM_HOOK = 1087;
    public static final int LOGIN_FROM_IM_LOWER = 1088;
    public static final int LOGIN_FROM_LIVE_SUBSCRIBE = 1089;
    public static final int LOGIN_FROM_ONLINE_TALK = 1090;
    /**
     * Unlike its neighbours this name starts with LOGIN_SOURCE, but it is an ordinary source id,
     * 1091, tracked as "login_source_detail_finance"; it is not a key like LOGIN_SOURCE_KEY.
     */
    public static final int LOGIN_SOURCE_DETAIL_FINANCE = 1091;
    public static final int MESSAGE_CENTER = 1092;
    public static final int MESSAGE_LIST = 1093;
    public static final int MINE_FAVORITES = 1094;
    public static final int MY_CENTER_LOGIN = 1095;
    public static final int MY_FAVORITES = 1096;
    public static final int MY_SUBSCRIPTION = 1097;
    public static final int NATIONAL_SERVICE_COUPON = 1098;
    public static final int ONE_KEY_SUBSCRIBE = 1099;
    public static final int ONLINE_SALESMAN = 1100;
    public static final int PANORAMA_APPOINT = 1101;
    public static final int PANORAMA_CHAT = 1102;
    public static final int PARAMS_VOICE_CALL = 1103;
    public static final int PPT_VOICE_CALL = 1104;
    public static final int R1 = 1105;
    public static final int REDUCE_PRICE_SUBSCRIBE = 1106;
    public static final int RED_PACKET = 1107;
    /**
     * REQUEST_CODE_GO_CHAT and REQUEST_CODE_ONE_KEY_SUBSCRIBE take 1108 and 1109 in the same
     * sequence as the other sources and get tracking names like them. They therefore also resolve
     * back from "request_code_go_chat" and "request_code_one_key_subscribe".
     */
    public static final int REQUEST_CODE_GO_CHAT = 1108;
    public static final int REQUEST_CODE_ONE_KEY_SUBSCRIBE = 1109;
    public static final int SALESMAN_IM = 1110;
    public static final int SELL_CAR_DETAIL_SOURCE = 1111;
    /**
     * SELL_CAR_DETAIL_SOURCE, SELL_CAR_ENTRY_SOURCE and SELL_CAR_SOURCE are three separate ids,
     * 1111 to 1113, each with its own tracking name.
     */
    public static final int SELL_CAR_ENTRY_SOURCE = 1112;
    public static final int SELL_CAR_SOURCE = 1113;
    public static final int SERVICE_CALL_VIDEO = 1114;
    public static final int SERVICE_ON_CALL = 1115;
    public static final int SOURCE_MAIN = 1116;
    public static final int SUBSCRIBE_LOGIN_SOURCE = 1117;
    public static final int SUBSIDY = 1118;
    public static final int THUMB_IMAGE_PPT_VOICE = 1119;
    public static final int TOP_APPOINT = 1120;
    public static final int TOP_CURTAIN_APPOINT = 1121;
    public static final int VIDEO_DETAIL_APPOINTMENT = 1122;
    public static final int VIDEO_DETAIL_CALL_VIDEO = 1123;
    public static final int VIDEO_DETAIL_CONSULT = 1124;
    public static final int VIDEO_DETAIL_GET_COUPON = 1125;
    public static final int VIDEO_DETAIL_LIKE = 1126;
    public static final int VIDEO_DETAIL_QUESTION = 1127;
    /**
     * VOICE_CALL holds the highest id, 1128. The run from 1011 to 1128 has 118 ids with no gaps,
     * so a new source appended here would take 1129 and keep every id distinct.
     */
    public static final int VOICE_CALL = 1128;

    /**
     * Tracking name of each source: its constant name in lower case.
     */
    public static final HashMap<Integer, String> SOURCE_NAMES = new HashMap<>();

    /**
     * Source id by the alias that server-driven entries carry (the tracking name).
     */
    public static final HashMap<String, Integer> ALIAS_SOURCES = new HashMap<>();

    static {
        // The default source is put first, with id 0. With it the map holds 119 entries, one for 0
        // and one for each id from 1011 to 1128. HashMap does not keep insertion order, so nothing
        // can rely on the order of these puts.
        SOURCE_NAMES.put(LOGIN_FROM_DEFAULT, "login_default");
        SOURCE_NAMES.put(APPOINT_SEE_CAR, "appoint_see_car");
        SOURCE_NAMES.put(ASK_PRICE_BOTTOM, "ask_price_bottom");
        SOURCE_NAMES.put(ASK_RESERVE_PRICE, "ask_reserve_price");
        SOURCE_NAMES.put(BIG_IMAGE_PPT_VOICE, "big_image_ppt_voice");
        SOURCE_NAMES.put(BOTTOM_CHAT, "bottom_chat");
        SOURCE_NAMES.put(CAR_COMPARE, "car_compare");
        SOURCE_NAMES.put(CAR_DETAIL_QUESTION, "car_detail_question");
        SOURCE_NAMES.put(CAR_OWNER_ADD_CAR, "car_owner_add_car");
        SOURCE_NAMES.put(CAR_OWNER_HOST_SERVICE, "car_owner_host_service");
        SOURCE_NAMES.put(CAR_OWNER_TOP_LOGIN, "car_owner_top_login");
        SOURCE_NAMES.put(COLLECT, "collect");
        SOURCE_NAMES.put(COMPARE_LIST, "compare_list");
        SOURCE_NAMES.put(CONSULT_VEHICLE_CONDITION, "consult_vehicle_condition");
        SOURCE_NAMES.put(C_COUPON, "c_coupon");
        SOURCE_NAMES.put(C_SIDE_SUBSIDY, "c_side_subsidy");
        SOURCE_NAMES.put(D1, "d1");
        SOURCE_NAMES.put(DEFAULT_SOURCE, "default_source");
        SOURCE_NAMES.put(DETAIL_APPOINT, "detail_appoint");
        SOURCE_NAMES.put(DETAIL_ASK_PRICE, "detail_ask_price");
        SOURCE_NAMES.put(DETAIL_ASK_QUESTION, "detail_ask_question");
        SOURCE_NAMES.put(DETAIL_AVATAR_CHAT, "detail_avatar_chat");
        SOURCE_NAMES.put(DETAIL_BOTTOM_CHAT, "detail_bottom_chat");
        SOURCE_NAMES.put(DETAIL_CALL_VIDEO, "detail_call_video");
        SOURCE_NAMES.put(DETAIL_CALL_VOICE, "detail_call_voice");
        SOURCE_NAMES.put(DETAIL_CAR_ACTIVITY, "detail_car_activity");
        SOURCE_NAMES.put(DETAIL_CHAT, "detail_chat");
        SOURCE_NAMES.put(DETAIL_CHAT_BOTTOM, "detail_chat_bottom");
        SOURCE_NAMES.put(DETAIL_CHAT_DETAIL, "detail_chat_detail");
        SOURCE_NAMES.put(DETAIL_CHAT_LEFT_LOWER, "detail_chat_left_lower");
        SOURCE_NAMES.put(DETAIL_COLLECT, "detail_collect");
        SOURCE_NAMES.put(DETAIL_COMPARE, "detail_compare");
        SOURCE_NAMES.put(DETAIL_CONSULTANT, "detail_consultant");
        SOURCE_NAMES.put(DETAIL_CONSULT_CONDITION, "detail_consult_condition");
        SOURCE_NAMES.put(DETAIL_COUPON, "detail_coupon");
        SOURCE_NAMES.put(DETAIL_COUPON_SIDE, "detail_coupon_side");
        SOURCE_NAMES.put(DETAIL_CUSTOM_SERVICE_CHAT, "detail_custom_service_chat");
        SOURCE_NAMES.put(DETAIL_DRAW_COUPON, "detail_draw_coupon");
        SOURCE_NAMES.put(DETAIL_HOT_CHAT, "detail_hot_chat");
        SOURCE_NAMES.put(DETAIL_HOT_TALK, "detail_hot_talk");
        SOURCE_NAMES.put(DETAIL_INQUIRY, "detail_inquiry");
        SOURCE_NAMES.put(DETAIL_INTENTION, "detail_intention");
        SOURCE_NAMES.put(DETAIL_MIAODONG, "detail_miaodong");
        SOURCE_NAMES.put(DETAIL_OFFER, "detail_offer");
        SOURCE_NAMES.put(DETAIL_ONLINE_TALK, "detail_online_talk");
        SOURCE_NAMES.put(DETAIL_POPUP_CLUE, "detail_popup_clue");
        SOURCE_NAMES.put(DETAIL_PRESALE_COUPON, "detail_presale_coupon");
        SOURCE_NAMES.put(DETAIL_PRICE_REDUCE, "detail_price_reduce");
        SOURCE_NAMES.put(DETAIL_REDUCE_PRICE, "detail_reduce_price");
        SOURCE_NAMES.put(DETAIL_SOCIAL_POPUP, "detail_social_popup");
        SOURCE_NAMES.put(DETAIL_STRICT_APPOINT, "detail_strict_appoint");
        SOURCE_NAMES.put(DETAIL_STRICT_SHOP, "detail_strict_shop");
        SOURCE_NAMES.put(DIRECT_LOGIN, "direct_login");
        SOURCE_NAMES.put(DRAW_COUPON, "draw_coupon");
        SOURCE_NAMES.put(F, "f");
        SOURCE_NAMES.put(F1, "f1");
        SOURCE_NAMES.put(FINANCIAL_OPTIMAL, "financial_optimal");
        SOURCE_NAMES.put(FLOAT_SALESMAN, "float_salesman");
        SOURCE_NAMES.put(G1, "g1");
        SOURCE_NAMES.put(H1, "h1");
        SOURCE_NAMES.put(IMAGE_PREVIEW_IM, "image_preview_im");
        SOURCE_NAMES.put(IMAGE_PREVIEW_VOICE_CALL, "image_preview_voice_call");
        SOURCE_NAMES.put(INTENTION_CONSULT, "intention_consult");
        SOURCE_NAMES.put(J1, "j1");
        SOURCE_NAMES.put(L1, "l1");
        SOURCE_NAMES.put(LIST_QUICK_SUBSCRIBE, "list_quick_subscribe");
        SOURCE_NAMES.put(LIVE_APPOINTMENT, "live_appointment");
        SOURCE_NAMES.put(LOGIN_FROM_APPOINT, "login_from_appoint");
        SOURCE_NAMES.put(LOGIN_FROM_APPOINTMENT, "login_from_appointment");
        SOURCE_NAMES.put(LOGIN_FROM_CAR_LIST, "login_from_car_list");
        SOURCE_NAMES.put(LOGIN_FROM_COLLECT, "login_from_collect");
        SOURCE_NAMES.put(LOGIN_FROM_DETAIL_HOT_CHAT, "login_from_detail_hot_chat");
        SOURCE_NAMES.put(LOGIN_FROM_DETAIL_LIVE_APPOINTMENT, "login_from_detail_live_appointment");
        SOURCE_NAMES.put(LOGIN_FROM_DETAIL_PPT_VOICE, "login_from_detail_ppt_voice");
        SOURCE_NAMES.put(LOGIN_FROM_FAVORITE, "login_from_favorite");
        SOURCE_NAMES.put(LOGIN_FROM_FAVORITES, "login_from_favorites");
        SOURCE_NAMES.put(LOGIN_FROM_IM_DETAIL, "login_from_im_detail");
        SOURCE_NAMES.put(LOGIN_FROM_IM_HOOK, "login_from_im_hook");
        SOURCE_NAMES.put(LOGIN_FROM_IM_LOWER, "login_from_im_lower");
        SOURCE_NAMES.put(LOGIN_FROM_LIVE_SUBSCRIBE, "login_from_live_subscribe");
        SOURCE_NAMES.put(LOGIN_FROM_ONLINE_TALK, "login_from_online_talk");
        SOURCE_NAMES.put(LOGIN_SOURCE_DETAIL_FINANCE, "login_source_detail_finance");
        SOURCE_NAMES.put(MESSAGE_CENTER, "message_center");
        SOURCE_NAMES.put(MESSAGE_LIST, "message_list");
        SOURCE_NAMES.put(MINE_FAVORITES, "mine_favorites");
        SOURCE_NAMES.put(MY_CENTER_LOGIN, "my_center_login");
        SOURCE_NAMES.put(MY_FAVORITES, "my_favorites");
        SOURCE_NAMES.put(MY_SUBSCRIPTION, "my_subscription");
        SOURCE_NAMES.put(NATIONAL_SERVICE_COUPON, "national_service_coupon");
        SOURCE_NAMES.put(ONE_KEY_SUBSCRIBE, "one_key_subscribe");
        SOURCE_NAMES.put(ONLINE_SALESMAN, "online_salesman");
        SOURCE_NAMES.put(PANORAMA_APPOINT, "panorama_appoint");
        SOURCE_NAMES.put(PANORAMA_CHAT, "panorama_chat");
        SOURCE_NAMES.put(PARAMS_VOICE_CALL, "params_voice_call");
        SOURCE_NAMES.put(PPT_VOICE_CALL, "ppt_voice_call");
        SOURCE_NAMES.put(R1, "r1");
        SOURCE_NAMES.put(REDUCE_PRICE_SUBSCRIBE, "reduce_price_subscribe");
        SOURCE_NAMES.put(RED_PACKET, "red_packet");
        SOURCE_NAMES.put(REQUEST_CODE_GO_CHAT, "request_code_go_chat");
        SOURCE_NAMES.put(REQUEST_CODE_ONE_KEY_SUBSCRIBE, "request_code_one_key_subscribe");
        SOURCE_NAMES.put(SALESMAN_IM, "salesman_im");
        SOURCE_NAMES.put(SELL_CAR_DETAIL_SOURCE, "sell_car_detail_source");
        SOURCE_NAMES.put(SELL_CAR_ENTRY_SOURCE, "sell_car_entry_source");
        SOURCE_NAMES.put(SELL_CAR_SOURCE, "sell_car_source");
        SOURCE_NAMES.put(SERVICE_CALL_VIDEO, "service_call_video");
        SOURCE_NAMES.put(SERVICE_ON_CALL, "service_on_call");
        SOURCE_NAMES.put(SOURCE_MAIN, "source_main");
        SOURCE_NAMES.put(SUBSCRIBE_LOGIN_SOURCE, "subscribe_login_source");
        SOURCE_NAMES.put(SUBSIDY, "subsidy");
        SOURCE_NAMES.put(THUMB_IMAGE_PPT_VOICE, "thumb_image_ppt_voice");
        SOURCE_NAMES.put(TOP_APPOINT, "top_appoint");
        SOURCE_NAMES.put(TOP_CURTAIN_APPOINT, "top_curtain_appoint");
        SOURCE_NAMES.put(VIDEO_DETAIL_APPOINTMENT, "video_detail_appointment");
        SOURCE_NAMES.put(VIDEO_DETAIL_CALL_VIDEO, "video_detail_call_video");
        SOURCE_NAMES.put(VIDEO_DETAIL_CONSULT, "video_detail_consult");
        SOURCE_NAMES.put(VIDEO_DETAIL_GET_COUPON, "video_detail_get_coupon");
        SOURCE_NAMES.put(VIDEO_DETAIL_LIKE, "video_detail_like");
        SOURCE_NAMES.put(VIDEO_DETAIL_QUESTION, "video_detail_question");
        // This last put covers VOICE_CALL. A source added after it needs its own put here, before
        // the inversion loop below, or the loop will not copy its alias.
        SOURCE_NAMES.put(VOICE_CALL, "voice_call");
        // Inverts SOURCE_NAMES into ALIAS_SOURCES once, at class load. This works only because
        // every name is distinct: if two ids shared a name, ALIAS_SOURCES would keep whichever
        // entry the HashMap happened to iterate last. Entries put into SOURCE_NAMES after this
        // loop are not mirrored, since nothing runs it again.
        for (Map.Entry<Integer, String> entry : SOURCE_NAMES.entrySet()) {
            // Example: the entry 1021 -> "collect" becomes "collect" -> 1021. An alias that is not
            // in the map gives null from get, and unboxing that null to an int throws
            // NullPointerException, so callers must check the result before unboxing.
            ALIAS_SOURCES.put(entry.getValue(), entry.getKey());
        }
    }

    /**
     * The same map as ALIAS_SOURCES, under its older name.
     */
    public static final HashMap<String, Integer> ALIAS_SOURCE_MAP = ALIAS_SOURCES;

    /**
     * The constructor is private and empty, so no instances can be made from outside; the
     * constants and maps are reached statically.
     */
    private LoginSourceConfig() {
    }
}
