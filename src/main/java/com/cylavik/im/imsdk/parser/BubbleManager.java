package com.cylavik.im.imsdk.parser;

import android.app.Notification;

/**
 * Pushed badge manager
 */

public class BubbleManager {

    /**
     * 是否使用了默认推送的数(只有消息推送的时候获取最新未读数时，使用)
     */
    private boolean isUsedCnt = true;
    private int mIMUnreadCnt;
    private int mApprovalCnt;

    public static BubbleManager getInstance() {
        return BubbleManager.SingletonHolder.INSTANCE;
    }

    private void getIMUnreadCount() {
        mIMUnreadCnt = 0;
    }

    public void setBubble(int number, int approvalMissionCnt, Notification notification) {
    }

    public void setUsedCnt(boolean usedCnt) {
        isUsedCnt = usedCnt;
    }

    public void updateApprovalBubble(int approvalCnt) {
        this.mApprovalCnt = approvalCnt;
    }

    public void updateImBubble(int unreadCnt) {
        this.mIMUnreadCnt = unreadCnt;
    }


    /**
     * 返回bubble显示数据，只在第一次调用时返回总数，之后返回0
     *
     * @return
     */
    public int getDefaultCnt() {

        if (!isUsedCnt) {
            return 0;
        }
        isUsedCnt = false;
        return mApprovalCnt + mIMUnreadCnt;
    }

    public int getAllCnt() {
        return mApprovalCnt + mIMUnreadCnt;
    }

    private static class SingletonHolder {
        private static final BubbleManager INSTANCE = new BubbleManager();
    }

}
