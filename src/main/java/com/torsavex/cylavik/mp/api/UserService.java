/*
 * Declares the contract that login callers code against. It has a small set of abstract methods an
 * implementation must supply, and many default methods that only forward to one of those abstract
 * methods under other names or overloads. LoginSourceConfig gives an int id to each place a login
 * can start from. Its static block fills a tracking-name map and then builds the inverse map from
 * it. UserData is the mutable, serializable holder of the stored user. The remaining nested
 * classes are plain event and response objects that carry login-state changes and server data.
 */
package com.torsavex.cylavik.mp.api;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.alibaba.fastjson.annotation.JSONField;
import com.torsavex.galaxy.common.base.Service;
import com.torsavex.galaxy.common.mvvm.model.Resource;
import com.torsavex.galaxy.network.Model;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The signed-in user and the login flows. Implemented by com.torsavex.cylavik.mp.uc.UserServiceImpl;
 * login state changes are posted on the event bus as the events declared here.
 */
public interface UserService extends Service {

    /**
     * Answers for isOneKeyLoginAvailable too, unless an implementation overrides that default.
     */
    boolean isOneKeyLoginEnabled();

    /**
     * By default availability and enablement are the same answer; an implementation that wants a
     * separate check, for example on the device, must override this method.
     */
    default boolean isOneKeyLoginAvailable() {
        return isOneKeyLoginEnabled();
    }

    void initOneKeySdk();

    /**
     * Whether the activity is one of the login pages (own or the carriers' one-key pages).
     */
    boolean isAuthActivity(Activity activity);

    /**
     * Refreshes the stored session with its token when it is about to expire.
     */
    void autoLoginIfNeeded();

    /**
     * Both login(Activity, Intent) and loginWithIntent end up here, so a change to this method
     * changes all three entry points.
     */
    void startLogin(Activity activity, Intent intent);

    /**
     * openLogin(Activity) forwards here. This one-argument overload is abstract, while every other
     * login overload is a default that forwards to a differently named method.
     */
    void login(Activity activity);

    /**
     * login(Activity, int) forwards here. The int is meant to be one of the LoginSourceConfig ids,
     * but nothing in this interface checks that.
     */
    void loginWithSource(Activity activity, int loginSource);

    void loginWithSourceAndDefault(Activity activity, int loginSource, String isDefault);

    /**
     * Reached from login(Activity, String) and openLogin(Activity, String), so those two are
     * always the same call.
     */
    void loginWithPhone(Activity activity, String phone);

    void loginForResult(Activity activity, int loginSource);

    /**
     * Returns nothing. The result, a ModelAlivePhone wrapped in Model and Resource, can only reach
     * the caller through the LiveData passed in.
     */
    void fetchAlivePhone(MutableLiveData<Resource<Model<ModelAlivePhone>>> alivePhoneMutableLiveData);

    /**
     * A different method from the no-argument logout() default below: that one calls logoutUser
     * and takes no observer, so it gives no result back.
     */
    void logout(Activity activity, Observer<Resource> observer);

    /**
     * Closes the user's account.
     */
    void logoff(FragmentActivity activity, Observer<Resource<Model<ModelWithOneToast>>> observer);

    void saveUser(String user);

    /**
     * Every user-returning default in this interface (getUserInfo, getUser, getLoginInfo,
     * getLoginState, getUserState) returns exactly what this method returns, with no copy made.
     */
    UserData getUserData();

    /**
     * 保存服务端下发的设备id
     */
    void setDid(String did);

    /**
     * 最近一次登录来源
     */
    int getSource();

    /**
     * Clears the session and the stored user, then posts LogoutEvent.
     */
    void logoutUser();

    /**
     * Re-reads the saved user from local storage into getUserData.
     */
    void loadLocalUser();

    /**
     * Asks a signed-in user to accept the updated terms again.
     */
    void checkTermsUpdate();

    /**
     * Copies the current user id into the uid field that trackers read.
     */
    void refreshUid();

