/*
 * Maps a comment on one message to a greenDAO table row: msgSvrId links it to the message, and
 * status, type and data travel with the comment text. The class holds only plain fields with
 * getters and setters and has no logic of its own.
 */
package com.cylavik.im.model.entity.greenEntity;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * 评论实体类：消息（msgSvrId）上的评论及其状态；表结构见 CommentEntityDao
 */
@Entity
public class CommentEntity {

    /**
     * Boxed Long key: a null id on insert lets greenDAO take the row id SQLite assigns, and the id
     * is written back after the insert.
     */
    @Id
    private Long id;
    private long msgSvrId;//消息表里的msgSvrId
    private int status;
    private String comment;
    /**
     * 附加数据，如评论入口展示的截止时间
     */
    private String data;
    private String type;

    /**
     * Full constructor that sets every column in one call; the empty constructor below leaves
     * fields at null or 0 for filling through the setters.
     */
    public CommentEntity(Long id, long msgSvrId, int status, String comment, String data, String type) {
        this.id = id;
        this.msgSvrId = msgSvrId;
        this.status = status;
        this.comment = comment;
        this.data = data;
        this.type = type;
    }

    public CommentEntity() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public long getMsgSvrId() {
        return msgSvrId;
    }

    public void setMsgSvrId(long msgSvrId) {
        this.msgSvrId = msgSvrId;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
