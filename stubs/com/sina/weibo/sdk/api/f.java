// Stand-in for the Sina Weibo share SDK (old obfuscated build, second copy): holder of the response handler a_2.
package com.sina.weibo.sdk.api;

public class f {
    public interface a_2 {
        void onResponse(c_2 response);
    }
}