    /**
     * Closes the carriers' one-key login page when it is open.
     */
    void closeLoginPage();

    /**
     * Verifies the stored login with the server (renews the token when needed).
     */
    default void checkLoginState() {
        // The default does nothing beyond the renewal in autoLoginIfNeeded. Overriding
        // autoLoginIfNeeded changes this method too, unless this one is overridden as well.
        autoLoginIfNeeded();
    }

    /**
     * Drops the local login, e.g. after the server reported the token as expired.
     */
    default void clearLoginInfo() {
        // Goes through logoutUser, so by that method's contract the stored user is cleared and
        // subscribers get an ordinary LogoutEvent.
        logoutUser();
    }

    /**
     * The signed-in user; the same object as getUserData, under the names callers use.
     */
    default UserData getUserInfo() {
        return getUserData();
    }

    /**
     * Like getUserInfo, this alias and the ones below hand back the getUserData result unchanged,
     * so a write to its fields is a write to that same object.
     */
    default UserData getUser() {
        return getUserData();
    }

    default UserData getLoginInfo() {
        return getUserData();
    }

    default UserData getLoginState() {
        return getUserData();
    }

    /**
     * The int overload. Its second argument is a source id, not a phone number or an intent, and
     * it forwards to loginWithSource.
     */
    default void login(Activity activity, int loginSource) {
        loginWithSource(activity, loginSource);
    }

    /**
     * Forwards isDefault untouched to loginWithSourceAndDefault; this interface gives the string
     * no meaning of its own.
     */
    default void login(Activity activity, int loginSource, String isDefault) {
        loginWithSourceAndDefault(activity, loginSource, isDefault);
    }

    default UserData getUserState() {
        return getUserData();
    }

    /**
     * The String and Intent overloads both accept a literal null as second argument. A call such
     * as login(activity, null) is therefore ambiguous and does not compile without a cast.
     */
    default void login(Activity activity, String phone) {
        loginWithPhone(activity, phone);
    }

    default void login(Activity activity, Intent intent) {
        startLogin(activity, intent);
    }

    default void loginWithIntent(Activity activity, Intent intent) {
        startLogin(activity, intent);
    }

    /**
     * Calls the abstract one-argument login, not one of the default overloads.
     */
    default void openLogin(Activity activity) {
        login(activity);
    }

    default void openLogin(Activity activity, String phone) {
        loginWithPhone(activity, phone);
    }

    /**
     * Same effect as clearLoginInfo: both go straight to logoutUser.
     */
    default void logout() {
        logoutUser();
    }

    /**
     * Where a login was started from; the id comes back in LoginEvent.mLoginFrom.
     */
    class LoginSourceConfig {

        public static final String LOGIN_SOURCE_KEY = "LOGIN_SOURCE_KEY";

        /**
         * No specific source; tracked as "login_default".
         */
        public static final int LOGIN_FROM_DEFAULT = 0;

