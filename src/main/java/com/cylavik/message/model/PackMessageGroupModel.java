/*
 * Wraps a message group item together with its body; MessageBodyParser parses the body once, from
 * the item's raw messageBody, when the wrapper is constructed.
 */
package com.cylavik.message.model;

import com.torsavex.awesome.messagecenter.network.model.MessageGroupModel;
import com.cylavik.message.base.MessageBodyParser;

/**
 * 封装消息
 */
public class PackMessageGroupModel {
    public MessageGroupModel.MessageGroupItemModel messageGroupModel;

    /**
     * 消息body,需要解析
     */
    public MessageBody messageBody;

    public PackMessageGroupModel(MessageGroupModel.MessageGroupItemModel messageGroupModel) {
        this.messageGroupModel = messageGroupModel;

        messageBody = MessageBodyParser.parse(messageGroupModel.messageBody);
    }
}
