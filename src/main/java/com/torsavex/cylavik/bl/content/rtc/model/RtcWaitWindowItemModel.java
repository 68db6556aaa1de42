/*
 * One node of the waiting window with status, HTML text, icon, countdown, action content and total
 * time, each read from a differently named JSON key.
 */
package com.torsavex.cylavik.bl.content.rtc.model;

import com.alibaba.fastjson.annotation.JSONField;

public class RtcWaitWindowItemModel {
    /**
     * Possible nodeStatus values: waiting, in progress and complete.
     */
    public static final int NODE_WAIT = 0;
    public static final int NODE_PROGRESS = 1;
    public static final int NODE_COMPLETE = 2;


    @JSONField(name = "nodeStatus")
    public int nodeStatus;

    @JSONField(name = "nodeTextHtml")
    public String desc;

    @JSONField(name = "nodeIcon")
    public String icon;

    @JSONField(name = "countdown")
    public long downTime;

    @JSONField(name = "actionContent")
    public String url;

    @JSONField(name = "totalTime")
    public long totalTime;//总时间


}
