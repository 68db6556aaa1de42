/*
 * Opens the phone dialer with a number sent from React Native. execute reads "phoneNumber", builds
 * a tel: URI with ACTION_VIEW and starts it from the current activity supplied by Common. Success
 * is answered only after startActivity returns. Any exception on the way is reported as error
 * -20001 with the exception's message. An empty or missing number gives error -10004 and no
 * intent.
 */
package com.torsavex.beetle.mp.brl.rn.biz.api;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.torsavex.awesome.common.base.Common;
import com.torsavex.awesome.grn.core.GrnApiResponse;
import com.torsavex.awesome.grn.core.api.ICHDNativeApiInfo;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableMap;
import com.google.auto.service.AutoService;

import java.util.HashMap;

import com.torsavex.awesome.grn.core.api.LogUtil2;

@AutoService
public class CallPhoneNativeApi implements ICHDNativeApiInfo {

    @Override
    public boolean checkParams(ReadableMap params) {
        return LogUtil2.checkParams(this, params);
    }

    @Override
    public ICHDNativeApiInfo withContext(ReactApplicationContext reactApplicationContext) {
        // Keeps no context, because execute gets the activity from Common at call time.
        return new CallPhoneNativeApi();
    }

    @Override
    public void execute(ReadableMap readableMap, Callback callback) {
        String phoneNumber = "";
        if (readableMap != null) {
            phoneNumber = readableMap.getString("phoneNumber");
        }
        WritableMap params = Arguments.createMap();
        if (!TextUtils.isEmpty(phoneNumber)) {
            try {
                // With ACTION_VIEW, a tel: URI brings up the dialer with the number filled in
                // rather than placing the call directly.
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("tel:" + phoneNumber));
                // A null current activity, or no activity able to handle the intent, throws here
                // and is caught below as error -20001.
                Common.getInstance().getCurrentActivity().startActivity(intent);
                GrnApiResponse.invokeSuccessWithData(callback, params);
            } catch (Exception e) {
                GrnApiResponse.invokeError(callback, -20001, e.getMessage());
            }
        } else {
            GrnApiResponse.invokeError(callback, -10004, "参数为空");
        }
    }

    @Override
    public void injectApis(HashMap hashMap) {
        LogUtil2.injectApis(this, hashMap);

    }

    @Override
    public String getName() {
        return "callPhone";
    }

}
