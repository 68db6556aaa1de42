package tech.cylavik.com.message_center.network.model;

import android.text.TextUtils;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

/**
 * The messages of one group.
 */
public class MessagelistModel {
    @JSONField(name = "messages")
    public List<MessageListItemModel> mMessages;

    public static class MessageListItemModel {
        @JSONField(name = "title")
        public String mTitle;
        /**
         * Epoch seconds as text.
         */
        @JSONField(name = "created_at")
        public String mCreatedAt;
        @JSONField(name = "message_body")
        public String mMessageBody;
        @JSONField(name = "message_id")
        public String mMessageId;
        /**
         * Page the message opens; empty when it has none.
         */
        @JSONField(name = "message_link")
        public String mMessageLink;

        public boolean hasMessageLink() {
            return !TextUtils.isEmpty(mMessageLink);
        }
    }
}
