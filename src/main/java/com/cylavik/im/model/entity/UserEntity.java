/*
 * Holds one user as a mutable bean, with a private field and a public getter and setter for each
 * value. Identifiers and phone are strings, and there is no validation, so nulls pass through the
 * setters unchanged.
 */
package com.cylavik.im.model.entity;

/**
 * IM 用户，本地数据库 user 表的一行（见 UserDao）
 */
public class UserEntity {

    /**
     * 数据库行号；0 表示尚未入库
     */
    private long id;

    /**
     * uid and guid are separate string fields, and each is set and read on its own.
     */
    private String uid;

    private String guid;

    /**
     * Kept as a string, so no number format is applied or checked.
     */
    private String phone;

    private String name;

    /**
     * 头像地址
     */
    private String avatar;

    /**
     * Stored as a free string rather than an enum, so any text is accepted.
     */
    private String gender;

    /**
     * 用户所属业务域
     */
    private int domain;

    /**
     * 扩展字段
     */
    private String ext1;

    /**
     * ext2 to ext5, like ext1, are free string slots with no logic in their accessors.
     */
    private String ext2;

    private String ext3;

    private String ext4;

    private String ext5;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getGuid() {
        return guid;
    }

    public void setGuid(String guid) {
        this.guid = guid;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    /**
     * Returns 0 when setDomain was never called.
     */
    public int getDomain() {
        return domain;
    }

    public void setDomain(int domain) {
        this.domain = domain;
    }

    public String getExt1() {
        return ext1;
    }

    public void setExt1(String ext1) {
        this.ext1 = ext1;
    }

    public String getExt2() {
        return ext2;
    }

    public void setExt2(String ext2) {
        this.ext2 = ext2;
    }

    public String getExt3() {
        return ext3;
    }

    public void setExt3(String ext3) {
        this.ext3 = ext3;
    }

    public String getExt4() {
        return ext4;
    }

    public void setExt4(String ext4) {
        this.ext4 = ext4;
    }

    public String getExt5() {
        return ext5;
    }

    public void setExt5(String ext5) {
        this.ext5 = ext5;
    }

}
