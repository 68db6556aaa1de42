/*
 * Builds the JSON text that records a chat message's send source and send type, so callers get a
 * string rather than a model object.
 */
package com.torsavex.beetle.mp.bsl.im.model;

import com.alibaba.fastjson.annotation.JSONField;
import com.torsavex.beetle.mp.bsl.utils.JsonUtil;

import java.io.Serializable;

/**
 * 直播间聊天消息的发送源，序列化为 JSON 放在消息的 ext2 中
 */
public class ChatSendSourceModel implements Serializable {

    public static final String SOURCE_SYS = "sys";

    public static final String SOURCE_USER = "user";

    public static final String SOURCE_REPLACE_USER = "replace_user";

    public static final String SOURCE_REPLACE_ANCHOR = "replace_anchor";

    public static final int TYPE_ALL = 0;

    public static final int TYPE_ANCHOR = 1;

    /**
     * The JSONField names fix the JSON keys, so renaming these fields leaves the JSON unchanged.
     */
    @JSONField(name = "sendSource")
    public String sendSource;

    @JSONField(name = "sendType")
    public int sendType;

    /**
     * 获取消息发送源，发送类型为 TYPE_ALL
     */
    public static String getSourceModel(String sendSource) {
        return getSourceModel(sendSource, TYPE_ALL);
    }

    /**
     * 获取消息发送源
     */
    public static String getSourceModel(String sendSource, int sendType) {
        ChatSendSourceModel model = new ChatSendSourceModel();
        model.sendSource = sendSource;
        model.sendType = sendType;
        // For example, getSourceModel(SOURCE_USER) serializes sendSource "user" with sendType 0
        // (TYPE_ALL).
        return JsonUtil.toJson(model);
    }
}
