/*
 * Serializable snapshot of a chat message's type, conversation, sender and receiver fields, built
 * from a ChatMsgEntity. Its identity is its server id alone.
 */
package com.torsavex.cylavik.bl.customer.communicate.im.utils;

import com.cylavik.im.model.entity.greenEntity.ChatMsgEntity;

import java.io.Serializable;
import java.util.Objects;

public class TopChatEntity implements Serializable {
    public int msgType;//消息类型
    public long convId;//会话Id
    public String extra;//扩展字段
    public String from;//发送者
    public String fromName;//发送者名字
    public String fromDomain;//发送者ID域
    public String to;//接收者
    public int toDomain;//接收者Id域
    public String fromAvatar;//发送者头像
    /**
     * Stays -1 for instances not filled in by getTopChatEntity.
     */
    public long msgSvrId = -1;//服务器Id

    /**
     * Copies each field one by one; a null chatMsgEntity throws NullPointerException.
     */
    public static TopChatEntity getTopChatEntity(ChatMsgEntity chatMsgEntity) {
        TopChatEntity entity = new TopChatEntity();
        entity.msgType = chatMsgEntity.getMsgType();
        entity.convId = chatMsgEntity.getConvId();
        entity.extra = chatMsgEntity.getExtra();
        entity.from = chatMsgEntity.getFrom();
        entity.fromName = chatMsgEntity.getFromName();
        entity.fromDomain = chatMsgEntity.getFromDomain();
        entity.to = chatMsgEntity.getTo();
        entity.toDomain = chatMsgEntity.getToDomain();
        entity.fromAvatar = chatMsgEntity.getFromAvatar();
        entity.msgSvrId = chatMsgEntity.getMsgSvrId();
        return entity;
    }

    /**
     * Equality uses only msgSvrId, so two entities with the same server id are equal even when
     * every other field differs. hashCode follows the same single field, which keeps hashed sets
     * consistent with equals.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        TopChatEntity that = (TopChatEntity) o;
        return msgSvrId == that.msgSvrId;
    }

    @Override
    public int hashCode() {
        return Objects.hash(msgSvrId);
    }

    /**
     * fromAvatar is left out of the text.
     */
    @Override
    public String toString() {
        return "TopChatEntity{" +
                "msgType=" + msgType +
                ", convId=" + convId +
                ", extra='" + extra + '\'' +
                ", from='" + from + '\'' +
                ", fromName='" + fromName + '\'' +
                ", fromDomain='" + fromDomain + '\'' +
                ", to='" + to + '\'' +
                ", toDomain=" + toDomain +
                ", msgSvrId=" + msgSvrId +
                '}';
    }
}
