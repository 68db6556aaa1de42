/*
 * Bridge handler for showPrivacyView. It accepts any parameter string, passes a new
 * HybridService.ShowPrivacyViewEvent to the event bus service's register call, and answers at once
 * with status 0. Async mode and callback storage are both left to LogUtil2.
 */
package com.cylavik.h5.nativeapi;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torsavex.awesome.autoregister.annotation.AutoRegister;
import com.torsavex.awesome.autoregister.annotation.Target;
import com.torsavex.awesome.hybrid.nativeapi.IWebProxy;
import com.torsavex.awesome.hybrid.nativeapi.LogUtil2;
import com.torsavex.awesome.hybrid.nativeapi.Model;
import com.torsavex.awesome.hybrid.nativeapi.NativeApi;
import com.torsavex.awesome.hybrid.nativeapi.Response;
import com.torsavex.beetle.mp.bsl.base.EventBusService;
import com.torsavex.cylavik.bls.api.HybridService;

import java.util.Map;

/**
 * Description : 隐私弹窗
 */
@AutoRegister
@Target
public class ApiShowPrivacyView implements NativeApi {
    /**
     * Always returns true, so execute runs whatever the payload is, including null or an empty
     * string.
     */
    @Override
    public boolean checkParams(String s) {
        return true;
    }

    @Override
    public Response execute(Context context, @NonNull IWebProxy iWebProxy, String s, @Nullable String s1, @Nullable String s2, @Nullable Map<String, Object> map) {
        EventBusService.getInstance().register(new HybridService.ShowPrivacyViewEvent());

        // The status 0 reply is returned synchronously, and nothing later reports a different
        // status.
        return Response.success(new Result(0));
    }

    @Override
    public String getName() {
        return "showPrivacyView";
    }

    @Override
    public boolean isAsync() {
        return LogUtil2.isAsync(this);
    }

    @Override
    public void setCallback(ResponseCallback responseCallback) {
        LogUtil2.setCallback(this, responseCallback);
    }

    /**
     * Non-static inner class, so each Result keeps a reference to its enclosing handler. toString
     * builds the JSON by hand; for example, status 0 gives {"status":0}.
     */
    public class Result extends Model {
        public int status;

        public Result(int status) {
            this.status = status;
        }

        @Override
        public @NonNull
        String toString() {
            return "{\"status\":" + status + "}";
        }
    }
}
