package com.torsavex.awesome.messagecenter.network.model;

import java.util.List;

/**
 * 消息列表: the messages of one group.
 */
public class MessageListModel {
    public List<MessageListItemModel> messageList;
    /**
     * The messages as the message-center API names them.
     */
    public List<MessageListItemModel> messages;

    public static class MessageListItemModel {
        public String messageId;
        public String txtId;
        public String type;
        public String title;
        public String createTime;
        /**
         * Body of the message, a JSON text that callers parse.
         */
        public String messageBody;
        /**
         * Epoch seconds as text.
         */
        public String time;
        public String sourceType;
        public String sourceId;
        public String pageName;
    }
}
