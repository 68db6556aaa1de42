/*
 * Builds the chat row that shows typing in a group chat: onCreateChatRow returns a new
 * ChatRowGroupTyping and passes the context, message, position, adapter, badge type and group id
 * through unchanged.
 */
package com.cylavik.im.dealersdk.chatrow.presenter;

import android.content.Context;
import android.widget.BaseAdapter;

import com.cylavik.im.dealersdk.chatrow.BaseChatRow;
import com.cylavik.im.dealersdk.chatrow.ChatRowGroupTyping;
import com.cylavik.im.model.entity.greenEntity.ChatMsgEntity;

/**
 * 群聊的typing
 */
public class ChatGroupTypingPresenter extends BaseChatRowPresenter {
    @Override
    protected BaseChatRow onCreateChatRow(Context context, ChatMsgEntity chatMessage, int initPosition, BaseAdapter adapter,int badgeType,long groupId) {
        return new ChatRowGroupTyping(context, chatMessage, initPosition, adapter,badgeType,groupId);
    }
}
