package com.torsavex.awesome.messagecenter.network.model;

/**
 * 未读消息数
 */
public class UnReadMessageCountModel {
    /**
     * Count as the server sends it, a number in text form.
     */
    public String messageCount;
}
