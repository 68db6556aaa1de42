package com.cylavik.im.dealersdk.chatrow.card.template.presenter;

import android.content.Context;
import android.widget.BaseAdapter;

import com.cylavik.im.dealersdk.chatrow.BaseChatRow;
import com.cylavik.im.dealersdk.chatrow.card.template.LocationCardRow;
import com.cylavik.im.dealersdk.chatrow.presenter.BaseChatRowPresenter;
import com.cylavik.im.model.entity.greenEntity.ChatMsgEntity;

/**
 * 位置卡片
 */
public class LocationCardPresenter extends BaseChatRowPresenter{

    /**
     * Builds the row that renders this card; all six arguments are handed to the row unchanged,
     * and every call returns a new row.
     */
    @Override
    protected BaseChatRow onCreateChatRow(Context context, ChatMsgEntity message, int position, BaseAdapter adapter, int chatType, long addMsgTime) {
        return new LocationCardRow(context, message, position, adapter, chatType, addMsgTime);
    }
}