        /*
         * Source ids are assigned one after another from 1011, in declaration order, as in
         * com.torsavex.cylavik.bls.api.UserService.LoginSourceConfig; they only have to be distinct.
         */
        public static final int BROWSE_HISTORY = 1011;
        public static final int BUY_BUBBLE = 1012;
        public static final int BUY_FLOAT_VIEW = 1013;
        public static final int BUY_LIST_AUTH = 1014;
        public static final int FLOATING_AD = 1015;
        public static final int FROM_HOME = 1016;
        public static final int FROM_ZERO = 1017;
        public static final int GOLD_VIDEO_CALL = 1018;
        public static final int GRANT_TICKET = 1019;
        public static final int HOME_BANNER_FLOAT = 1020;
        public static final int HOME_BANNER_POP = 1021;
        public static final int HOME_BANNER_TOP = 1022;
        public static final int HOME_CONTACT_AUTH = 1023;
        public static final int HOME_IM = 1024;
        public static final int HOME_IM_HOOK = 1025;
        public static final int HOME_IM_REQUEST = 1026;
        public static final int HOME_PAGE_IM = 1027;
        public static final int IM_AGREE_AUTH_PHONE = 1028;
        public static final int IM_COLLECT = 1029;
        public static final int IM_LOGIN_REQUEST = 1030;
        public static final int JS_BRIDGE = 1031;
        public static final int LIST_BUBBLE = 1032;
        public static final int LIST_COLLECT = 1033;
        public static final int LIST_FAVORITE = 1034;
        public static final int LIST_FLOAT_LOGIN = 1035;
        public static final int LIST_IM = 1036;
        public static final int LIST_LIVE_APPOINTMENT = 1037;
        public static final int LIST_SUBSCRIBE = 1038;
        public static final int LIVE_ANCHOR = 1039;
        public static final int LIVE_ANCHOR_FOLLOW = 1040;
        public static final int LIVE_ANCHOR_IM = 1041;
        public static final int LIVE_ANCHOR_INFO = 1042;
        public static final int LIVE_ANCHOR_RANK_LIST = 1043;
        public static final int LIVE_ANCHOR_WECHAT = 1044;
        public static final int LIVE_APPOINTMENT = 1045;
        public static final int LIVE_BUBBLE_COUPON = 1046;
        public static final int LIVE_CAR_CLICK = 1047;
        public static final int LIVE_CAR_LIST = 1048;
        public static final int LIVE_COMPERE_RIGHT_TOP = 1049;
        public static final int LIVE_CONSULT_IM = 1050;
        public static final int LIVE_CONSULT_SERVICE = 1051;
        public static final int LIVE_COUPON_DIALOG = 1052;
        public static final int LIVE_DISCOUNT_IM = 1053;
        public static final int LIVE_EXCITATION = 1054;
        public static final int LIVE_INPUT_COMMENT = 1055;
        public static final int LIVE_LIST_REMINDER = 1056;
        public static final int LIVE_NO_ACTION = 1057;
        public static final int LIVE_PAY_NOTICE = 1058;
        public static final int LIVE_POPUP_COUPON = 1059;
        public static final int LIVE_POP_CAR = 1060;
        public static final int LIVE_PREPAY = 1061;
        public static final int LIVE_RELATE_CAR = 1062;
        public static final int LIVE_SEND_COMMENT = 1063;
        public static final int LIVE_SHARE = 1064;
        public static final int LIVE_SUBSCRIBE = 1065;
        public static final int LIVE_TRANSFER_CAR = 1066;
        public static final int LIVE_TRANSFER_LINK = 1067;
        public static final int LIVE_TRANSFER_PAGE = 1068;
        public static final int LIVE_USER_COUPON = 1069;
        public static final int LIVE_VOTE = 1070;
        public static final int LOGIN_FROM_MINE = 1071;
        public static final int LOGOUT_ACCOUNT = 1072;
        public static final int MAIN_FRAGMENT_LOGIN = 1073;
        public static final int MAIN_GUIDE_LOGIN = 1074;
        public static final int MESSAGE_LINK = 1075;
        public static final int MSG_LIST = 1076;
        public static final int NO_ARGUMENT_LOGIN = 1077;
        public static final int OPEN_API = 1078;
        public static final int PLAYBACK_CAR_CLICK = 1079;
        public static final int PLAYBACK_CAR_LIST = 1080;
        public static final int PLAYBACK_PREPAY = 1081;
        public static final int PRE_PIC_H5_BUTTON = 1082;
        public static final int REACT_NATIVE = 1083;
        public static final int REFUEL = 1084;
        public static final int REFUELING = 1085;
        public static final int SELL_BOTTOM_IM = 1086;
        public static final int SELL_IM_HOOK = 1087;
        public static final int SELL_TOP_IM = 1088;
        public static final int SETTING_ITEM = 1089;
        public static final int SETTING_LOGOUT = 1090;
        public static final int STARTUP_GUIDE = 1091;
        public static final int TAB_AUTO = 1092;
        public static final int TRACKED_SOURCE = 1093;
        public static final int VIDEO_CALL = 1094;
        public static final int VOICE_CALL = 1095;
        public static final int VR_DETAIL_IM = 1096;
        public static final int VR_IM = 1097;
        /**
         * The highest id. A new source should take the next free number and also get a
         * SOURCE_NAMES entry. Without that entry it has no tracking name and cannot be found by
         * alias.
         */
        public static final int VR_PANO_IM = 1098;

