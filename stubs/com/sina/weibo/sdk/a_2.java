// Stand-in for the Sina Weibo share SDK (old obfuscated build, second copy): factory of the api.d; Weibo is
// not available here, so it registers nothing and reads no response.
package com.sina.weibo.sdk;

import android.content.Context;
import android.content.Intent;

import com.sina.weibo.sdk.api.d;
import com.sina.weibo.sdk.api.f;

public class a_2 {
    public static d a(Context context, String appKey) {
        return new d() {
            public boolean a() { return false; }

            public boolean a(Intent intent, f.a_2 handler) { return false; }
        };
    }
}
