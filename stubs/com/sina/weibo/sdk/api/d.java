// Stand-in for the Sina Weibo share SDK (old obfuscated build, second copy): a() registers the app and
// a(Intent, handler) reads a response.
package com.sina.weibo.sdk.api;

import android.content.Intent;

public interface d {
    boolean a();

    boolean a(Intent intent, f.a_2 handler);
}
