// Stand-in for the Sina Weibo share SDK (old obfuscated build): a() makes a unique id for a media object.
package com.sina.weibo.sdk.utils;

import java.util.UUID;

public class Util {
    public static String a() {
        return UUID.randomUUID().toString().replace("-", "");
    }
}
