/*
 * Answers the H5 call "getPageInfo" with a Result that holds the current tab index, pmti and
 * switch timestamp. When setAvailable(true) has been called, execute reads all three values from
 * TabInfoService. Otherwise it returns fixed placeholder values. Parameter checks, async mode and
 * callback storage are handed to LogUtil2's default helpers.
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

@Target
@AutoRegister
public class ApiGetPageInfo implements NativeApi {

    /**
     * Starts false, so every call before setAvailable(true) gets the placeholder result and
     * TabInfoService is not touched.
     */
    private boolean available;

    public void setAvailable(boolean available) {
        this.available = available;
    }

    /**
     * Immutable once built; execute creates a new one on each call.
     */
    public static class Result extends Model {
        public final int index;
        public final String pmti;
        public final long switchTimestamp;

        public Result(int index, String pmti, long switchTimestamp) {
            this.index = index;
            this.pmti = pmti;
            this.switchTimestamp = switchTimestamp;
        }
    }

    @Override
    public boolean checkParams(String params) {
        // 正确性校验
        return com.torsavex.awesome.hybrid.nativeapi.LogUtil2.defaultCheckParams(this, params);
    }

    @Override
    public Response execute(Context ctx, @NonNull IWebProxy webProxy, String host, @Nullable String path, @Nullable String params, @Nullable Map<String, Object> values) {

        // TabInfoService is looked up separately for each value, in argument order: index, then
        // pmti, then timestamp.
        if (available) {
            return Response.success(new Result(
                    Common.getService(TabInfoService.class).getCurrentTabIndex(),
                    Common.getService(TabInfoService.class).getPmti(),
                    Common.getService(TabInfoService.class).getSwitchTimestamp()
            ));
        }

        // This is still a success response, so H5 must check the values themselves (index -1,
        // empty pmti, timestamp 0) to see that nothing was read.
        return Response.success(new Result(-1, "", 0L));
    }

    @Override
    public String getName() {
        return "getPageInfo";
    }

    @Override
    public boolean isAsync() {
        return com.torsavex.awesome.hybrid.nativeapi.LogUtil2.defaultIsAsync(this);
    }

    @Override
    public void setCallback(ResponseCallback callback) {
        com.torsavex.awesome.hybrid.nativeapi.LogUtil2.defaultSetCallback(this, callback);
    }
}
