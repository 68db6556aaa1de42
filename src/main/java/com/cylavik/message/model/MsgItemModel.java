/*
 * Describes one group row in the message box: its name, icon, link, unread marker kind and last
 * message. Helpers test the group kind and format the last update time.
 */
package com.cylavik.message.model;

import com.alibaba.fastjson.annotation.JSONField;
import com.torsavex.cylavik.bls.common.utils.TimeUtil;

/**
 * 消息盒子数据列表--单个item数据
 */
public class MsgItemModel {

    //未读角标数值，如：1
    public static final int TYPE_UN_READ_NUMBER = 1;
    //未读角标红点
    public static final int TYPE_UN_READ_POINT = 2;
    //markUnreadContent 未读文案
    public static final int TYPE_UN_READ_TEXT = 3;
    //全部已读
    public static final int TYPE_ALL_READ = 0;

    public static final String GROUP_ID_CHAT_MSG = "1";

    /**
     * Only 1 makes needUpdateRead true; any other value, including the default 0, does not.
     */
    @JSONField(name = "dealMsgReadType")
    public int dealReadType;
    /**
     * Compared with the TYPE_ constants above; an absent key leaves 0, which is the all-read
     * value.
     */
    @JSONField(name = "markUnreadType")
    public int unReadType;
    @JSONField(name = "title")
    public String groupName;
    @JSONField(name = "groupId")
    public String groupId;
    @JSONField(name = "groupIcon")
    public String groupIcon;
    @JSONField(name = "groupLink")
    public String link;
    @JSONField(name = "markUnreadContent")
    public String unReadContent;
    @JSONField(name = "lastMsg")
    public LastMsgModel lastMsgModel;
    @JSONField(name = "chatId")
    public String chatId;
    /**
     * The car a chat is about; null for other groups.
     */
    @JSONField(name = "chatTheme")
    public com.torsavex.cylavik.bl.mc.model.CarThemeModel chatTheme;
    @JSONField(name = "iconUrl")
    public String iconUrl;
    @JSONField(name = "businessType")
    public String businessType;

    public boolean hasCarTheme() {
        return chatTheme != null;
    }

    public boolean isChatMsg(){
        // Calling equals on the constant makes a null groupId return false instead of throwing.
        return GROUP_ID_CHAT_MSG.equals(groupId);
    }

    public String getLastTime(){
        if (lastMsgModel == null){
            return "";
        }

        String updateTime = lastMsgModel.updateTime;

        try {
            // updateTime is in seconds; for example "90" becomes 90000 ms before formatting.
            long time = Long.parseLong(updateTime) * 1000;
            return TimeUtil.formatTime(time);
        }catch (Exception e){
            return "";
        }

    }

    /**
     * 是否需要更新消息状态
     */
    public boolean needUpdateRead(){
        return dealReadType == 1;
    }

}
