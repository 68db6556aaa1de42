/*
 * Holds one door-to-door service entry: image, link, name, tag, text and the id read from
 * "event_id".
 */
package com.oblalor.android.network.model.home;

import com.alibaba.fastjson.annotation.JSONField;

public class HomeDoorToDoorServiceModule {
    public String img;
    public String url;
    public String name;
    public String tag;
    public String text;
    @JSONField(name = "event_id")
    public String eventId;
}