        /**
         * Tracking name of each source: its constant name in lower case.
         */
        public static final HashMap<Integer, String> SOURCE_NAMES = new HashMap<>();

        /**
         * Source id by the alias that server-driven entries carry (the tracking name).
         */
        public static final HashMap<String, Integer> ALIAS_SOURCES = new HashMap<>();

        static {
            // Each name is the constant's name in lower case. A HashMap keeps only the last value
            // put for a key, so two constants that share an id would silently leave just one name.
            SOURCE_NAMES.put(LOGIN_FROM_DEFAULT, "login_default");
            SOURCE_NAMES.put(BROWSE_HISTORY, "browse_history");
            SOURCE_NAMES.put(BUY_BUBBLE, "buy_bubble");
            SOURCE_NAMES.put(BUY_FLOAT_VIEW, "buy_float_view");
            SOURCE_NAMES.put(BUY_LIST_AUTH, "buy_list_auth");
            SOURCE_NAMES.put(FLOATING_AD, "floating_ad");
            SOURCE_NAMES.put(FROM_HOME, "from_home");
            SOURCE_NAMES.put(FROM_ZERO, "from_zero");
            SOURCE_NAMES.put(GOLD_VIDEO_CALL, "gold_video_call");
            SOURCE_NAMES.put(GRANT_TICKET, "grant_ticket");
            SOURCE_NAMES.put(HOME_BANNER_FLOAT, "home_banner_float");
            SOURCE_NAMES.put(HOME_BANNER_POP, "home_banner_pop");
            SOURCE_NAMES.put(HOME_BANNER_TOP, "home_banner_top");
            SOURCE_NAMES.put(HOME_CONTACT_AUTH, "home_contact_auth");
            SOURCE_NAMES.put(HOME_IM, "home_im");
            SOURCE_NAMES.put(HOME_IM_HOOK, "home_im_hook");
            SOURCE_NAMES.put(HOME_IM_REQUEST, "home_im_request");
            SOURCE_NAMES.put(HOME_PAGE_IM, "home_page_im");
            SOURCE_NAMES.put(IM_AGREE_AUTH_PHONE, "im_agree_auth_phone");
            SOURCE_NAMES.put(IM_COLLECT, "im_collect");
            SOURCE_NAMES.put(IM_LOGIN_REQUEST, "im_login_request");
            SOURCE_NAMES.put(JS_BRIDGE, "js_bridge");
            SOURCE_NAMES.put(LIST_BUBBLE, "list_bubble");
            SOURCE_NAMES.put(LIST_COLLECT, "list_collect");
            SOURCE_NAMES.put(LIST_FAVORITE, "list_favorite");
            SOURCE_NAMES.put(LIST_FLOAT_LOGIN, "list_float_login");
            SOURCE_NAMES.put(LIST_IM, "list_im");
            SOURCE_NAMES.put(LIST_LIVE_APPOINTMENT, "list_live_appointment");
            SOURCE_NAMES.put(LIST_SUBSCRIBE, "list_subscribe");
            SOURCE_NAMES.put(LIVE_ANCHOR, "live_anchor");
            SOURCE_NAMES.put(LIVE_ANCHOR_FOLLOW, "live_anchor_follow");
            SOURCE_NAMES.put(LIVE_ANCHOR_IM, "live_anchor_im");
            SOURCE_NAMES.put(LIVE_ANCHOR_INFO, "live_anchor_info");
            SOURCE_NAMES.put(LIVE_ANCHOR_RANK_LIST, "live_anchor_rank_list");
            SOURCE_NAMES.put(LIVE_ANCHOR_WECHAT, "live_anchor_wechat");
            SOURCE_NAMES.put(LIVE_APPOINTMENT, "live_appointment");
            SOURCE_NAMES.put(LIVE_BUBBLE_COUPON, "live_bubble_coupon");
            SOURCE_NAMES.put(LIVE_CAR_CLICK, "live_car_click");
            SOURCE_NAMES.put(LIVE_CAR_LIST, "live_car_list");
            SOURCE_NAMES.put(LIVE_COMPERE_RIGHT_TOP, "live_compere_right_top");
            SOURCE_NAMES.put(LIVE_CONSULT_IM, "live_consult_im");
            SOURCE_NAMES.put(LIVE_CONSULT_SERVICE, "live_consult_service");
            SOURCE_NAMES.put(LIVE_COUPON_DIALOG, "live_coupon_dialog");
            SOURCE_NAMES.put(LIVE_DISCOUNT_IM, "live_discount_im");
            SOURCE_NAMES.put(LIVE_EXCITATION, "live_excitation");
            SOURCE_NAMES.put(LIVE_INPUT_COMMENT, "live_input_comment");
            SOURCE_NAMES.put(LIVE_LIST_REMINDER, "live_list_reminder");
            SOURCE_NAMES.put(LIVE_NO_ACTION, "live_no_action");
            SOURCE_NAMES.put(LIVE_PAY_NOTICE, "live_pay_notice");
            SOURCE_NAMES.put(LIVE_POPUP_COUPON, "live_popup_coupon");
            SOURCE_NAMES.put(LIVE_POP_CAR, "live_pop_car");
            SOURCE_NAMES.put(LIVE_PREPAY, "live_prepay");
            SOURCE_NAMES.put(LIVE_RELATE_CAR, "live_relate_car");
            SOURCE_NAMES.put(LIVE_SEND_COMMENT, "live_send_comment");
            SOURCE_NAMES.put(LIVE_SHARE, "live_share");
            SOURCE_NAMES.put(LIVE_SUBSCRIBE, "live_subscribe");
            SOURCE_NAMES.put(LIVE_TRANSFER_CAR, "live_transfer_car");
            SOURCE_NAMES.put(LIVE_TRANSFER_LINK, "live_transfer_link");
            SOURCE_NAMES.put(LIVE_TRANSFER_PAGE, "live_transfer_page");
            SOURCE_NAMES.put(LIVE_USER_COUPON, "live_user_coupon");
            SOURCE_NAMES.put(LIVE_VOTE, "live_vote");
            SOURCE_NAMES.put(LOGIN_FROM_MINE, "login_from_mine");
            SOURCE_NAMES.put(LOGOUT_ACCOUNT, "logout_account");
            SOURCE_NAMES.put(MAIN_FRAGMENT_LOGIN, "main_fragment_login");
            SOURCE_NAMES.put(MAIN_GUIDE_LOGIN, "main_guide_login");
            SOURCE_NAMES.put(MESSAGE_LINK, "message_link");
            SOURCE_NAMES.put(MSG_LIST, "msg_list");
            SOURCE_NAMES.put(NO_ARGUMENT_LOGIN, "no_argument_login");
            SOURCE_NAMES.put(OPEN_API, "open_api");
            SOURCE_NAMES.put(PLAYBACK_CAR_CLICK, "playback_car_click");
            SOURCE_NAMES.put(PLAYBACK_CAR_LIST, "playback_car_list");
            SOURCE_NAMES.put(PLAYBACK_PREPAY, "playback_prepay");
            SOURCE_NAMES.put(PRE_PIC_H5_BUTTON, "pre_pic_h5_button");
            SOURCE_NAMES.put(REACT_NATIVE, "react_native");
            SOURCE_NAMES.put(REFUEL, "refuel");
            SOURCE_NAMES.put(REFUELING, "refueling");
            SOURCE_NAMES.put(SELL_BOTTOM_IM, "sell_bottom_im");
            SOURCE_NAMES.put(SELL_IM_HOOK, "sell_im_hook");
            SOURCE_NAMES.put(SELL_TOP_IM, "sell_top_im");
            SOURCE_NAMES.put(SETTING_ITEM, "setting_item");
            SOURCE_NAMES.put(SETTING_LOGOUT, "setting_logout");
            SOURCE_NAMES.put(STARTUP_GUIDE, "startup_guide");
            SOURCE_NAMES.put(TAB_AUTO, "tab_auto");
            SOURCE_NAMES.put(TRACKED_SOURCE, "tracked_source");
            SOURCE_NAMES.put(VIDEO_CALL, "video_call");
            SOURCE_NAMES.put(VOICE_CALL, "voice_call");
            SOURCE_NAMES.put(VR_DETAIL_IM, "vr_detail_im");
            SOURCE_NAMES.put(VR_IM, "vr_im");
            SOURCE_NAMES.put(VR_PANO_IM, "vr_pano_im");
            // Runs after all the puts above. If this loop moved before them, ALIAS_SOURCES would
            // stay empty. Both maps end with 89 entries: id 0 plus 1011 to 1098.
            for (Map.Entry<Integer, String> entry : SOURCE_NAMES.entrySet()) {
                // Inverts each pair, so ALIAS_SOURCES.get("live_vote") gives 1070. An unknown
                // alias gives null, and assigning that null straight to an int throws
                // NullPointerException.
                ALIAS_SOURCES.put(entry.getValue(), entry.getKey());
            }
        }


