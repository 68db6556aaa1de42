// Stand-in for the vivo push SDK: a clicked notification (plain data; none ever arrives here).
package com.vivo.push.model;

public class UPSNotificationMessage {
    private long msgId;
    private String title;
    private String content;
    private String skipContent;

    public long getMsgId() { return msgId; }

    public String getTitle() { return title; }

    public String getContent() { return content; }

    public String getSkipContent() { return skipContent; }
}
