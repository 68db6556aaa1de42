/*
 * Native makePhoneCall API that opens the system dialer with a number taken from the call's
 * parameters, then reports success through the callback. The instance that runs execute comes from
 * withContext, which binds the React application context used to start the dialer.
 */
package com.torsavex.awesome.grn.api.business;

import android.content.Intent;
import android.net.Uri;

import com.torsavex.awesome.grn.core.GrnApiResponse;
import com.torsavex.awesome.grn.core.api.ICHDNativeApiInfo;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.ReadableMap;

import java.util.HashMap;

import com.torsavex.awesome.grn.core.api.LogUtil2;

/**
 * 拨打电话的 API。会被注入到 RN 容器中
 */
@SuppressWarnings({"NullableProblems", "ConstantConditions"})
public class MakePhoneCallApi implements ICHDNativeApiInfo {

    // Only the context-taking constructor sets this, and execute needs it to start the activity.
    ReactApplicationContext reactContext;

    public MakePhoneCallApi() {
    }

    public MakePhoneCallApi(ReactApplicationContext reactContext) {
        this.reactContext = reactContext;
    }

    @Override
    public String getName() {
        return "makePhoneCall";
    }

    @Override
    public boolean checkParams(ReadableMap map) {
        return LogUtil2.checkParams(this ,map);
    }

    @Override
    public void execute(ReadableMap map, Callback callback) {
        // A null map gets an error callback, and nothing is dialled.
        if (map == null) {
            GrnApiResponse.invokeError(callback, -10004, "参数为空");
            return;
        }
        ReadableArray numberArray = map.getArray("number");
        map.getArray("data");
        // ACTION_DIAL only fills in the dialer with the first entry of number, so ["555", "777"]
        // gives tel:555; the user still places the call.
        Intent intent = new Intent(Intent.ACTION_DIAL);
        intent.setData(Uri.parse(
                "tel:"+numberArray.getString(0)));
        // Needed because the activity is started from an application context rather than an
        // Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        reactContext.startActivity(intent);

        GrnApiResponse.invokeSuccess(callback);
    }

    @Override
    public void injectApis(HashMap apis) {
        LogUtil2.injectApis(this ,apis);
    }

    @Override
    public ICHDNativeApiInfo withContext(ReactApplicationContext reactContext) {
        return new MakePhoneCallApi(reactContext);
    }
}