        /**
         * The same maps under the names newer callers use.
         */
        public static final HashMap<String, Integer> ALIAS_SOURCE_MAP = ALIAS_SOURCES;
        /**
         * Plain reference assignments, not copies. A put through ALIAS_SOURCE_MAP shows up in
         * ALIAS_SOURCES, and one through sourceMap shows up in SOURCE_NAMES.
         */
        public static final HashMap<Integer, String> sourceMap = SOURCE_NAMES;

        /**
         * The class holds only static members; the private constructor stops it from being
         * instantiated outside itself.
         */
        private LoginSourceConfig() {
        }
    }

    /**
     * The stored user. Every string starts as "" rather than null. The id and registration
     * fields exist under the several names the login code and the pages use.
     */
    class UserData implements Serializable {
        /**
         * volatile makes each single read and write visible across threads. It does not make a
         * group of fields change together, so a reader can see a new token beside an old userId.
         */
        public volatile String phone = "";
        public volatile String phoneMask = "";
        /**
         * Fields with similar names are independent storage; nothing in this class copies one to
         * another. Whoever writes one must also write the ones that readers use.
         */
        public volatile String phone_x = "";
        public volatile String phoneX = "";
        public volatile String phoneEncrypt = "";
        public volatile String token = "";
        public volatile String userId = "";
        public volatile String shortUserId = "";
        public volatile String userIdShort = "";
        public volatile String newUserId = "";
        public volatile String longUserId = "";
        public volatile String uid = "";
        public volatile String gzUserId = "";
        public volatile String chdUserId = "";
        public volatile String guid = "";
        public volatile String gcid = "";
        public volatile String account = "";
        public volatile String authKey = "";
        /**
         * isRegistered and registered are separate booleans, both starting false, and are not kept
         * in step here.
         */
        public volatile boolean isRegistered = false;
        public volatile boolean registered = false;
        /**
         * "intervalSeconds,createMillis" of the session.
         */
        public volatile String expiresIn = "";
        /**
         * These are not parsed from expiresIn in this class. expiresInterval and createTime start
         * at 0 until something sets them.
         */
        public volatile String expires = "";
        public volatile long expiresInterval;
        public volatile long createTime;
        public volatile String keyInfoUrl = "";

