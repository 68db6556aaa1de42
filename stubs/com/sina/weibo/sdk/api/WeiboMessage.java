// Stand-in for the Sina Weibo share SDK (old obfuscated build): single-object message; a is its media object.
package com.sina.weibo.sdk.api;

public class WeiboMessage {
    public MediaObject a;
}
