/*
 * Carries display data for a group conversation in a given scene: group title, group avatar,
 * member avatar, a label shown on the name, and a pass-through business string. All six fields are
 * strings that default to null and are private, so other code reaches them only through the plain
 * getters and setters; nothing here validates or links them.
 */
package com.cylavik.im.imsdk.bean.kf;

public class ImGroupDomainDataBean {
    /**
     * 场景类型
     */
    private String domain;

    /**
     * 群组标题
     */
    private String groupName;

    /**
     * 群组头像
     */
    private String groupIcon;

    /**
     * 群组人员头像
     */
    private String groupUserIcon;

    /**
     * 群组名称上标签
     */
    private String groupLabel;

    /**
     * 透传业务数据字段
     */
    private String business_data;

    public String getDomain() {
        return domain;
    }

    public void setDomain(String domain) {
        this.domain = domain;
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

    public String getGroupUserIcon() {
        return groupUserIcon;
    }

    public void setGroupUserIcon(String groupUserIcon) {
        this.groupUserIcon = groupUserIcon;
    }

    public String getGroupLabel() {
        return groupLabel;
    }

    public void setGroupLabel(String groupLabel) {
        this.groupLabel = groupLabel;
    }

    /**
     * Returned exactly as stored; this class never parses or checks the content.
     */
    public String getBusiness_data() {
        return business_data;
    }

    public void setBusiness_data(String business_data) {
        this.business_data = business_data;
    }

    @Override
    public String toString() {
        // Every field is wrapped in quotes, so a null value prints as 'null' and cannot be told
        // apart from the literal text null.
        return "ImGroupDomainDataBean{" +
                "domain='" + domain + '\'' +
                ", groupName='" + groupName + '\'' +
                ", groupIcon='" + groupIcon + '\'' +
                ", groupUserIcon='" + groupUserIcon + '\'' +
                ", groupLabel='" + groupLabel + '\'' +
                ", business_data='" + business_data + '\'' +
                '}';
    }
}
