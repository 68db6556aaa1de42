/*
 * Starts the login flow for a React Native "login" request and answers later, when an
 * IUserService.LoginEvent arrives on the EventBus. Each instance registers itself as a subscriber
 * in its constructor, execute saves the callback, and the main-thread handler replies with the
 * current user's id and token. execute must run before the event for a reply to be sent.
 */
package com.torsavex.cylavik.bls.rn.api;

import com.torsavex.awesome.common.base.Common;
import com.torsavex.awesome.grn.core.GrnApiResponse;
import com.torsavex.awesome.grn.core.api.ICHDNativeApiInfo;
import com.torsavex.beetle.mp.bsal.api.IUserService;
import com.torsavex.beetle.mp.bsl.base.EventBusService;
import com.torsavex.cylavik.bls.api.UserService;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableMap;
import com.google.auto.service.AutoService;

import java.util.HashMap;

import com.torsavex.awesome.grn.core.api.LogUtil2;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 打开登录界面
 *
 */
@AutoService
public class LoginNativeApi implements ICHDNativeApiInfo {

    private ReadableMap requestMap;
    /**
     * Holds the pending request's callback between execute and the matching LoginEvent.
     */
    private Callback callback;

    public LoginNativeApi() {
        // Registering here means every instance made by withContext is subscribed before execute
        // can start a login.
        EventBusService.getInstance().registerIfAbsent(this);
    }

    @Override
    public String getName() {
        return "login";
    }

    @Override
    public boolean checkParams(ReadableMap requestParams) {
        return LogUtil2.checkParams(this, requestParams);
    }

    @Override
    public ICHDNativeApiInfo withContext(ReactApplicationContext reactContext) {
        return new LoginNativeApi();
    }

    @Override
    public void injectApis(HashMap s) {
        LogUtil2.injectApis(this, s);
    }

    @Override
    public void execute(ReadableMap requestParams, Callback callback) {
        this.requestMap = requestParams;
        this.callback = callback;
        // The login screen is opened on the activity Common reports as current, tagged with the
        // LOGIN_FROM_RN source.
        Common.getService(UserService.class).startLogin(Common.getInstance().getCurrentActivity(), UserService.LoginSourceConfig.LOGIN_FROM_RN);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(IUserService.LoginEvent event) {
        // A null callback means execute has not run on this instance, so events that arrive before
        // a request are ignored. The callback is cleared once answered, so a later LoginEvent
        // does not invoke it again.
        if (callback != null) {
            Callback pending = callback;
            callback = null;
            WritableMap map = Arguments.createMap();
            // The event's contents are not inspected: any LoginEvent yields a success whose userId
            // and token come from getUserInfo() at that moment.
            map.putString("userId", Common.getService(IUserService.class).getUserInfo().userId);
            map.putString("token", Common.getService(IUserService.class).getUserInfo().token);
            GrnApiResponse.invokeSuccessWithData(pending, map);
        }
    }

}
