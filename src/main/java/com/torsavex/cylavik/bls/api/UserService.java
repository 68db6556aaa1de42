/*
 * Declares the shared user service: the Intent extra and config key names it uses, the numbered
 * login-source codes with their string lookup maps, and the calls for starting login, checking and
 * refreshing login state, and logging out. LoginSourceConfig numbers its sources from one counter
 * at class load and fills both maps in its static block. UserData holds the current user's fields,
 * and its login checks rest only on whether the token is empty. The small nested classes at the
 * end are event and payload types; they carry source codes, car id lists, a toast text or a phone
 * number.
 */
package com.torsavex.cylavik.bls.api;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;

import com.alibaba.fastjson.annotation.JSONField;
import com.torsavex.awesome.common.base.Service;
import com.torsavex.awesome.common.mvvm.model.Resource;
import com.torsavex.awesome.network.ext.Model;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;

/**
 * 公共库的通用服务接口：用户服务
 *
 */
public interface UserService extends Service {
    String PHONE = "phone";

    String DID_KEY = "did";
    /**
     * 是否在特定页面登录时使用弹窗样式 {@link Intent#getBooleanExtra(String, boolean)}
     */
    String USE_DIALOG_UI = "use_dialog_ui";
    /**
     * 是否只显示快捷登录界面 {@link Intent#getBooleanExtra(String, boolean)}
     */
    String IS_ONLY_QUICK_LOGIN = "is_only_quick_login";

    /**
     * 是否需要登录结果回调 {@link Intent#getBooleanExtra(String, boolean)}
     */
    String IS_NEED_RESULT_CALLBACK = "isNeedResultCallback";

    String LOGIN_EXTRA = "login_extra";

    String LOGIN_CUSTOM_SOURCE = "custom_source";

    /**
     * 登录失败返回值
     */
    int LOGIN_FAIL_CODE = -2005;

    /**
     * These two config keys, like Config_TermUrl and Config_PrivacyUrl below, hold strings equal
     * to their own constant names, so a lookup with the literal and a lookup with the constant
     * give the same key.
     */
    String Config_LoginStayMessage = "Config_LoginStayMessage";
    String Config_ShowStayDialogIntervalTime = "Config_ShowStayDialogIntervalTime";

    /**
     * 用于跟踪
     */
    String LOGIN_PER_PAGEKEY_FOR_TRACK = "per_pagekey";
    String LOGIN_P_MTI_FOR_TRACK = "p_mti";
    String LOGIN_FROM_FOR_TRACK = "login_from_for_track";
    String LOGIN_FROM_FOR_TRACK_MY = "my";
    String LOGIN_FROM_FOR_TRACK_COLLECT = "collect";

    String Config_TermUrl = "Config_TermUrl";

    String Config_PrivacyUrl = "Config_PrivacyUrl";

    /**
     * 来源的urlkey
     */
    class LoginSourceConfig {
        public static final String LOGIN_SOURCE_KEY = "LOGIN_SOURCE_KEY";

        /**
         * This is the only source code that is a compile-time constant, and it lies below the
         * counter's range, so it can never equal a generated code, since those start at 1011.
         */
        public static final int LOGIN_FROM_DEFAULT = 0;

        // 来源值依次递增分配
        private static volatile int loginFromSeed = 1010;

        /**
         * Pre-increment makes this first code 1011, then ASK_PRICE 1012, LOAN 1013 and so on in
         * the order of declaration. Inserting or moving a field renumbers every code after it.
         * These values are computed at class load rather than being constant expressions, so they
         * can't be used as switch case labels.
         */
        public final static int LOGIN_FROM_BOTTOM_ASK_PRICE = ++loginFromSeed;
        public final static int LOGIN_FROM_ASK_PRICE = ++loginFromSeed;
        public final static int LOGIN_FROM_LOAN = ++loginFromSeed;
        public final static int LOGIN_FROM_MY_FAVORITE = ++loginFromSeed;
        public final static int LOGIN_FROM_MY_BARGAIN = ++loginFromSeed;
        public final static int LOGIN_FROM_APPOINTMENT = ++loginFromSeed;
        public final static int LOGIN_FROM_MY_COMPARE = ++loginFromSeed;
        public final static int LOGIN_FROM_MY_SALE = ++loginFromSeed;
        public final static int LOGIN_FROM_MY_MESSAGE = ++loginFromSeed;
        public final static int LOGIN_FROM_MY_SUBSCRIBE = ++loginFromSeed;
        public final static int LOGIN_FROM_MY_LOGIN = ++loginFromSeed;
        public final static int LOGIN_FROM_MY_LOGIN_DEFAULT = ++loginFromSeed;
        public final static int LOGIN_FROM_MY_BUY = ++loginFromSeed;
        public final static int LOGIN_FROM_MY_SELL = ++loginFromSeed;
        public final static int LOGIN_FROM_MY_SERVICE = ++loginFromSeed;
        public final static int LOGIN_FROM_MY_DISCOUNT = ++loginFromSeed;
        public final static int LOGIN_FROM_BROWSE_RECORD_COLLECT = ++loginFromSeed;

