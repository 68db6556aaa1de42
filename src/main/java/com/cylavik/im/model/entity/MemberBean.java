package com.cylavik.im.model.entity;

/**
 * One member named in a group control message: IM uid and display name.
 */
public class MemberBean {

    private String uid;
    private String userName;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
