// Stand-in for the Sina Weibo share SDK: the message handed to IWBAPI.shareMessage.
package com.sina.weibo.sdk.api;

public class WeiboMultiMessage {
    public TextObject textObject;
    public ImageObject imageObject;
    public MediaObject mediaObject;
}