        /**
         * The count continues with no gap across groups: seventeen codes come before this one, so
         * DETAIL_FAVORITE is 1028.
         */
        public final static int LOGIN_FROM_DETAIL_FAVORITE = ++loginFromSeed;
        public final static int LOGIN_FROM_DETAIL_BARGAIN = ++loginFromSeed;
        public final static int LOGIN_FROM_DETAIL_COMPARE = ++loginFromSeed;
        public final static int LOGIN_FROM_DETAIL_SALE = ++loginFromSeed;
        /**
         * 首页
         */
        public final static int LOGIN_FROM_INDEX_MESSAGE = ++loginFromSeed;
        public final static int LOGIN_FROM_DETAIL_SUBSCRIBE = ++loginFromSeed;
        public final static int LOGIN_FROM_DETAIL_SUBSIDY = ++loginFromSeed;
        public final static int LOGIN_FROM_DETAIL_FAVRABLE = ++loginFromSeed;
        public final static int LOGIN_FROM_LIST_COLLECT = ++loginFromSeed;
        public final static int LOGIN_FROM_LIST_FAVORITE = ++loginFromSeed;
        public final static int LOGIN_FROM_LIST_COMPARE = ++loginFromSeed;
        public final static int LOGIN_FROM_BUY_CAR_LIST_IM_HOOK = ++loginFromSeed;
        public final static int LOGIN_FROM_MY_PERSONAL_INFORMATION = ++loginFromSeed;
        public final static int LOGIN_FROM_MY_MAINTENANCEORDER = ++loginFromSeed;
        public final static int LOGIN_FROM_MY_SOON_SEE_CAR = ++loginFromSeed;
        public final static int LOGIN_FROM_APP_DETAIL_ACTIVES = ++loginFromSeed;

        /**
         * 视频直播
         */
        public final static int LOGIN_FROM_LIVE_VIDEO_CONSULT_CUSTOMER_SERVICE = ++loginFromSeed;
        public final static int LOGIN_FROM_LIVE_VIDEO_PURCHASE_CAR_PREFERENCE = ++loginFromSeed;
        public final static int LOGIN_FROM_VIDEO_LIVE_FRAGMENT = ++loginFromSeed;

        /**
         * 问答
         */
        public final static int LOGIN_FROM_QUESTION = ++loginFromSeed;

        /**
         * 车主关注添加车型
         */
        public static final int LOGIN_FROM_CAR_OWNER_ADD_CAR = ++loginFromSeed;
        /**
         * 直播预约
         */
        public final static int LOGIN_FROM_LIST_LIVE_APPOINTMENT_STATUS = ++loginFromSeed;
        /**
         * 店铺im
         */
        public final static int LOGIN_FROM_IM_STORE = ++loginFromSeed;

        /**
         * The maps are created here but filled only in the static block. That block comes after
         * every code field, so each code already holds its final value when the puts run. These
         * two declarations don't touch the counter, so their place among the codes doesn't shift
         * the numbering.
         */
        public static final HashMap<Integer, String> LOGIN_SOURCE_MAP = new HashMap<Integer, String>();
        public static final HashMap<String, Integer> MINE_LOGIN_SOURCE_MAP = new HashMap<String, Integer>();

