/*
 * Logs the user out on request from React Native. When no one is logged in, execute answers at
 * once with an empty map; otherwise it parks the callback, calls IUserService.logout, and replies
 * when a LogoutEvent reaches this instance on the main thread.
 */
package com.torsavex.beetle.mp.brl.rn.biz.common_business_api;

import com.torsavex.awesome.common.base.Common;
import com.torsavex.awesome.grn.api.business.GRnLogoutApi;
import com.torsavex.awesome.grn.core.GrnApiResponse;
import com.torsavex.awesome.grn.core.api.ICHDNativeApiInfo;
import com.torsavex.beetle.mp.bsal.api.IUserService;
import com.torsavex.beetle.mp.bsl.base.EventBusService;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReadableMap;
import com.google.auto.service.AutoService;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 请求退出登录
 */

@AutoService
public class LogoutNativeApi extends GRnLogoutApi {

    /**
     * Pending reply; if two executes arrive before the event, only the latest callback is kept.
     */
    private Callback callback;

    public LogoutNativeApi() {
        // Every instance, including each one made by withContext, registers itself so it can
        // receive LogoutEvent.
        EventBusService.getInstance().registerIfAbsent(LogoutNativeApi.this);
    }

    @Override
    public ICHDNativeApiInfo withContext(ReactApplicationContext context) {
        return new LogoutNativeApi();
    }

    @Override
    public void execute(ReadableMap params, Callback callback) {
        if (!Common.getService(IUserService.class).getUserInfo().isLogin()) {
            GrnApiResponse.invokeSuccessWithData(callback, Arguments.createMap());
            return;
        }
        this.callback = callback;
        Common.getService(IUserService.class).logout();
    }

    @Override
    public String getName() {
        return "logout";
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(IUserService.LogoutEvent logoutEvent) {
        if (callback != null) {
            // Cleared before invoking, so a later LogoutEvent cannot answer the same callback
            // twice.
            Callback pending = callback;
            callback = null;
            GrnApiResponse.invokeSuccessWithData(pending, Arguments.createMap());
        }
    }

}
