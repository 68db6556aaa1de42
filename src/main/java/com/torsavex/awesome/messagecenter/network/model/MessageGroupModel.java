package com.torsavex.awesome.messagecenter.network.model;

import java.util.List;

/**
 * 消息分组列表: the latest message of each group.
 */
public class MessageGroupModel {
    public List<MessageGroupItemModel> messageGroupModel;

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
    }
}
