// Stand-in for the Xiaomi push SDK: a pushed message (plain data; none ever arrives here).
package com.xiaomi.mipush.sdk;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * Unlike the Xiaomi SDK's class, it has no setters, so each getter returns null, zero, false or
 * empty.
 */
public class MiPushMessage implements Serializable {
    private String messageId;
    private String content;
    private String title;
    private String description;
    private String topic;
    private String alias;
    private String userAccount;
    private int passThrough;
    private boolean notified;
    private final HashMap<String, String> extra = new HashMap<>();

    public String getMessageId() { return messageId; }

    public String getContent() { return content; }

    public String getTitle() { return title; }

    public String getDescription() { return description; }

    public String getTopic() { return topic; }

    public String getAlias() { return alias; }

    public String getUserAccount() { return userAccount; }

    public int getPassThrough() { return passThrough; }

    public boolean isNotified() { return notified; }

    public Map<String, String> getExtra() { return extra; }
}
