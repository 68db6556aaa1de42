// Stand-in for the Tencent Beacon analytics SDK: nothing is collected or sent.
package com.tencent.beacon.event;

import android.content.Context;

public class UserAction {
    public static void setAppKey(String appKey) {
    }

    public static void setAppkey(String appKey) {
    }

    public static void initUserAction(Context context) {
    }
}
