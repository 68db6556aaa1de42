// Stand-in for the Sina Weibo share SDK (old obfuscated build): factory of IWeiboAPI. Weibo is not available
// here, so the API reports no client, sends nothing and reads no response.
package com.sina.weibo.sdk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.sina.weibo.sdk.api.IWeiboAPI;
import com.sina.weibo.sdk.api.IWeiboHandler;
import com.sina.weibo.sdk.api.SendMessageToWeiboRequest;

public class WeiboSDK {

    public static IWeiboAPI a(Context context, String appKey) {
        return new IWeiboAPI() {
            public boolean a() { return false; }

            public boolean b() { return false; }

            public boolean a(Activity activity, SendMessageToWeiboRequest request) { return false; }

            public boolean a(Intent intent, IWeiboHandler.Response handler) { return false; }
        };
    }
}
