/*
 * Copies text sent from React Native to the clipboard through ICopyPasswordService, using the
 * current activity supplied by Common. A non-empty "content" leads to copyToClipboard and then a
 * success with an empty map. An empty or missing value gives error -10004 and leaves the clipboard
 * untouched.
 */
package com.torsavex.beetle.mp.brl.rn.biz.api;

import android.text.TextUtils;

import com.torsavex.awesome.common.base.Common;
import com.torsavex.awesome.grn.core.GrnApiResponse;
import com.torsavex.awesome.grn.core.api.ICHDNativeApiInfo;
import com.torsavex.beetle.mp.bsal.api.ICopyPasswordService;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableMap;
import com.google.auto.service.AutoService;

import java.util.HashMap;

import com.torsavex.awesome.grn.core.api.LogUtil2;

@AutoService
public class CopyToClipBoardNativeApi implements ICHDNativeApiInfo {

    @Override
    public boolean checkParams(ReadableMap params) {
        return LogUtil2.checkParams(this, params);
    }

    @Override
    public ICHDNativeApiInfo withContext(ReactApplicationContext reactApplicationContext) {
        // Keeps no context, because execute gets the activity from Common at call time.
        return new CopyToClipBoardNativeApi();
    }

    @Override
    public void execute(ReadableMap readableMap, Callback callback) {
        String content = "";
        if (readableMap != null) {
            content = readableMap.getString("content");
        }
        WritableMap params = Arguments.createMap();
        if (!TextUtils.isEmpty(content)) {
            ICopyPasswordService copyPasswordService = Common.getService(ICopyPasswordService.class);
            copyPasswordService.copyToClipboard(Common.getInstance().getCurrentActivity(), content);
            // Success is answered as soon as the service call returns; no result from the service
            // is checked.
            GrnApiResponse.invokeSuccessWithData(callback, params);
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
        return "copyText";
    }
}
