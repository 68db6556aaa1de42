package com.cylavik.im.model.entity;

import java.util.List;

/**
 * JSON content of a group control message that names members (invited, removed ...).
 */
public class CtrlBean {

    private List<MemberBean> members;

    public List<MemberBean> getMembers() {
        return members;
    }

    public void setMembers(List<MemberBean> members) {
        this.members = members;
    }
}
