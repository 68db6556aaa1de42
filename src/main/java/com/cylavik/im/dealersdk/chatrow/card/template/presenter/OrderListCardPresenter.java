package com.cylavik.im.dealersdk.chatrow.card.template.presenter;

import android.content.Context;
import android.widget.BaseAdapter;

import com.cylavik.im.dealersdk.chatrow.BaseChatRow;
import com.cylavik.im.dealersdk.chatrow.card.template.OrderListCardRow;
import com.cylavik.im.dealersdk.chatrow.presenter.BaseChatRowPresenter;
import com.cylavik.im.model.entity.greenEntity.ChatMsgEntity;

/**
 * 订单列表卡片
 */
public class OrderListCardPresenter extends BaseChatRowPresenter{

    /**
     * Builds the row that renders this card; all six arguments are handed to the row unchanged,
     * and every call returns a new row.
     */
    @Override
    protected BaseChatRow onCreateChatRow(Context context, ChatMsgEntity message, int position, BaseAdapter adapter, int chatType, long addMsgTime) {
        return new OrderListCardRow(context, message, position, adapter, chatType, addMsgTime);
    }
}