        /**
         * The count carries on from LOGIN_FROM_IM_STORE, which is 1050, so this code is 1051.
         */
        public final static int LOGIN_FROM_SYS_PERMISSION_LIST_SERVICE = ++loginFromSeed;
        public final static int LOGIN_FROM_MAIN_TAB_MORE = ++loginFromSeed;
        public final static int LOGIN_FROM_LOGIN_OUT_POP_B = ++loginFromSeed;
        public final static int LOGIN_FROM_PERMISSION_GUIDE = ++loginFromSeed;
        public final static int LOGIN_FROM_LIST_CONTACT_AUTH = ++loginFromSeed;
        public final static int LOGIN_FROM_DETAIL_PRE_IMAGE_BOTTOM_BTN = ++loginFromSeed;
        public final static int LOGIN_FROM_VR_PAGE_IMEXT = ++loginFromSeed;
        public final static int LOGIN_FROM_VR_PAGE_IMINT = ++loginFromSeed;
        public final static int LOGIN_FROM_BUY_LIST_COUNSEL = ++loginFromSeed;
        public final static int LOGIN_FROM_QUERY_BIND_INFO = ++loginFromSeed;
        public final static int LOGIN_FROM_BIND_UNBIND = ++loginFromSeed;
        public final static int LOGIN_FROM_AUTO_SHOW_QUICK = ++loginFromSeed;
        public final static int LOGIN_FROM_MSG_LIST = ++loginFromSeed;
        public final static int LOGIN_FROM_OPEN_API_SERVICE = ++loginFromSeed;
        public final static int LOGIN_FROM_DETAIL_LIVE_WATCH = ++loginFromSeed;
        /**
         * 新用户自动弹窗入口
         */
        public final static int LOGIN_FROM_NEW_USER_AUTO_POP = ++loginFromSeed;
        public final static int LOGIN_FROM_LIST_OPERATION = ++loginFromSeed;
        // 视频列表收藏
        public final static int LOGIN_FROM_FEED_VIDEO_COLLECT = ++loginFromSeed;

        // 视频列表预约
        public final static int LOGIN_FROM_FEED_VIDEO_APPOINTMENT = ++loginFromSeed;
        // 车辆订阅
        public final static int LOGIN_FROM_CAR_ITEM_SUBSCRIBE = ++loginFromSeed;
        // 车辆取消订阅
        public final static int LOGIN_FROM_CAR_ITEM_UNSUBSCRIBE = ++loginFromSeed;
        public final static int LOGIN_FROM_CITY_IM = ++loginFromSeed;
        /**
         * 弹窗发放票据 loginFrom值
         */
        public final static int LOGIN_FROM_POP_DIALOG_GRANT_TICKET = ++loginFromSeed;

        public final static int LOGIN_FROM_H5_POP_DIALOG = ++loginFromSeed;
        /**
         * 开始咨询使用 loginFrom
         */
        public final static int LOGIN_FROM_START_CONSULT = ++loginFromSeed;

        /**
         * RN and FLUTTER are declared last, so a new code appended after them leaves every
         * existing value unchanged.
         */
        public final static int LOGIN_FROM_RN = ++loginFromSeed;

        public final static int LOGIN_FROM_FLUTTER = ++loginFromSeed;

        /**
         * The class holds only statics, and the private constructor keeps outside code from
         * creating instances.
         */
        private LoginSourceConfig() {
        }

        static {
            // Both maps are filled once when the class loads. They don't read each other, so the
            // order of these two calls doesn't matter.
            getMineLoginSourceMap();
            getLoginSourceMap();
        }

