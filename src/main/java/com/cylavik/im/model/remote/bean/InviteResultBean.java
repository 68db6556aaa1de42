/*
 * Carries a single int invite-confirmation result, which stays 0 until set, behind one getter and
 * setter, with a toString that prints it.
 */
package com.cylavik.im.model.remote.bean;

public class InviteResultBean {
    private int inviteConfirmResult;

    public int getInviteConfirmResult() {
        return inviteConfirmResult;
    }

    public void setInviteConfirmResult(int inviteConfirmResult) {
        this.inviteConfirmResult = inviteConfirmResult;
    }

    @Override
    public String toString() {
        return "InviteResultBean{" +
                "inviteConfirmResult=" + inviteConfirmResult +
                '}';
    }
}
