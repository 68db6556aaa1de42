// Stand-in for the Tencent Bugly (Pro) crash-reporting SDK: nothing is collected or sent.
package com.tencent.bugly.library;

import android.content.Context;

public class Bugly {
    public static void init(Context context, BuglyBuilder builder) {
    }

    public static void putUserData(Context context, String key, String value) {
    }
}
