// Stand-in for the Sina Weibo share SDK (old obfuscated build): share request; a is the transaction, b the message.
package com.sina.weibo.sdk.api;

public class SendMessageToWeiboRequest {
    public String a;
    public WeiboMessage b;
}
