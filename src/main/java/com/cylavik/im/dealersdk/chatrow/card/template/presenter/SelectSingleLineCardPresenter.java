/*
 * Connects SelectSingleLineCardRow to the shared chat-row presenter; the overridden row factory
 * method is the only thing this type adds to its base.
 */
package com.cylavik.im.dealersdk.chatrow.card.template.presenter;

import android.content.Context;
import android.widget.BaseAdapter;

import com.cylavik.im.dealersdk.chatrow.BaseChatRow;
import com.cylavik.im.dealersdk.chatrow.card.template.SelectSingleLineCardRow;
import com.cylavik.im.dealersdk.chatrow.presenter.BaseChatRowPresenter;
import com.cylavik.im.model.entity.greenEntity.ChatMsgEntity;

/**
 * 单行选择卡片
 */
public class SelectSingleLineCardPresenter extends BaseChatRowPresenter{

    /**
     * Each call returns a fresh row built from the same six arguments it receives, unchanged and
     * unchecked.
     */
    @Override
    protected BaseChatRow onCreateChatRow(Context context, ChatMsgEntity message, int position, BaseAdapter adapter, int chatType, long addMsgTime) {
        return new SelectSingleLineCardRow(context, message, position, adapter, chatType, addMsgTime);
    }
}
