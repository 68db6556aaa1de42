// Stand-in for the Huawei HMS push SDK: a pushed message (plain data; none ever arrives here).
package com.huawei.hms.push;

public class RemoteMessage {
    private String data;

    public String getData() { return data; }

    public String getMessageId() { return null; }
}
