package tech.cylavik.com.message_center.network.model;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * 未读消息数
 */
public class UnReadMessageCountModel {
    /**
     * Count as the server sends it, a number in text form.
     */
    @JSONField(name = "message_count")
    public String mMessageCount;
}
