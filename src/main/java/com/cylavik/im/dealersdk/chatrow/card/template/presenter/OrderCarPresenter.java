/*
 * Connects OrderCarRow to the shared chat-row presenter; overriding the row factory method is the
 * only change this type makes to its base.
 */
package com.cylavik.im.dealersdk.chatrow.card.template.presenter;

import android.content.Context;
import android.widget.BaseAdapter;

import com.cylavik.im.dealersdk.chatrow.BaseChatRow;
import com.cylavik.im.dealersdk.chatrow.card.template.OrderCarRow;
import com.cylavik.im.dealersdk.chatrow.presenter.BaseChatRowPresenter;
import com.cylavik.im.model.entity.greenEntity.ChatMsgEntity;

/**
 * 预约看车
 */
public class OrderCarPresenter extends BaseChatRowPresenter{

    /**
     * Builds a new row on each call and passes all six arguments through unchanged, with no checks
     * or caching here.
     */
    @Override
    protected BaseChatRow onCreateChatRow(Context context, ChatMsgEntity message, int position, BaseAdapter adapter, int chatType, long addMsgTime) {
        return new OrderCarRow(context, message, position, adapter, chatType, addMsgTime);
    }
}
