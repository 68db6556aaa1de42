/*
 * Answers a "callPhone" request at once, then opens a tel: URI built from the phoneNumber
 * parameter. The success callback does not depend on whether the activity starts; a failure is
 * only logged.
 */
package com.torsavex.cylavik.grn_beetle_biz.api;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import com.torsavex.galaxy.common.base.Common;
import com.torsavex.cylavik.android.rn.ICHDNativeApiInfo;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableMap;

/**
 * 拨号
 */
public class CallPhoneNativeApi implements ICHDNativeApiInfo {
    public CallPhoneNativeApi() {
        Log.e("dev", "--CallPhoneNativeApi-");
    }

    @Override
    public void execute(ReadableMap map, Callback callback) {
        String phoneNumber = "";
        if (map != null) {
            phoneNumber = map.getString("phoneNumber");
        }
        WritableMap writableMap = Arguments.createMap();
        // Success is reported before the number is checked, so a null map or an empty number still
        // gets code 0 and no activity is started.
        Companion.callbackSuccess(callback, 0, "", writableMap);
        if (!TextUtils.isEmpty(phoneNumber)) {
            try {
                  // For phoneNumber "12345" the URI is "tel:12345".
                  Intent callIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("tel:" + phoneNumber));
                // The activity is started from the application object rather than from an
                // Activity, and Android needs NEW_TASK for that.
                callIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                Common.getInstance().getApplication().startActivity(callIntent);
            } catch (Exception e) {
                Log.e("CallPhoneNativeApi", e.getMessage());
            }
        }


    }

    @Override
    public String getName() {
        return "callPhone";
    }

    @Override
    public ICHDNativeApiInfo newInstance(ReactApplicationContext reactApplicationContext) {
        return new CallPhoneNativeApi();
    }
}
