/*
 * Plain holder for one group member. Every accessor passes its field through unchanged except
 * getDomain, which turns the stored domain text into an int.
 */
package com.cylavik.im.imsdk.bean.kf;

/**
 * 群里的一个业务用户（拉取群成员接口返回），包括其在业务方的身份和在群里的显示信息
 */
public class BusinessGroupUserBean {

    /**
     * IM 用户 id
     */
    private String uid;

    /**
     * 业务方用户 id
     */
    private String businessUid;

    /**
     * The member's name on the business side; nothing here falls back to groupName when it is
     * empty.
     */
    private String businessUserName;

    /**
     * 在群里的昵称
     */
    private String groupName;

    private String groupIcon;

    private String icon;

    /**
     * 所属业务域，接口中是数字字符串
     */
    private String domain;

    /**
     * A primitive, so it reads as 0 until set.
     */
    private int clientAppId;

    /**
     * 禁言状态
     */
    private int muteStatus;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getBusinessUid() {
        return businessUid;
    }

    public void setBusinessUid(String businessUid) {
        this.businessUid = businessUid;
    }

    public String getBusinessUserName() {
        return businessUserName;
    }

    public void setBusinessUserName(String businessUserName) {
        this.businessUserName = businessUserName;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public String getGroupIcon() {
        return groupIcon;
    }

    public void setGroupIcon(String groupIcon) {
        this.groupIcon = groupIcon;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    /**
     * The domain as a number; 0 when it is missing or not a number.
     */
    public int getDomain() {
        // Trimming first means " 12 " gives 12. Text such as "12a", an empty string or a value
        // beyond the int range throws NumberFormatException and falls back to 0 below, so 0 cannot
        // tell a real domain 0 from a bad one.
        try {
            return domain == null ? 0 : Integer.parseInt(domain.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * Stored as given, without checks, so a non-numeric domain only shows up later as getDomain
     * returning 0.
     */
    public void setDomain(String domain) {
        this.domain = domain;
    }

    public int getClientAppId() {
        return clientAppId;
    }

    public void setClientAppId(int clientAppId) {
        this.clientAppId = clientAppId;
    }

    public int getMuteStatus() {
        return muteStatus;
    }

    public void setMuteStatus(int muteStatus) {
        this.muteStatus = muteStatus;
    }
}
