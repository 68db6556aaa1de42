/*
 * Starts the login flow for "login" and answers later, when a UserService.LoginEvent arrives on
 * the main thread. execute keeps the callback and calls UserService.login with the current
 * activity from Common. The event handler then reads userId and token and sends them back. Each
 * instance registers itself with the event bus in its constructor, so every object made by
 * newInstance listens for login events.
 */
package com.torsavex.cylavik.grn_beetle_biz.api;

import com.torsavex.galaxy.common.base.Common;
import com.torsavex.cylavik.android.rn.ICHDNativeApiInfo;
import com.torsavex.cylavik.mp.api.UserService;
import com.torsavex.cylavik.mp.base.EventBusService;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableMap;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LoginNativeApi implements ICHDNativeApiInfo {

    private ReadableMap map;
    private Callback callback;


    @Override
    public void execute(ReadableMap map, Callback callback) {
        this.map = map;
        this.callback =callback;
        // The callback is not answered here; if no LoginEvent arrives, it is never called.
        Common.getService(UserService.class).login(Common.getInstance().getCurrentActivity(), UserService.LoginSourceConfig.REACT_NATIVE);
    }

    @Override
    public String getName() {
        return "login";
    }

    @Override
    public ICHDNativeApiInfo newInstance(ReactApplicationContext reactApplicationContext) {
        return new LoginNativeApi();
    }

    public LoginNativeApi(){
        EventBusService.getInstance().registerSafely(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(UserService.LoginEvent loginEvent) {
        // A LoginEvent that arrives before execute runs is ignored. The callback is cleared once
        // answered, so a later event does not call it again.
        if(callback != null){
            Callback pending = callback;
            callback = null;
            WritableMap data = Arguments.createMap();
            // The values are read when the event arrives, so they reflect UserService after the
            // login.
            data.putString("userId", Common.getService(UserService.class).getUserInfo().userId);
            data.putString("token", Common.getService(UserService.class).getUserInfo().token);
            ICHDNativeApiInfo.Companion.callbackSuccess(pending, 0,"" ,data);
        }
    }



}
