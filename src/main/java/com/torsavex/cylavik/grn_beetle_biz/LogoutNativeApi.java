/*
 * Native API named "logout" that JavaScript can call to sign the current user out. execute stores
 * the callback and starts the logout. The callback is answered later, when the event bus delivers
 * a UserService.LogoutEvent on the main thread, not when the logout call returns.
 */
package com.torsavex.cylavik.grn_beetle_biz;

import androidx.annotation.NonNull;

import com.torsavex.galaxy.common.base.Common;
import com.torsavex.galaxy.common.mvvm.model.Resource;
import com.torsavex.galaxy.common.mvvm.viewmodel.BaseObserver;
import com.torsavex.cylavik.android.rn.ICHDNativeApiInfo;
import com.torsavex.cylavik.mp.api.UserService;
import com.torsavex.cylavik.mp.base.EventBusService;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReadableMap;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LogoutNativeApi implements ICHDNativeApiInfo {

    /**
     * Holds the callback from the latest execute until a logout event answers it; a later execute
     * replaces one that has not been answered.
     */
    private Callback callback;

    public LogoutNativeApi() {
        // Each instance, including those made by newInstance, subscribes to the bus when it is
        // constructed.
        EventBusService.getInstance().registerSafely(this);
    }

    @Override
    public void execute(ReadableMap params, Callback callback) {
        this.callback = callback;

        // When no user is logged in, the callback is kept but nothing is started, so it is
        // answered only if some later LogoutEvent arrives.
        if (!Common.getService(UserService.class).getUserInfo().isLogin()) {
            return;
        }
        Common.getService(UserService.class).logout(Common.getInstance().getCurrentActivity(), new BaseObserver<Resource>() {
            @Override
            protected void onValue(@NonNull Resource stringResource) {
                int status = stringResource.status;
            }
        });
    }

    @Override
    public String getName() {
        return "logout";
    }

    @Override
    public ICHDNativeApiInfo newInstance(ReactApplicationContext reactContext) {
        return new LogoutNativeApi();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(UserService.LogoutEvent event) {
        // The callback is cleared before use, so it is answered only once.
        if (callback != null) {
            Callback pending = callback;
            callback = null;
            Companion.callbackSuccess(pending, 0, "", null);
        }
    }

}
