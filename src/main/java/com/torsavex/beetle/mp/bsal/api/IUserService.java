/*
 * Declares the user-session service: it reads and stores UserInfo, gets and sets the token,
 * handles logout, and opens a login screen with an int origin code. It also defines the event
 * classes for login, logout, kick-out and dealer selection, route and page constants, and int
 * login-state codes. UserInfo works out login state and a masked phone tail from its own fields.
 * The default showLogin turns a text origin into the int overload.
 */
package com.torsavex.beetle.mp.bsal.api;

import android.content.Context;
import android.text.TextUtils;

import com.torsavex.awesome.common.base.Service;

import java.io.Serializable;
import java.util.Map;

public interface IUserService extends Service {

    String USER_BUYER = "buyer";
    String USER_SELLER = "seller";

    interface GetIdCallBack {
        void onSuccess();

        void onFailure(int code, String msg);
    }

    class AutoLoginEvent {

    }

    class LoginEvent implements Serializable {
        /**
         * Fixed serial id for this event class, which is sent as Serializable.
         */
        private static final long serialVersionUID = 1L;
        public int mLoginFrom;
        public Map<String, Object> extra;

        /**
         * Leaves mLoginFrom at 0 and extra at null, and callers set them afterwards if needed.
         */
        public LoginEvent() {
        }

        public LoginEvent(int loginFrom) {
            mLoginFrom = loginFrom;
        }
    }

    class LogoutEvent {

    }

    class SelectDealerEvent {
    }

    /**
     * tag is fixed at construction, while type is a public mutable int that defaults to 0 until it
     * is assigned.
     */
    class UserKickoutEvent {
        public int type;
        public final String tag;

        public UserKickoutEvent(String tag) {
            this.tag = tag;
        }
    }

    class PathConstants {
        public static final String PATH_LOGIN_PHONE = "/uc/login/phone";
        public static final String PATH_LOGIN_SSO = "/sso/login";
        public static final String PARAM_FROM_PATH = "fromPath";

        public static final String PAGE_LOGIN = "LoginPage";
        public static final String PATH_USERCENTER_LOGIN_FRAGMENT = "/uc/login/fragment";
    }

    /**
     * Int login outcome codes from 0 to 3.
     */
    class LoginStateConstants {
        public static final int SUCCESS = 0;
        public static final int FAIL = 1;
        public static final int CANCEL = 2;
        public static final int LOGOUT = 3;
    }

    class UserInfo implements Serializable {

        public String token;
        public String extra;
        public String email;
        public String phone;
        public String phoneEncrypt;
        public String isEhr;
        public String phoneMask = "";
        //保存一些扩展信息
        public String extraUserInfo;
        public String chdUserId;
        public String fullName;
        public String userId;
        public String personType;
        public String userName;

        /**
         * Login state depends only on the token: a null or empty token counts as logged out,
         * whatever the other fields hold.
         */
        public boolean isLogin() {
            return !TextUtils.isEmpty(token);
        }

        /**
         * Reads the masked phone, not phone. For example, "138****5678" gives "5678", while an
         * empty value, null, or fewer than four characters gives "".
         */
        public String lastFourNumber() {
            String maskPhone = phoneMask;
            if (TextUtils.isEmpty(maskPhone) || maskPhone.length() < 4) {
                return "";
            } else {
                return maskPhone.substring(maskPhone.length() - 4);
            }
        }
    }


    /**
     * 获取用户信息
     *
     * @return
     */
    UserInfo getUserInfo();


    /**
     * 设置登录后的用户信息
     */
    void setUserInfo(UserInfo userInfo);

    String getPhoneNumber();

    void setToken(String token);

    String getToken();

    void logout();

    void showLogin(int loginFrom, Context context);

    /**
     * loginFrom given as text (e.g. from the global config); text that is not a number counts as 0.
     */
    default void showLogin(String loginFrom, Context context) {
        // Falls back to 0 when parsing throws, so "3" gives 3, while "abc", "" or null all give 0.
        int from = 0;
        try {
            from = Integer.parseInt(loginFrom);
        } catch (Exception ignore) {
        }
        showLogin(from, context);
    }
}
