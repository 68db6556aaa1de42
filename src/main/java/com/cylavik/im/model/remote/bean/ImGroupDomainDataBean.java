package com.cylavik.im.model.remote.bean;

import com.alibaba.fastjson.annotation.JSONField;
import com.google.gson.annotations.SerializedName;

/**
 * The per-domain data of a group (an element of GroupEntity.businessInfos, JSON): the group's name,
 * icons and label as the users of one domain (client app) see them, and that domain's business data.
 */
public class ImGroupDomainDataBean {

    private int domain;
    private String groupName;
    private String groupIcon;
    private String groupUserIcon;
    private String groupLabel;
    @SerializedName("business_data")
    @JSONField(name = "business_data")
    private String businessData;

    public int getDomain() {
        return domain;
    }

    public void setDomain(int domain) {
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

    public String getBusinessData() {
        return businessData;
    }

    @JSONField(name = "business_data")
    public void setBusinessData(String businessData) {
        this.businessData = businessData;
    }
}
