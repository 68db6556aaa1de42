/*
 * Wraps a message list item together with its body and a push bean. The body is parsed once at
 * construction. The push bean starts null and is set later when a push-list result with the same
 * message id arrives.
 */
package com.cylavik.message.model;

import com.torsavex.awesome.messagecenter.network.model.MessageListModel;
import com.oblalor.android.network.model.MessagePushListBean;
import com.cylavik.message.base.MessageBodyParser;

/**
 * 封装消息
 */
public class PackMessagelistModel {
    public MessageListModel.MessageListItemModel messagelistModel;
    public MessagePushListBean messagePushListBean;

    /**
     * 消息body,需要解析
     */
    public MessageBody messageBody;

    public PackMessagelistModel(MessageListModel.MessageListItemModel messageModel) {
        this.messagelistModel = messageModel;

        messageBody = MessageBodyParser.parse(messageModel.messageBody);
    }
}
