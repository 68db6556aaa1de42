/*
 * Answers the page's checkOneKeyLoginStatus call with the current login state. The state is read
 * from UserService on every call and returned at once in a Result.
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
import com.torsavex.cylavik.bls.api.UserService;

import java.util.Map;

@AutoRegister
@Target
public class ApiCheckOneKeyLoginStatus implements NativeApi {



    @Override
    public boolean checkParams(String params) {
        return NativeApi.super.checkParams(params);
    }

    @Override
    public Response execute(final Context context, @NonNull final IWebProxy webProxy, final String s, @Nullable String params, @Nullable String action, @Nullable Map<String, Object> map) {
        boolean isLoggedIn = Common.getService(UserService.class).isLoggedIn();
        // The boolean becomes an int, so a logged-in user yields status 1 and anyone else status
        // 0; no params are read.
        return Response.success(new Result(isLoggedIn ? 1 : 0));
    }

    @Override
    public void setCallback(ResponseCallback responseCallback) {
        NativeApi.super.setCallback(responseCallback);
    }

    @Override
    public boolean isAsync() {
        return NativeApi.super.isAsync();
    }

    @Override
    public String getName() {
        return "checkOneKeyLoginStatus";
    }

    /**
     * Reply model whose single public field, status, carries the 1/0 login flag.
     */
    public static class Result extends Model {
        public int status;

        public Result(int status) {
            this.status = status;
        }
    }
}
