/*
 * Builds and reads the JSON string that tags a chat message with where it came from and what kind
 * it is. The two getSourceModel overloads fill sendSource and sendType on a fresh instance and
 * serialize it. isDMMessage and isLinkMsg parse such a string back and each test a single field.
 * MoreLinkModel carries the link and picture details nested under the moreLinkData key.
 */
package com.torsavex.cylavik.bl.content.rtc.model;

import android.text.TextUtils;

import com.alibaba.fastjson.annotation.JSONField;
import com.torsavex.cylavik.bls.common.base.utils.JsonUtil;

import java.io.Serializable;

public class ChatSendSourceModel implements Serializable {

    public static final String SOURCE_SYS = "sys";

    public static final String SOURCE_USER = "user";

    public static final String SOURCE_REPLACE_USER = "replace_user";

    public static final String SOURCE_REPLACE_ANCHOR = "replace_anchor";

    /**
     * Values for sendType; the one-argument getSourceModel writes 0, which matches TYPE_ALL.
     */
    public static final int TYPE_ALL = 0;

    public static final int TYPE_ANCHOR = 1;

    /**
     * 公共消息
     */
    public static final String TYPE_MSG_COMMON = "common";

    /**
     * 链接消息
     */
    public static final String TYPE_MSG_LINK_MORE = "moreLink";


    @JSONField(name = "sendSource")
    public String sendSource;

    @JSONField(name = "sendType")
    public int sendType;

    @JSONField(name = "msgType")
    public String msgType;

    /**
     * The Java field name differs from the JSON key, so only this annotation ties the field to
     * moreLinkData.
     */
    @JSONField(name = "moreLinkData")
    public MoreLinkModel moreLinkModel;

    /**
     * 获取消息发送源，发送类型为 TYPE_ALL
     */
    public static String getSourceModel(String sendSource) {
        // Only sendSource and sendType are set here; msgType and moreLinkModel stay null on the
        // built instance.
        ChatSendSourceModel model = new ChatSendSourceModel();
        model.sendSource = sendSource;
        model.sendType = 0;
        return JsonUtil.toJson(model);
    }

    /**
     * 获取消息发送源
     */
    public static String getSourceModel(String sendSource, int sendType) {
        ChatSendSourceModel model = new ChatSendSourceModel();
        model.sendSource = sendSource;
        model.sendType = sendType;
        return JsonUtil.toJson(model);
    }

    /**
     * The argument is the serialized JSON, not a bare source value: a string whose sendSource is
     * "user" gives true, while "sys" or "replace_user" gives false.
     */
    public static boolean isDMMessage(String sendSource) {
        try {
            // A parse failure, or a null result that makes reading model.sendSource throw, lands
            // in the catch and yields false.
            ChatSendSourceModel model = JsonUtil.parseObject(sendSource, ChatSendSourceModel.class);
            if (ChatSendSourceModel.SOURCE_USER.equals(model.sendSource)) {
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    public static boolean isLinkMsg(String sendSource) {
        // Null or empty input returns false before any parsing is tried.
        if (TextUtils.isEmpty(sendSource)) {
            return false;
        }

        try {
            ChatSendSourceModel model = JsonUtil.parseObject(sendSource, ChatSendSourceModel.class);
            // Only msgType is checked, so a string with msgType "moreLink" is a link message
            // whatever its sendSource.
            if (ChatSendSourceModel.TYPE_MSG_LINK_MORE.equals(model.msgType)) {
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    public static class MoreLinkModel {

        @JSONField(name = "linkUrl")
        public String linkUrl;

        @JSONField(name = "linkPicUrl")
        public String linkPicUrl;

        @JSONField(name = "linkPicHeight")
        public int linkPicHeight;

        @JSONField(name = "linkPicWidth")
        public int linkPicWidth;

        @JSONField(name = "basePointModule")
        public String trackModule;

        @JSONField(name = "basePointAction")
        public String trackAction;

        @JSONField(name = "buryPointExt")
        public String trackExtra;
    }
}
