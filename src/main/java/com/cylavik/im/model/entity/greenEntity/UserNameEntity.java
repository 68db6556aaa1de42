/*
 * Caches a display name and the name's source for one IM uid as a greenDAO row. It holds plain
 * fields with accessors and no logic.
 */
package com.cylavik.im.model.entity.greenEntity;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * 用户昵称缓存：IM uid 对应的显示名，以及名字的来源
 */
@Entity
public class UserNameEntity {

    /**
     * Null on insert lets greenDAO assign the row key, which is separate from uid.
     */
    @Id
    private Long id;
    /**
     * The uid is text, and nothing in this class makes it unique, so one uid can have several
     * rows.
     */
    private String uid;
    private String name;
    /**
     * 名字来源，如 "8" 表示来自绑定车商信息
     */
    private String fromSource;

    /**
     * Sets every column at once; the empty constructor below is for filling through the setters.
     */
    public UserNameEntity(Long id, String uid, String name, String fromSource) {
        this.id = id;
        this.uid = uid;
        this.name = name;
        this.fromSource = fromSource;
    }

    public UserNameEntity() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getFromSource() {
        return fromSource;
    }

    public void setFromSource(String fromSource) {
        this.fromSource = fromSource;
    }
}
