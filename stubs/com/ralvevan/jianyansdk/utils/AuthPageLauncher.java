// Stand-in for the in-app one-key login SDK (jianyan): opens the Telecom auth page, written from its callers
// (JianYanOneKeyLoginManager, JianYanPreCodeActivity) and from the page, JianYanOneKeyLoginActivity, which reads these
// extras ("appid", "appkey", "accessCode", "number", "pubKey", "reqKey", "reqId", "outTime").
package com.ralvevan.jianyansdk.utils;

import android.content.Context;
import android.content.Intent;

import com.ralvevan.jianyansdk.activity.JianYanOneKeyLoginActivity;

public final class AuthPageLauncher {
    private AuthPageLauncher() {
    }

    public static void launch(Context context, String appId, String appKey, String accessCode, String number,
                              String pubKey, String reqKey, String reqId, int outTime) {
        Intent intent = new Intent(context, JianYanOneKeyLoginActivity.class);
        intent.putExtra("appid", appId);
        intent.putExtra("appkey", appKey);
        intent.putExtra("accessCode", accessCode);
        intent.putExtra("number", number);
        intent.putExtra("pubKey", pubKey);
        intent.putExtra("reqKey", reqKey);
        intent.putExtra("reqId", reqId);
        intent.putExtra("outTime", outTime);
        // callers hand the application context
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
