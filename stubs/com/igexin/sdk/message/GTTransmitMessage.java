// Stand-in for the Getui push SDK: a pass-through message (plain data; none ever arrives here).
package com.igexin.sdk.message;

public class GTTransmitMessage {
    private byte[] payload = new byte[0];
    private String messageId;
    private String taskId;

    public byte[] getPayload() { return payload; }

    public String getMessageId() { return messageId; }

    public String getTaskId() { return taskId; }
}
