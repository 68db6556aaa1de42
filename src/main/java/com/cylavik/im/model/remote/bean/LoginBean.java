package com.cylavik.im.model.remote.bean;

/**
 * IM 登录（注册）接口返回的账号信息：用户在 IM 中的 uid、访问令牌和显示名
 */
public class LoginBean {
    private String uid;
    /**
     * Sent with every later IM request; stored in ConfigInfo.jwtToken after login.
     */
    private String jwtToken;
    private String userName;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getJwtToken() {
        return jwtToken;
    }

    public void setJwtToken(String jwtToken) {
        this.jwtToken = jwtToken;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
