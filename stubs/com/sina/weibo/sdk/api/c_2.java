// Stand-in for the Sina Weibo share SDK (old obfuscated build, second copy): response; b is the error code.
package com.sina.weibo.sdk.api;

public class c_2 extends BaseResponse {
}