        /**
         * Puts every pair into the shared static LOGIN_SOURCE_MAP and returns that same instance,
         * so callers can see and change the static map. A later call puts the same pairs again,
         * and the size stays the same. A code with no pair here, such as LOGIN_FROM_RN, gives null
         * from get.
         */
        public static HashMap<Integer, String> getLoginSourceMap() {
            LOGIN_SOURCE_MAP.put(LOGIN_FROM_DEFAULT, "login_default");
            LOGIN_SOURCE_MAP.put(LOGIN_FROM_ASK_PRICE, "detail_askprice");
            LOGIN_SOURCE_MAP.put(LOGIN_FROM_BOTTOM_ASK_PRICE, "detail_bottom_askprice");
            LOGIN_SOURCE_MAP.put(LOGIN_FROM_LOAN, "detail_loan");
            LOGIN_SOURCE_MAP.put(LOGIN_FROM_MY_FAVORITE, "my_favorite");
            LOGIN_SOURCE_MAP.put(LOGIN_FROM_DETAIL_FAVORITE, "detail_favorite");
            LOGIN_SOURCE_MAP.put(LOGIN_FROM_MY_BARGAIN, "my_bargain");
            LOGIN_SOURCE_MAP.put(LOGIN_FROM_DETAIL_BARGAIN, "detail_bargain");
            LOGIN_SOURCE_MAP.put(LOGIN_FROM_DETAIL_SUBSIDY, "detail_subsidy");
            LOGIN_SOURCE_MAP.put(LOGIN_FROM_DETAIL_FAVRABLE, "detail_favrable");
            LOGIN_SOURCE_MAP.put(LOGIN_FROM_APPOINTMENT, "appointment");
            LOGIN_SOURCE_MAP.put(LOGIN_FROM_MY_COMPARE, "my_compare");
            LOGIN_SOURCE_MAP.put(LOGIN_FROM_DETAIL_COMPARE, "detail_compare");
            LOGIN_SOURCE_MAP.put(LOGIN_FROM_MY_SALE, "my_sale");
            LOGIN_SOURCE_MAP.put(LOGIN_FROM_DETAIL_SALE, "detail_sale");
            LOGIN_SOURCE_MAP.put(LOGIN_FROM_MY_MESSAGE, "my_message");
            LOGIN_SOURCE_MAP.put(LOGIN_FROM_INDEX_MESSAGE, "index_message");
            LOGIN_SOURCE_MAP.put(LOGIN_FROM_MY_SUBSCRIBE, "my_subscribe");
            // The detail subscribe code maps to plain "subscribe". The mine map sends the same
            // string to LOGIN_FROM_MY_SUBSCRIBE, so the two maps are not inverses of each other.
            LOGIN_SOURCE_MAP.put(LOGIN_FROM_DETAIL_SUBSCRIBE, "subscribe");
            LOGIN_SOURCE_MAP.put(LOGIN_FROM_MY_LOGIN, "my_login");
            LOGIN_SOURCE_MAP.put(LOGIN_FROM_MY_BUY, "my_buy");
            LOGIN_SOURCE_MAP.put(LOGIN_FROM_MY_SELL, "my_sell");
            LOGIN_SOURCE_MAP.put(LOGIN_FROM_MY_SERVICE, "my_service");
            LOGIN_SOURCE_MAP.put(LOGIN_FROM_MY_DISCOUNT, "my_discount");
            //直播间-咨询客服
            LOGIN_SOURCE_MAP.put(LOGIN_FROM_LIVE_VIDEO_CONSULT_CUSTOMER_SERVICE, "Customer_Button");
            //直播间-购车优惠
            LOGIN_SOURCE_MAP.put(LOGIN_FROM_LIVE_VIDEO_PURCHASE_CAR_PREFERENCE, "Discount_Button");
            //直播间-评论
            LOGIN_SOURCE_MAP.put(LOGIN_FROM_VIDEO_LIVE_FRAGMENT, "Comment_Entrance");
            //问答
            LOGIN_SOURCE_MAP.put(LOGIN_FROM_QUESTION, "detail_question");
            //车主添加车型
            LOGIN_SOURCE_MAP.put(LOGIN_FROM_CAR_OWNER_ADD_CAR, "car_owner_add_car");
            return LOGIN_SOURCE_MAP;
        }

        /**
         * Works in the opposite direction, from an entry key string to a source code. Like the
         * other getter, it writes into the shared static instance and returns it, so repeated
         * calls leave the size unchanged.
         */
        public static HashMap<String, Integer> getMineLoginSourceMap() {
            MINE_LOGIN_SOURCE_MAP.put("buyorder", LOGIN_FROM_MY_BUY);
            MINE_LOGIN_SOURCE_MAP.put("saleorder", LOGIN_FROM_MY_SELL);
            MINE_LOGIN_SOURCE_MAP.put("collection", LOGIN_FROM_MY_FAVORITE);
            MINE_LOGIN_SOURCE_MAP.put("subscribe", LOGIN_FROM_MY_SUBSCRIBE);
            MINE_LOGIN_SOURCE_MAP.put("reduction", LOGIN_FROM_MY_SALE);
            MINE_LOGIN_SOURCE_MAP.put("compare", LOGIN_FROM_MY_COMPARE);
            MINE_LOGIN_SOURCE_MAP.put("service", LOGIN_FROM_MY_SERVICE);
            MINE_LOGIN_SOURCE_MAP.put("coupon", LOGIN_FROM_MY_DISCOUNT);
            MINE_LOGIN_SOURCE_MAP.put("bargain", LOGIN_FROM_MY_BARGAIN);
            // These last three codes have no pair in LOGIN_SOURCE_MAP, so turning them back into a
            // string gives null.
            MINE_LOGIN_SOURCE_MAP.put("personal_information", LOGIN_FROM_MY_PERSONAL_INFORMATION);
            MINE_LOGIN_SOURCE_MAP.put("soon_see_car", LOGIN_FROM_MY_SOON_SEE_CAR);
            MINE_LOGIN_SOURCE_MAP.put("maintenanceorder", LOGIN_FROM_MY_MAINTENANCEORDER);
            return MINE_LOGIN_SOURCE_MAP;
        }

    }

    /**
     * 获取登录信息
     */
    String getLoginInfo(Context context);

    /**
     * 判断用户是否已经登录
     *
     */
    boolean isLoggedIn();

