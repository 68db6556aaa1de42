/*
 * Native API that answers the web layer with version information. execute ignores its arguments
 * and returns a success Response holding a Result. Both version and aqvideo_version in that Result
 * carry the aqvideo2 module's BuildConfig.VERSION_NAME. Async mode, callback storage and parameter
 * checks are handed to LogUtil2.
 */
package com.torsavex.awesome.finance.sdk.nativeapi;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torsavex.awesome.autoregister.annotation.AutoRegister;
import com.torsavex.awesome.autoregister.annotation.Target;
import com.torsavex.awesome.finance.aqvideo2.BuildConfig;
import com.torsavex.awesome.hybrid.nativeapi.IWebProxy;
import com.torsavex.awesome.hybrid.nativeapi.LogUtil2;
import com.torsavex.awesome.hybrid.nativeapi.Model;
import com.torsavex.awesome.hybrid.nativeapi.NativeApi;
import com.torsavex.awesome.hybrid.nativeapi.Response;

import java.util.Map;

@Target
@AutoRegister
public class ApiFinGetSDKVersionAction implements NativeApi {
    @Override
    public String getName() {
        return ConstantsNativeApi.NAME_FIN_GET_SDK_INFO;
    }

    @Override
    public boolean isAsync() {
        return LogUtil2.isAsync(this);
    }

    @Override
    public void setCallback(ResponseCallback responseCallback) {
        LogUtil2.setCallback(this, responseCallback);
    }

    @Override
    public boolean checkParams(String param) {
        return LogUtil2.checkParams(this, param);
    }

    @Override
    public Response execute(Context context, @NonNull IWebProxy webProxy, String s, @Nullable String s1, @Nullable String s2, @Nullable Map<String, Object> map) {
        return Response.success(new Result(BuildConfig.VERSION_NAME, BuildConfig.VERSION_NAME));
    }

    /**
     * Its public final fields, version and aqvideo_version, are the values carried in the success
     * response, so renaming them changes what the caller sees.
     */
    private static class Result extends Model {
        Result(String sdkVersion, String aqvideoSdkVersion) {
            this.version = sdkVersion;
            this.aqvideo_version = aqvideoSdkVersion;
        }
        public final String version;
        public final String aqvideo_version;
    }
}
