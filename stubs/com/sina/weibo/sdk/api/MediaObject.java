// Stand-in for the Sina Weibo share SDK: base of the shared media objects.
package com.sina.weibo.sdk.api;

public class MediaObject {
    public String identify;
    public String title;
    public String description;
    public byte[] thumbData;
    public String actionUrl;
    public String schema;
}
