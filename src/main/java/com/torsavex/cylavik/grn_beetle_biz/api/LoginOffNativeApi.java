/*
 * Logs the user out for "logoff" and answers once a UserService.LogoutEvent is posted. execute
 * stores the callback and calls logout. The main-thread handler then sends a success with null
 * data. As in the login API, each instance subscribes to the event bus in its constructor.
 */
package com.torsavex.cylavik.grn_beetle_biz.api;

import com.torsavex.galaxy.common.base.Common;
import com.torsavex.cylavik.android.rn.ICHDNativeApiInfo;
import com.torsavex.cylavik.mp.api.UserService;
import com.torsavex.cylavik.mp.base.EventBusService;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReadableMap;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LoginOffNativeApi implements ICHDNativeApiInfo {

    private Callback callback;
    @Override
    public void execute(ReadableMap map, Callback callback) {
        this.callback = callback;
        // No answer is sent here; the callback waits for the event.
        Common.getService(UserService.class).logout();
    }

    @Override
    public String getName() {
        return "logoff";
    }

    @Override
    public ICHDNativeApiInfo newInstance(ReactApplicationContext reactApplicationContext) {
        return new LoginOffNativeApi();
    }

    public LoginOffNativeApi(){
        EventBusService.getInstance().registerSafely(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(UserService.LogoutEvent logoutEvent) {
        // This runs for every LogoutEvent. The callback is cleared before use, so it is answered
        // only once, and an instance with no pending execute does nothing.
        if (callback != null) {
            Callback pending = callback;
            callback = null;
            ICHDNativeApiInfo.Companion.callbackSuccess(pending, 0,"" ,null);
        }
    }

}
