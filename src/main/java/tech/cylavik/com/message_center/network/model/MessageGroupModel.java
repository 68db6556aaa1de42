package tech.cylavik.com.message_center.network.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

/**
 * 消息分组列表: the groups of the user with each group's latest message.
 */
public class MessageGroupModel {
    @JSONField(name = "messages")
    public List<MessageGroupItemModel> mMessages;

    /**
     * One group; it is also the plain group row that OnFirstMessageCallBack hands on.
     */
    public static class MessageGroupItemModel extends tech.cylavik.com.message_center.model.MessageGroupModel {
        @JSONField(name = "title")
        public String mTitle;
        /**
         * Epoch seconds as text.
         */
        @JSONField(name = "created_at")
        public String mCreatedAt;
        @JSONField(name = "message_body")
        public String mMessageBody;
        /**
         * "1" once the group is read.
         */
        @JSONField(name = "is_read")
        public String mIsRead;
        @JSONField(name = "group_id")
        public String mGroupId;
    }
}
