// Stand-in for the Sina Weibo share SDK: text to share.
package com.sina.weibo.sdk.api;

public class TextObject extends MediaObject {
    public String text;
}
