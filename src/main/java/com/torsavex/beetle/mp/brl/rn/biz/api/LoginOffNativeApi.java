/*
 * Logs the user out for React Native and answers the callback only once the logout event arrives.
 * When nobody is logged in, execute answers at once. Otherwise it keeps the callback in
 * pendingCallback and calls IUserService.logout. The constructor registers the instance with the
 * event bus. onEventMainThread then answers the saved callback with an empty map when a
 * LogoutEvent is posted.
 */
package com.torsavex.beetle.mp.brl.rn.biz.api;

import com.torsavex.awesome.common.base.Common;
import com.torsavex.awesome.grn.core.GrnApiResponse;
import com.torsavex.awesome.grn.core.api.ICHDNativeApiInfo;
import com.torsavex.beetle.mp.bsal.api.IUserService;
import com.torsavex.beetle.mp.bsl.base.EventBusService;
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

@AutoService
public class LoginOffNativeApi implements ICHDNativeApiInfo {

    /**
     * Holds at most one waiting callback; a second execute before the event arrives replaces the
     * earlier one.
     */
    private Callback pendingCallback;

    @Override
    public boolean checkParams(ReadableMap params) {
        return LogUtil2.checkParams(this, params);
    }

    @Override
    public ICHDNativeApiInfo withContext(ReactApplicationContext reactApplicationContext) {
        // Instances made here also run the constructor, so they register with the event bus too.
        return new LoginOffNativeApi();
    }

    public LoginOffNativeApi() {
        // Registration must be in place before logout is called, because the answer arrives only
        // through the event.
        EventBusService.getInstance().registerIfAbsent(this);
    }

    @Override
    public void execute(ReadableMap readableMap, Callback callback) {
        // Checked before any state changes, so a logged-out user gets an empty success and nothing
        // is stored.
        if (!Common.getService(IUserService.class).getUserInfo().isLogin()) {
            WritableMap params = Arguments.createMap();
            GrnApiResponse.invokeSuccessWithData(callback, params);
            return;
        }
        IUserService service = Common.getService(IUserService.class);
        // Saved so the following logout event answers this callback.
        pendingCallback = callback;
        // The callback is saved before this call because with ThreadMode.MAIN the event can be
        // delivered synchronously when logout posts it on the main thread.
        service.logout();
    }

    @Override
    public void injectApis(HashMap hashMap) {
        LogUtil2.injectApis(this, hashMap);
    }

    @Override
    public String getName() {
        return "logoff";
    }

    /**
     * Events are delivered on the Android main thread. A LogoutEvent with no pending callback,
     * such as one from a logout started elsewhere, is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(IUserService.LogoutEvent event) {
        // The callback is cleared before use, so it is answered only once.
        if (pendingCallback != null) {
            Callback callback = pendingCallback;
            pendingCallback = null;
            WritableMap params = Arguments.createMap();
            GrnApiResponse.invokeSuccessWithData(callback, params);
        }
    }
}
