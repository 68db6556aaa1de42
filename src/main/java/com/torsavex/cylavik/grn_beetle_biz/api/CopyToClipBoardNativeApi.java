/*
 * For "copyText", answers success at once, then passes the content parameter to
 * CopyPasswordService.showPasswordDialog together with the current activity from Common. What
 * happens to the text is decided by that service.
 */
package com.torsavex.cylavik.grn_beetle_biz.api;

import android.text.TextUtils;
import android.util.Log;

import com.torsavex.galaxy.common.base.Common;
import com.torsavex.cylavik.android.rn.ICHDNativeApiInfo;
import com.torsavex.cylavik.mp.api.CopyPasswordService;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableMap;

/**
 * 复制到剪贴板
 */
public class CopyToClipBoardNativeApi implements ICHDNativeApiInfo {
    public CopyToClipBoardNativeApi() {
        Log.e("dev", "--CopyToClipBoardNativeApi-");
    }

    @Override
    public void execute(ReadableMap map, Callback callback) {
        String content = "";
        if (map != null) {
            content = map.getString("content");
        }
        WritableMap writableMap = Arguments.createMap();
        // Success is sent even when the map is null or content is empty; in those cases nothing
        // else happens.
        Companion.callbackSuccess(callback, 0, "", writableMap);
        if (!TextUtils.isEmpty(content)) {
            // The activity comes from Common rather than from a React context, because newInstance
            // keeps none.
            Common.getService(CopyPasswordService.class).showPasswordDialog(Common.getInstance().getCurrentActivity(), content);
        }
    }

    @Override
    public String getName() {
        return "copyText";
    }

    @Override
    public ICHDNativeApiInfo newInstance(ReactApplicationContext reactApplicationContext) {
        return new CopyToClipBoardNativeApi();
    }
}