        /**
         * Signed in means a token is stored.
         */
        public boolean isLogin() {
            // TextUtils.isEmpty is true for both null and "", so a token set to null counts as
            // signed out, the same as the initial "".
            return !TextUtils.isEmpty(token);
        }

        /**
         * Alias of isLogin with the same result.
         */
        public boolean isLoggedIn() {
            return isLogin();
        }

        /**
         * The last four digits of the phone number, shown after the default user name.
         */
        public String getNameSuffix() {
            // Prefers phone and falls back to phoneMask only when phone is null or empty.
            String p = TextUtils.isEmpty(phone) ? phoneMask : phone;
            // With both phone and phoneMask null or empty there is no suffix, and callers get ""
            // rather than null.
            if (TextUtils.isEmpty(p)) {
                return "";
            }
            // For "12345678" the result is "5678". A value of four characters or fewer, for
            // example "123", is returned whole.
            return p.length() > 4 ? p.substring(p.length() - 4) : p;
        }
    }

    /**
     * With the no-argument or one-argument constructor, extra stays null, so subscribers must
     * null-check it. mLoginFrom stays 0, which is LOGIN_FROM_DEFAULT.
     */
    class LoginEvent {
        public int mLoginFrom;
        /**
         * Extra values of the page that asked for the login, e.g. a link to open afterwards.
         */
        public Map<String, Object> extra;

