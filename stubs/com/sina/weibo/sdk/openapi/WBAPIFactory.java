// Stand-in for the Sina Weibo share SDK: Weibo is not available here, so the API it makes never opens the
// Weibo client: a share does nothing and there is never a share result to hand back.
package com.sina.weibo.sdk.openapi;

import android.content.Context;
import android.content.Intent;

import com.sina.weibo.sdk.api.WeiboMultiMessage;
import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.share.WbShareCallback;

public class WBAPIFactory {

    public static IWBAPI createWBAPI(Context context) {
        return new Api();
    }

    /** Obfuscated name of createWBAPI. */
    public static IWBAPI a(Context context) {
        return createWBAPI(context);
    }

    private static class Api implements IWBAPI {
        public void registerApp(Context context, AuthInfo authInfo) { }

        public void setLoggerEnable(boolean enable) { }

        public boolean isWBAppInstalled() { return false; }

        public void shareMessage(WeiboMultiMessage message, boolean clientOnly) { }

        public void doResultIntent(Intent data, WbShareCallback callback) { }

        public void a(Context context, AuthInfo authInfo) { registerApp(context, authInfo); }

        public void a(boolean enable) { setLoggerEnable(enable); }

        public void a(WeiboMultiMessage message, boolean clientOnly) { shareMessage(message, clientOnly); }

        public void a(Intent data, WbShareCallback callback) { doResultIntent(data, callback); }
    }
}