    /**
     * loginFrom is an int source code of the kind defined in LoginSourceConfig. The listener type
     * has one success callback and one failure callback, and neither carries any data.
     */
    void loginWithListener(Activity activity, int loginFrom, LoginResultListener listener);

    /**
     * 验证码登录activity，登录相关数据广播，登录失败需要在onActivityResult中添加业务逻辑，必须在startActivityForResult基础上使用
     *
     * @param activity    activity
     * @param requestCode 请求码
     * @param from        来源
     */
    void startLoginActivity(Activity activity, int requestCode, String from);

    /**
     * Takes a request code as startLoginActivity does, but no source string.
     */
    void startLogin(Activity mActivity, int requestCode);

    void notifyLogout();

    /**
     * Neither callback passes a user or a reason, so after onLoginSuccess the caller has to read
     * state through calls such as getUserData or getToken.
     */
    interface LoginResultListener {
        void onLoginSuccess();

        void onLoginFail();
    }

    /**
     * 刷新
     */
    void refreshUserState();

    /**
     * 获取登录token
     */
    String getToken();

    UserData getUserData();

    String getDid();

    void setDid(String did);

    void setPhone(String phone);

    void saveUserCredentials(String phone, String token);

    /**
     * Every field starts as an empty string or false rather than null, and each is volatile, so a
     * write on one thread is visible to later reads on other threads. Separate fields are still
     * written one at a time, not together as one atomic update.
     */
    class UserData {

        public volatile String phone = "";

        public volatile String phoneMask = "";

        public volatile String token = "";

        @Deprecated
        public volatile String userId = "";

        public volatile String newUserId = "";

        public volatile String phoneEncrypt = "";

        public volatile boolean isRegistered = false;

        public volatile String expiresIn = "";

        public volatile String infoUrl = "";
        // 机构用户id
        public volatile String orgUserId = "";

        public volatile String orgDeptId = "";

        /**
         * TextUtils.isEmpty treats both null and "" as empty, so a token set to null also reads as
         * absent.
         */
        public boolean hasToken() {
            return !TextUtils.isEmpty(token);
        }

        /**
         * Signed in means a token is stored.
         */
        public boolean isLogin() {
            return !TextUtils.isEmpty(token);
        }

        /**
         * This just delegates to isLogin, so hasToken, isLogin and isLoggedIn always agree for any
         * token value.
         */
        public boolean isLoggedIn() {
            return isLogin();
        }

        /**
         * Whether the home floors wait for the home channel's experiment result (HomeAbLoadEvent)
         * before they load; the user data carries no experiment that asks for it, so they never
         * wait.
         */
        public boolean needWaitAb() {
            return false;
        }

    }

    int getSource();

    void logout();

    void clearLoginData();

    void quickLogin(Activity activity, String phoneNumber, Observer<Resource> observer);

    /**
     * 是否可用一键登录
     */
    boolean isQuickLoginEnabled();

    // 拉取用户状态保活弹窗信息
    void requestLoginStayNotice(Observer<Resource<Model<ModelWithOneToast>>> observer);

    void showLoginStayDialog();

    void handleLoginResult(Activity mActivity, @NonNull Intent data);

    class OrgInfoEvent {
    }

    class LogoutFailEvent {
    }

    class LoginCancelEvent {
        /**
         * Holds the source code whose login was cancelled, so a receiver can tell which entry
         * point dropped out.
         */
        public int mLoginFrom;

        public LoginCancelEvent(int loginFrom) {
            mLoginFrom = loginFrom;
        }
    }

    class ModelWithOneToast {
        /**
         * This is the payload type that requestLoginStayNotice's observer gets, wrapped as
         * Resource<Model<ModelWithOneToast>>.
         */
        public String toast;
    }


    class UpdateSubscribeLoginEvent {
        public List<String> mCarIds;

        public UpdateSubscribeLoginEvent(List<String> carIds) {
            // Stores the caller's list reference without copying it, so later changes to that list
            // show through the event.
            mCarIds = carIds;
        }
    }


    class BeforLogRequestEvent {
    }

    class ModelAlivePhone implements Serializable {
        /**
         * fastjson binds the JSON key phone to this field through the annotation. Being
         * Serializable lets the object go through Java serialization, for example as an Intent
         * extra.
         */
        @JSONField(name = "phone")
        public String phone;
    }

    class UpdateCollectionLoginEvent {
        public List<String> mCarIds;

        public UpdateCollectionLoginEvent(List<String> carIds) {
            // Like the subscribe event, this keeps the caller's list reference rather than a copy.
            mCarIds = carIds;
        }
    }
}
