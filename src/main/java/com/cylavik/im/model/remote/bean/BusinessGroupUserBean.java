package com.cylavik.im.model.remote.bean;

/**
 * A business user of a group as the pull-group API returns it; see
 * com.cylavik.im.imsdk.bean.kf.BusinessGroupUserBean. status is the member's state in the group
 * (copied to GroupMemberEntity.status).
 */
public class BusinessGroupUserBean extends com.cylavik.im.imsdk.bean.kf.BusinessGroupUserBean {

    private int status;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
