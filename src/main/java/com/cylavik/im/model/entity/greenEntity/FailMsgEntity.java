/*
 * Holds one failed outgoing message as a greenDAO row so that it outlives the process until the
 * delivery check runs. The row stores what that check and a resend need: the server id, the chat
 * and its type, the sequence, the text and the time. The type carries no logic besides its
 * accessors and toString.
 */
package com.cylavik.im.model.entity.greenEntity;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * A message whose send failed, kept until the server is asked whether it arrived after all: the
 * server id, the chat, the local sequence the send carried, the text and the send time.
 */
@Entity
public class FailMsgEntity {

    /**
     * Null on insert lets greenDAO assign the row id; this local key is separate from msgId.
     */
    @Id
    private Long id;
    /**
     * The server id is a long here, while ChatMsgBean and LastMsgBean carry msgId as text, so any
     * code that links them has to convert between the two.
     */
    private long msgId;
    private long chatId;
    private int chatType;
    /**
     * The sequence the send carried, which ChatMsgBean.seq also holds, so a failed send can be
     * matched with the server's copy of the message.
     */
    private long seq;
    private String content;
    /**
     * The send time is kept as text, not as a number, and no format is enforced here.
     */
    private String createTime;

    public FailMsgEntity(Long id, long msgId, long chatId, int chatType, long seq, String content, String createTime) {
        this.id = id;
        this.msgId = msgId;
        this.chatId = chatId;
        this.chatType = chatType;
        this.seq = seq;
        this.content = content;
        this.createTime = createTime;
    }

    public FailMsgEntity() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public long getMsgId() {
        return msgId;
    }

    public void setMsgId(long msgId) {
        this.msgId = msgId;
    }

    public long getChatId() {
        return chatId;
    }

    public void setChatId(long chatId) {
        this.chatId = chatId;
    }

    public int getChatType() {
        return chatType;
    }

    public void setChatType(int chatType) {
        this.chatType = chatType;
    }

    public long getSeq() {
        return seq;
    }

    public void setSeq(long seq) {
        this.seq = seq;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    @Override
    public String toString() {
        // Lists every field; content and createTime are wrapped in single quotes, so a null in
        // either prints as 'null'.
        return "FailMsgEntity{" +
                "id=" + id +
                ", msgId=" + msgId +
                ", chatId=" + chatId +
                ", chatType=" + chatType +
                ", seq=" + seq +
                ", content='" + content + '\'' +
                ", createTime='" + createTime + '\'' +
                '}';
    }
}
