package com.torsavex.awesome.uc;

import android.app.Activity;
import android.content.Context;
import android.util.SparseArray;

import androidx.lifecycle.Observer;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * Entry of the user center: holds the configuration, the logged-in user, and starts a login flow
 * by handing the request to the Login registered for its mode.
 */
public class UserCenter {

    /** Logging switch read by LogHelper. */
    public static boolean enabled;
    /** Debug switch; debug builds mark the login UI. */
    public static boolean debug;

    private static final UserCenter INSTANCE = new UserCenter();

    public static UserCenter getInstance() {
        return INSTANCE;
    }

    public Context context;
    /** Activity of the running login flow. */
    public Activity activity;
    public Config config = new Config();
    /** Login flows by request mode. */
    final SparseArray<Login> logins = new SparseArray<>();
    private Login current;
    private UserInfo userInfo = new UserInfo();

    private UserCenter() {
    }

    public Config getConfig() {
        return config;
    }

    public UserInfo getUserInfo() {
        return userInfo;
    }

    public boolean isLogin() {
        return userInfo != null && userInfo.token != null && !userInfo.token.isEmpty();
    }

    public void updateUserInfo(UserInfo info) {
        userInfo = info != null ? info : new UserInfo();
    }

    /**
     * Starts the login flow of request.mode; the previous flow is cleared first. Without a Login
     * for that mode the observer gets code -1 at once.
     */
    public void login(Activity activity, Request request, Observer<Response> observer) {
        if (current != null) {
            current.clear();
            current = null;
        }
        this.activity = activity;
        Login login = request != null ? logins.get(request.mode) : null;
        if (login == null) {
            Response response = new Response();
            response.request = request;
            observer.onChanged(response);
            return;
        }
        current = login;
        login.attach(activity, request, observer);
    }

    /**
     * Sends a tracking event to the configured tracker; params are key/value pairs.
     */
    public void track(int type, Object... params) {
        Tracker tracker = config.tracker;
        if (tracker == null) return;
        Map<String, Object> map = new HashMap<>();
        for (int i = 0; i + 1 < params.length; i += 2) {
            if (params[i] != null && params[i + 1] != null) map.put(String.valueOf(params[i]), params[i + 1]);
        }
        tracker.track(String.valueOf(type), map);
    }

    public static class Config {
        public Tracker tracker;
    }

    /**
     * The logged-in user's session.
     */
    public static class UserInfo implements Serializable {
        public String userId;
        public String userIdShort;
        public String phone;
        public String phoneEncrypt;
        public String phone_x;
        public String token;
        public boolean isRegistered;
        public long expiresInterval;
        public long createTime;
    }
}