        public LoginEvent() {
        }

        public LoginEvent(int loginFrom) {
            mLoginFrom = loginFrom;
        }

        public LoginEvent(int loginFrom, Map<String, Object> extra) {
            mLoginFrom = loginFrom;
            this.extra = extra;
        }
    }

    /**
     * Carries no data; subscribers react to the type alone.
     */
    class AutoLoginEvent {
    }

    /**
     * Only a no-argument constructor exists, so posters set the fields after construction. Left
     * alone, loginFrom is 0, authorized is true and background is false.
     */
    class LogoutEvent {
        public int loginFrom;
        /**
         * False when the logout came from the server rejecting the session.
         */
        public boolean authorized = true;
        /**
         * True when the app was in the background at logout.
         */
        public boolean background;

        public LogoutEvent() {
        }
    }

    class LogoutFailEvent {
    }

    /**
     * The no-argument constructor leaves loginFrom at 0, the default source.
     */
    class LoginCancelEvent {
        public int loginFrom;

        public LoginCancelEvent() {
        }

        public LoginCancelEvent(int loginFrom) {
            this.loginFrom = loginFrom;
        }
    }

    class OneKeyLoginFailEvent {
        /**
         * Unlike the other events, the source here is final and read through a getter, so it
         * cannot change after the event is built.
         */
        private final int loginFrom;

        public OneKeyLoginFailEvent(int loginFrom) {
            this.loginFrom = loginFrom;
        }

        public int getLoginFrom() {
            return loginFrom;
        }
    }

    /**
     * Posted when the server signed the user out on this device.
     */
    class UserKickoutEvent {
        /**
         * Null when the no-argument constructor is used.
         */
        public String reason;

        public UserKickoutEvent() {
        }

        public UserKickoutEvent(String reason) {
            this.reason = reason;
        }
    }

    class UpdateUserInfoEvent {
    }

    class PhoneVerificationEvent {
        public boolean verified;

        public PhoneVerificationEvent(boolean verified) {
            this.verified = verified;
        }
    }

    /**
     * The cars collected before login, synchronised to the account after it.
     */
    class UpdateCollectionLoginEvent {
        public List<String> clueIds;
        public List<String> collectedIds;

        public UpdateCollectionLoginEvent(List<String> clueIds) {
            this.clueIds = clueIds;
            // Both fields point at the same list, not copies. A change through one is seen through
            // the other, and a null argument leaves both null.
            this.collectedIds = clueIds;
        }
    }

    class ModelWithOneToast {
        public String toast;
    }

    class ModelAlivePhone implements Serializable {
        /**
         * Names the JSON key explicitly as "phone", the same as the field name, so renaming the
         * field does not change the key fastjson reads or writes.
         */
        @JSONField(name = "phone")
        public String phone;
    }
}
