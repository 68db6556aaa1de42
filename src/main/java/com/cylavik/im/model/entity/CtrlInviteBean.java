/*
 * Plain data holder for a group invitation: the sender, the invited members, the reason, id,
 * display content, how a reply is confirmed and the group owner. It has no logic beyond getters,
 * setters and toString.
 */
package com.cylavik.im.model.entity;

import java.util.List;

public class CtrlInviteBean {

    /**
     * inviteFrom : {"sessionId":"12345","nick":"与父亲","userId":"asdf"}
     * inviteTo : [{"sessionId":"12345","nick":"与父亲","userId":"asdf"}]
     * inviteReason : 申请入群理由hehe～～，回复才能邀请
     * inviteId : qwerquiowuerio
     * content : 入群请求
     * inviteConfirmStatus : 0 //不需要
     * 1 //回复才能邀请
     * 2 //回复即入群
     * groupOwner:zhangsan
     */

    private MemberBean inviteFrom;
    /**
     * The setter stores the caller's list and the getter returns that same list, so changes made
     * through either side are shared. It stays null until set.
     */
    private List<MemberBean> inviteTo;
    private String inviteReason;
    private String inviteId;
    private String content;
    /**
     * Holds the 0, 1 or 2 codes listed above; nothing here checks the range.
     */
    private int inviteConfirmStatus;
    private String groupOwner;

    public MemberBean getInviteFrom() {
        return inviteFrom;
    }

    public void setInviteFrom(MemberBean inviteFrom) {
        this.inviteFrom = inviteFrom;
    }

    public List<MemberBean> getInviteTo() {
        return inviteTo;
    }

    public void setInviteTo(List<MemberBean> inviteTo) {
        this.inviteTo = inviteTo;
    }

    public String getInviteReason() {
        return inviteReason;
    }

    public void setInviteReason(String inviteReason) {
        this.inviteReason = inviteReason;
    }

    public String getInviteId() {
        return inviteId;
    }

    public void setInviteId(String inviteId) {
        this.inviteId = inviteId;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getInviteConfirmStatus() {
        return inviteConfirmStatus;
    }

    public void setInviteConfirmStatus(int inviteConfirmStatus) {
        this.inviteConfirmStatus = inviteConfirmStatus;
    }

    public String getGroupOwner() {
        return groupOwner;
    }

    public void setGroupOwner(String groupOwner) {
        this.groupOwner = groupOwner;
    }

    @Override
    public String toString() {
        // groupOwner is not included. inviteFrom and inviteTo print through MemberBean's toString
        // and the list's own toString.
        return "CtrlInviteBean{" +
                "inviteFrom=" + inviteFrom +
                ", inviteTo=" + inviteTo +
                ", inviteReason='" + inviteReason + '\'' +
                ", inviteId='" + inviteId + '\'' +
                ", content='" + content + '\'' +
                ", inviteConfirmStatus=" + inviteConfirmStatus +
                '}';
    }
}
