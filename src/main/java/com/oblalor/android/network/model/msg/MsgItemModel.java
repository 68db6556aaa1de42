/*
 * Maps one message group row and derives display values from it: whether it is the chat group, a
 * formatted last-message time, and whether reading it needs a read-state update.
 */
package com.oblalor.android.network.model.msg;

import com.alibaba.fastjson.annotation.JSONField;
import com.oblalor.android.utils.TimeUtil;

public class MsgItemModel {
    /**
     * isChatMsg calls equals on this constant with groupId as the argument, so a null groupId
     * gives false.
     */
    public static final String GROUP_ID_CHAT_MSG = "1";

    /**
     * These are the values for unReadType. A missing "markUnreadType" key leaves 0, which is
     * TYPE_ALL_READ.
     */
    public static final int TYPE_ALL_READ = 0;
    public static final int TYPE_UN_READ_NUMBER = 1;
    public static final int TYPE_UN_READ_POINT = 2;
    public static final int TYPE_UN_READ_TEXT = 3;


    @JSONField(name = "groupId")
    public String groupId;

    @JSONField(name = "title")
    public String groupName;

    @JSONField(name = "groupIcon")
    public String groupIcon;

    @JSONField(name = "groupLink")
    public String link;

    @JSONField(name = "chatId")
    public String chatId;

    @JSONField(name = "dealMsgReadType")
    public int dealReadType;

    //消息最后一条的信息
    @JSONField(name = "lastMsg")
    public LastMsgModel lastMsgModel;

    //标记已读时未读消息的类型
    @JSONField(name = "markUnreadType")
    public int unReadType;

    //标记已读时未读消息显示内容
    @JSONField(name = "markUnreadContent")
    public String unReadContent;

    public boolean isChatMsg() {
        return GROUP_ID_CHAT_MSG.equals(groupId);
    }

    public String getLastTime() {
        if (null == lastMsgModel) {
            return "";
        }
        String lastTime = lastMsgModel.updateTime;
        try {
            // updateTime is multiplied by 1000 before formatting, so "1234" becomes 1234000. A
            // null or non-numeric value throws, and the method falls through to an empty string.
            long time = Long.parseLong(lastTime) * 1000;
            return TimeUtil.c(time);
        } catch (Exception e) {
        }
        return "";
    }

    public boolean needUpdateRead() {
        // Only 1 returns true. An absent key leaves 0, which gives false.
        return dealReadType == 1;
    }
}
