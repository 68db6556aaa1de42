// Stand-in for the Sina Weibo share SDK (old obfuscated build): a() registers the app, b() tells whether the
// Weibo client supports sharing, a(Activity, request) sends, a(Intent, handler) reads a response.
package com.sina.weibo.sdk.api;

import android.app.Activity;
import android.content.Intent;

public interface IWeiboAPI {
    boolean a();

    boolean b();

    boolean a(Activity activity, SendMessageToWeiboRequest request);

    boolean a(Intent intent, IWeiboHandler.Response handler);
}
