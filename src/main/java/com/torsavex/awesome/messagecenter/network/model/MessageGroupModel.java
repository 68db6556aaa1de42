package com.torsavex.awesome.messagecenter.network.model;

import java.util.List;

/**
 * 消息分组列表: the latest message of each group.
 */
public class MessageGroupModel {
    public List<MessageGroupItemModel> messageGroupModel;
    /**
     * The groups as the message-center API names them.
     */
    public List<MessageGroupItemModel> messages;

    public static class MessageGroupItemModel {
        public String type;
        public String title;
        public String icon;
        public String unReadCount;
        public String createTime;
        /**
         * Body of the latest message, a JSON text that callers parse.
         */
        public String messageBody;
        public String group_id;
        public int unread_count;
        /**
         * Epoch seconds as text.
         */
        public String created_at;
        public String group_icon;
        /**
         * JSON array of the group's business data entries.
         */
        public String businessDataJson;
        public String groupId;
        public int unreadCount;
        public String imVersion;
        /**
         * Page the group opens when clicked.
         */
        public String link;
        public String chatId;
        /**
         * The group's business data as the API sends it (JSON text).
         */
        public String businessData;
        public String imType;
        public String avatarUrl;
        /**
         * Time of the latest message, as the API sends it.
         */
        public String msgTime;
        /**
         * Text of the latest message.
         */
        public String content;
        public int roleType;
    }
}
