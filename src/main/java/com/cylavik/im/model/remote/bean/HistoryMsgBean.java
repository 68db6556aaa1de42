/*
 * Holds one message record as plain fields, with a setter and a getter for each and no logic
 * beyond storing and returning values. It implements Serializable, so an instance can go through
 * Java object serialization. Every field is a primitive or a String, so none of them needs further
 * work to serialize.
 */
package com.cylavik.im.model.remote.bean;

import java.io.Serializable;

/**
 * No toString is overridden, so logging an instance prints only the class name and identity hash,
 * not the field values.
 */
public class HistoryMsgBean  implements Serializable {
    private int cmdId;
    private int contentType;
    private int fromDomain;
    /**
     * groupId is a long here, while PullUserGroupBean carries groupId as a String, so matching the
     * two needs an explicit conversion such as String.valueOf.
     */
    private long groupId;
    private String msgContent;
    private String msgFrom;
    /**
     * Numeric fields that are never set stay at 0 and strings stay null, so a msgId of 0 looks the
     * same as a message whose id was never filled.
     */
    private long msgId;
    /**
     * msgSeq and serverSeq are separate int fields; nothing in this class relates one to the other
     * or checks one against the other.
     */
    private int msgSeq;
    private String msgTo;
    private int msgType;
    private int receiptStatus;
    private long sendTime;
    private int serverSeq;
    private int toDomain;
    private int version;

    public void setCmdId(int cmdId) {
        this.cmdId = cmdId;
    }

    public void setContentType(int contentType) {
        this.contentType = contentType;
    }

    public void setFromDomain(int fromDomain) {
        this.fromDomain = fromDomain;
    }

    public void setGroupId(long groupId) {
        this.groupId = groupId;
    }

    public void setMsgContent(String msgContent) {
        this.msgContent = msgContent;
    }

    public void setMsgFrom(String msgFrom) {
        this.msgFrom = msgFrom;
    }

    public void setMsgId(long msgId) {
        this.msgId = msgId;
    }

    public void setMsgSeq(int msgSeq) {
        this.msgSeq = msgSeq;
    }

    public void setMsgTo(String msgTo) {
        this.msgTo = msgTo;
    }

    public void setMsgType(int msgType) {
        this.msgType = msgType;
    }

    public void setReceiptStatus(int receiptStatus) {
        this.receiptStatus = receiptStatus;
    }

    public void setSendTime(long sendTime) {
        this.sendTime = sendTime;
    }

    public void setServerSeq(int serverSeq) {
        this.serverSeq = serverSeq;
    }

    public void setToDomain(int toDomain) {
        this.toDomain = toDomain;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    public int getCmdId() {
        return cmdId;
    }

    public int getContentType() {
        return contentType;
    }

    public int getFromDomain() {
        return fromDomain;
    }

    public long getGroupId() {
        return groupId;
    }

    public String getMsgContent() {
        return msgContent;
    }

    public String getMsgFrom() {
        return msgFrom;
    }

    public long getMsgId() {
        return msgId;
    }

    public int getMsgSeq() {
        return msgSeq;
    }

    public String getMsgTo() {
        return msgTo;
    }

    public int getMsgType() {
        return msgType;
    }

    public int getReceiptStatus() {
        return receiptStatus;
    }

    public long getSendTime() {
        return sendTime;
    }

    public int getServerSeq() {
        return serverSeq;
    }

    public int getToDomain() {
        return toDomain;
    }

    public int getVersion() {
        return version;
    }

}
