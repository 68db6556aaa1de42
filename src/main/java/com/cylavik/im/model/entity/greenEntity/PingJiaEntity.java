package com.cylavik.im.model.entity.greenEntity;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;

/**
 * 评价实体类
 */
@Entity
public class PingJiaEntity {

    @Id
    private Long id;
    private long msgSvrId = -1L;//消息表里的msgSvrId
    private int status = 0;

    @Generated(hash = 665908830)
    public PingJiaEntity(Long id, long msgSvrId, int status) {
        this.id = id;
        this.msgSvrId = msgSvrId;
        this.status = status;
    }

    @Generated(hash = 1577390518)
    public PingJiaEntity() {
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
}
