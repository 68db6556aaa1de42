/*
 * Adds the boolean flag isImPage to the argument bundle and never blocks. check always returns
 * true, and intercept forwards to check, so one object answers the same way through both
 * interceptor interfaces it implements. Neither method reads the action, key or context it
 * receives.
 */
package com.torsavex.cylavik.bl.customer.communicate.im.interceptor;

import android.content.Context;
import android.os.Bundle;

import com.torsavex.awesome.autoregister.annotation.AutoRegister;
import com.torsavex.awesome.autoregister.annotation.Target;
import com.torsavex.beetle.mp.bsal.api.IRouterService;
import com.torsavex.cylavik.mp.api.OpenAPIService;

@AutoRegister
@Target
public class DealerImChatInterceptor implements IRouterService.BaseCheckInterceptor, OpenAPIService.AbCheckInterceptor {

    /**
     * The name is a fixed route-style path string and is the only value here that tells this
     * interceptor apart from others.
     */
    @Override
    public String getName() {
        return "/im/chat/detail";
    }

    @Override
    public boolean check(String action, Bundle arguments, Context context) {
        // A null bundle is replaced by a fresh local one so the putBoolean below cannot throw.
        if (arguments == null) {
            arguments = new Bundle();
        }
        arguments.putBoolean("isImPage", true);
        return true;
    }

    /**
     * The older open-api registry (ARouterInterceptorConfig) asks through intercept; it answers as check.
     */
    @Override
    public boolean intercept(String key, Bundle bundle, Context context) {
        return check(key, bundle, context);
    }
}
