/*
 * Answers the page synchronously with the current live room's page key. The key is read from
 * LiveWatchService and wrapped in a Result. Parameter checking, async mode and callback handling
 * are delegated to the LogUtil2 defaults.
 */
package com.cylavik.h5.nativeapi;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torsavex.awesome.autoregister.annotation.AutoRegister;
import com.torsavex.awesome.autoregister.annotation.Target;
import com.torsavex.awesome.common.base.Common;
import com.torsavex.awesome.hybrid.nativeapi.IWebProxy;
import com.torsavex.awesome.hybrid.nativeapi.LogUtil2;
import com.torsavex.awesome.hybrid.nativeapi.Model;
import com.torsavex.awesome.hybrid.nativeapi.NativeApi;
import com.torsavex.awesome.hybrid.nativeapi.Response;
import com.torsavex.cylavik.bls.api.LiveWatchService;

import java.util.Map;

// 获取当前直播间的车源号
@Target
@AutoRegister
public class ApiRoomCarId implements NativeApi {

    public static class Result extends Model {
        /**
         * Holds the room page key that execute passes in.
         */
        public final String carId;

        public Result(String carId) {
            this.carId = carId;
        }
    }

    @Override
    public String getName() {
        return "getRoomCarId";
    }

    @Override
    public boolean checkParams(String param) {
        return LogUtil2.defaultCheckParams(this, param);
    }

    @Override
    public boolean isAsync() {
        return LogUtil2.defaultIsAsync(this);
    }

    @Override
    public void setCallback(ResponseCallback callback) {
        LogUtil2.defaultSetCallback(this, callback);
    }

    @Override
    public Response execute(Context context, @NonNull IWebProxy proxy, String params, @Nullable String expectJsCallbackFun,
                            @Nullable String state, @Nullable Map<String, Object> localMap) {
        // No parameters are read, and the key is returned as it is, so whatever getRoomPageKey
        // yields, null included, becomes carId.
        String pageKey = Common.getInstance().getService(LiveWatchService.class).getRoomPageKey();
        return Response.success(new Result(pageKey));
    }
}
