/*
 * Destroys the RN instance for a named bundle, exposed as killRn. execute requires a non-empty
 * bundleName parameter and reports -10004 when it is missing. It hands the name to
 * GRNInstanceManager.destroyInstance and maps the boolean result to success or to error -30001.
 */
package com.torsavex.awesome.grn.api.common;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torsavex.awesome.grn.core.GrnApiResponse;
import com.torsavex.awesome.grn.core.api.ICHDNativeApiInfo;
import com.torsavex.awesome.grn.manager.GRNInstanceManager;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReadableMap;

import java.util.HashMap;

import com.torsavex.awesome.grn.core.api.LogUtil2;

/**
 * @file KillRnApi
 * @Description: 伪销毁RN实例
 */
public class KillRnApi implements ICHDNativeApiInfo {

    @Override
    public boolean checkParams(@Nullable ReadableMap params) {
        return LogUtil2.checkParams(this, params);
    }

    @NonNull
    @Override
    public ICHDNativeApiInfo withContext(@NonNull ReactApplicationContext context) {
        // The class keeps no state, so the context is not stored and a plain new instance is
        // enough.
        return new KillRnApi();
    }

    @Override
    public void execute(@Nullable ReadableMap parameters, @NonNull Callback callback) {
        if (parameters == null) {
            GrnApiResponse.invokeError(callback, -10004, "参数为空");
            return;
        }

        String bundleName = parameters.getString("bundleName");

        // TextUtils.isEmpty covers both a null and an empty name, which gives the same -10004
        // error as missing parameters.
        if (TextUtils.isEmpty(bundleName)) {
            GrnApiResponse.invokeError(callback, -10004, "参数为空");
            return;
        }

        // Only this boolean is known about the outcome; false becomes error -30001 with no further
        // detail.
        boolean success = GRNInstanceManager.destroyInstance(bundleName);
        if (success) {
            GrnApiResponse.invokeSuccess(callback);
        } else {
            GrnApiResponse.invokeError(callback, -30001, "killRn运行失败");
        }
    }

    @Override
    public void injectApis(HashMap apiMap) {
        LogUtil2.injectApis(this, apiMap);
    }

    @NonNull
    @Override
    public String getName() {
        return "killRn";
    }
}
