package com.torsavex.awesome.uc;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.util.SparseArray;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;

/**
 * Entry of the user center: holds the configuration, the logged-in user, and starts a login flow
 * by handing the request to the Login registered for its mode (1 one-key, 2 phone and SMS code,
 * 3 WeChat). The login pages hand their input to the flow of their mode through putLoginValue.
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
    /** Third-party logins by name. */
    private final Map<String, Login> thirdParties = new HashMap<>();
    private Login current;
    private UserInfo userInfo = new UserInfo();

    private UserCenter() {
    }

    /**
     * Takes the configuration and its signed-in user, registers the login flows and lets the pages
     * that the ui component observes hear the running flow.
     */
    public void init(Config config) {
        this.config = config;
        context = config.application;
        enabled = config.enabled;
        updateUserInfo(config.userInfo);
        logins.put(1, LoginImplJianYan.getInstance());
        logins.put(2, LoginImplNormal.getInstance());
        logins.put(3, LoginImplWeixin.getInstance());
        thirdParties.put("weixin", LoginImplWeixin.getInstance());
        config.application.registerActivityLifecycleCallbacks(pageObserver);
    }

    /**
     * Starts the login flows' SDKs (the one-key login's pre-fetch).
     */
    public void initLogins() {
        for (int i = 0; i < logins.size(); i++) {
            logins.valueAt(i).init(config.application);
        }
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
     * Forgets the signed-in user.
     */
    public void clearSession() {
        userInfo = new UserInfo();
    }

    /**
     * Starts the login flow of request.mode; the previous flow is cleared first. Without a Login
     * for that mode the observer gets status -1 at once.
     */
    public void login(Activity activity, Request request, Observer<Response> observer) {
        start(activity, request != null ? logins.get(request.mode) : null, request, observer);
    }

    /**
     * Binds the third-party account that request.thirdParty names to the signed-in user, through
     * that login's flow.
     */
    public void bindThirdParty(Activity activity, Request request, Observer<Response> observer) {
        start(activity, request != null ? thirdParties.get(request.thirdParty) : null, request, observer);
    }

    private void start(Activity activity, Login login, Request request, Observer<Response> observer) {
        if (current != null) {
            current.clear();
            current = null;
        }
        this.activity = activity;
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
     * Hands a login page's input (an event and its value) to the flow of the given mode.
     */
    public void putLoginValue(int mode, String event, Object value) {
        Login login = logins.get(mode);
        if (login != null) {
            login.handleEvent(event, value);
        }
    }

    /**
     * Relaunches the flow of the given mode in another mode.
     */
    public void setLoginState(int mode, int newMode) {
        Login login = logins.get(mode);
        if (login != null) {
            login.retry(newMode);
        }
    }

    /**
     * Hands a request about the user's third-party account (e.g. "wx_query_bind_info") to the
     * third-party login of that name; the observer hears its progress and result.
     */
    public void requestThirdParty(String thirdParty, String event, Observer<Response> observer) {
        Login login = thirdParties.get(thirdParty);
        if (login != null) {
            login.handleEvent(event, observer);
        }
    }

    /**
     * Renews the signed-in user's session: 50000 when renewed (the user info is updated), 50001
     * when the server refuses the session, 50002 when the request fails. Nothing happens for a
     * guest.
     */
    public void refreshToken(Observer<Response> observer) {
        if (!isLogin()) return;
        Observer<HttpResult<UserInfo>> callback = result -> onRefreshResult(result, observer);
        Network.getInstance().refreshToken(userInfo.token, config.clientId).enqueue(new Callback<HttpResult<UserInfo>>() {
            @Override
            public void onResponse(Call<HttpResult<UserInfo>> call, retrofit2.Response<HttpResult<UserInfo>> response) {
                Utils.dispatchResult(response, null, callback);
            }

            @Override
            public void onFailure(Call<HttpResult<UserInfo>> call, Throwable t) {
                Utils.dispatchResult(null, t, callback);
            }
        });
    }

    private void onRefreshResult(HttpResult<UserInfo> result, Observer<Response> observer) {
        Response response = new Response();
        if (result.code == 0) {
            updateUserInfo(result.data);
            response.status = 50000;
        } else if (result.code == -1 || result.code == -2) {
            response.status = 50002;
        } else {
            clearSession();
            response.status = 50001;
        }
        observer.onChanged(response);
    }

    /**
     * Signs the user out on the server: 30000 when the request starts, 30001 when signed out (the
     * session is cleared), 30002 on failure, with the error ("logout" + code) as extra.
     */
    public void logout(Observer<Response> observer) {
        requestSessionEnd(Network.getInstance().logout(userInfo.token), 30000, "logout", observer);
    }

    /**
     * Closes the user's account: 40000, 40001 and 40002 as for logout, error "logoff" + code.
     */
    public void logoff(Observer<Response> observer) {
        requestSessionEnd(Network.getInstance().logoff(userInfo.token), 40000, "logoff", observer);
    }

    private void requestSessionEnd(Call<HttpResult<String>> call, int start, String error, Observer<Response> observer) {
        Response response = new Response();
        response.status = start;
        observer.onChanged(response);
        Observer<HttpResult<String>> callback = result -> {
            if (result.code == 0) {
                clearSession();
                response.status = start + 1;
                response.extra = null;
            } else {
                response.status = start + 2;
                response.extra = new Response.Extra(error + result.code, result.message);
            }
            observer.onChanged(response);
        };
        call.enqueue(new Callback<HttpResult<String>>() {
            @Override
            public void onResponse(Call<HttpResult<String>> call, retrofit2.Response<HttpResult<String>> response) {
                Utils.dispatchResult(response, null, callback);
            }

            @Override
            public void onFailure(Call<HttpResult<String>> call, Throwable t) {
                Utils.dispatchResult(null, t, callback);
            }
        });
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

    /**
     * A page that the ui component observes hears the running flow's results while it lives.
     */
    @SuppressWarnings("unchecked")
    private final Application.ActivityLifecycleCallbacks pageObserver = new Application.ActivityLifecycleCallbacks() {
        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            UiComponent uiComponent = config.uiComponent;
            Login login = current;
            if (uiComponent != null && login != null && uiComponent.shouldObserve(activity)
                    && activity instanceof LifecycleOwner && activity instanceof Observer) {
                login.liveData.observe((LifecycleOwner) activity, (Observer<Response>) activity);
            }
        }

        @Override
        public void onActivityStarted(Activity activity) {
        }

        @Override
        public void onActivityResumed(Activity activity) {
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
        }
    };

    public static class Config {
        public Application application;
        /** Logging of the user center. */
        public boolean enabled;
        public int environment;
        public String channel;
        /** The signed-in user the app restored, taken over at init. */
        public UserInfo userInfo;
        public Tracker tracker;
        public Provider<String> deviceIdProvider;
        /** The login pages. */
        public UiComponent uiComponent;
        /** The app's client id that the sign-in requests carry. */
        public String clientId;
        /** Whether the login page's agreement box starts checked. */
        public Boolean agreeChecked = false;
        /** Debug mode shows the debug entries of the login pages. */
        public boolean debugMode;
        /** With disaster recovery open, requests go to disasterRecoveryHost instead. */
        public boolean isDisasterRecoveryOpen;
        public String disasterRecoveryHost;

        public static class Builder {
            private final Config config = new Config();

            public Builder(Application application) {
                config.application = application;
            }

            public Builder setEnabled(boolean enabled) {
                config.enabled = enabled;
                return this;
            }

            public Builder setEnvironment(int environment) {
                config.environment = environment;
                return this;
            }

            public Builder setChannel(String channel) {
                config.channel = channel;
                return this;
            }

            public Builder setUserInfo(UserInfo userInfo) {
                config.userInfo = userInfo;
                return this;
            }

            public Builder setTracker(Tracker tracker) {
                config.tracker = tracker;
                return this;
            }

            public Builder setDeviceIdProvider(Provider<String> deviceIdProvider) {
                config.deviceIdProvider = deviceIdProvider;
                return this;
            }

            public Builder setUiComponent(UiComponent uiComponent) {
                config.uiComponent = uiComponent;
                return this;
            }

            public Config build() {
                return config;
            }
        }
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
