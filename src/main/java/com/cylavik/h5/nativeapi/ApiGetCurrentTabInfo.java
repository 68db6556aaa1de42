/*
 * Replies to getCurrentTabInfo with the name and index of the current tab, both read from
 * TabInfoService in one synchronous call.
 */
package com.cylavik.h5.nativeapi;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torsavex.awesome.autoregister.annotation.AutoRegister;
import com.torsavex.awesome.autoregister.annotation.Target;
import com.torsavex.awesome.common.base.Common;
import com.torsavex.awesome.hybrid.nativeapi.IWebProxy;
import com.torsavex.awesome.hybrid.nativeapi.Model;
import com.torsavex.awesome.hybrid.nativeapi.NativeApi;
import com.torsavex.awesome.hybrid.nativeapi.Response;
import com.torsavex.cylavik.bls.api.TabInfoService;

import java.util.Map;

@AutoRegister
@Target
public class ApiGetCurrentTabInfo implements NativeApi {

    @Override
    public boolean checkParams(String params) {
        // Delegates param checking to the NativeApi default; execute reads no params.
        return NativeApi.super.checkParams(params);
    }

    @Override
    public Response execute(
            Context context,
            @NonNull IWebProxy webProxy,
            String s,
            @Nullable String params,
            @Nullable String action,
            @Nullable Map<String, Object> map
    ) {
        // One service lookup serves both getters, so name and index come from the same instance.
        TabInfoService service = Common.getService(TabInfoService.class);
        return Response.success(new Result(service.getCurrentTabName(), service.getCurrentTabIndex()));
    }

    @Override
    public void setCallback(ResponseCallback responseCallback) {
        // setCallback and isAsync keep the interface defaults; the answer is the return value of
        // execute.
        NativeApi.super.setCallback(responseCallback);
    }

    @Override
    public boolean isAsync() {
        return NativeApi.super.isAsync();
    }

    @Override
    public String getName() {
        return "getCurrentTabInfo";
    }

    /**
     * Final fields fixed at construction; index is the int from getCurrentTabIndex.
     */
    public static class Result extends Model {
        public final String tabName;
        public final int index;

        public Result(String tabName, int index) {
            this.tabName = tabName;
            this.index = index;
        }
    }
}
