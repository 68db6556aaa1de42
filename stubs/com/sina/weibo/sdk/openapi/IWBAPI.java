// Stand-in for the Sina Weibo share SDK: the share API. The app's code calls it both by its published
// names and by the one-letter names of an obfuscated build; both are declared here.
package com.sina.weibo.sdk.openapi;

import android.content.Context;
import android.content.Intent;

import com.sina.weibo.sdk.api.WeiboMultiMessage;
import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.share.WbShareCallback;

public interface IWBAPI {
    void registerApp(Context context, AuthInfo authInfo);

    void setLoggerEnable(boolean enable);

    boolean isWBAppInstalled();

    void shareMessage(WeiboMultiMessage message, boolean clientOnly);

    void doResultIntent(Intent data, WbShareCallback callback);

    /** Obfuscated name of registerApp. */
    void a(Context context, AuthInfo authInfo);

    /** Obfuscated name of setLoggerEnable. */
    void a(boolean enable);

    /** Obfuscated name of shareMessage. */
    void a(WeiboMultiMessage message, boolean clientOnly);

    /** Obfuscated name of doResultIntent. */
    void a(Intent data, WbShareCallback callback);
}
