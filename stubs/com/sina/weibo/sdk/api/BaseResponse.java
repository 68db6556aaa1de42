// Stand-in for the Sina Weibo share SDK (old obfuscated build): share response; b is the error code (0 ok, 1 cancel, 2 failed).
package com.sina.weibo.sdk.api;

public class BaseResponse {
    public String a;
    public int b;
    public String c;
}
