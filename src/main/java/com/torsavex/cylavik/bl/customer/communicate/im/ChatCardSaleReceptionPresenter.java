/*
 * Row presenter for the IM SDK: onCreateChatRow builds a ChatRowCardSaleReception for the message,
 * passing context, position, adapter, fromType and serverIdBias through unchanged.
 */
package com.torsavex.cylavik.bl.customer.communicate.im;

import android.content.Context;
import android.widget.BaseAdapter;

import com.cylavik.im.dealersdk.chatrow.BaseChatRow;
import com.cylavik.im.dealersdk.chatrow.presenter.BaseChatRowPresenter;
import com.cylavik.im.model.entity.greenEntity.ChatMsgEntity;

public class ChatCardSaleReceptionPresenter extends BaseChatRowPresenter {

    @Override
    protected BaseChatRow onCreateChatRow(Context context, final ChatMsgEntity msg, int position,
                                          BaseAdapter adapter, int fromType, long serverIdBias) {
        return new ChatRowCardSaleReception(context, msg, position, adapter, fromType, serverIdBias);
    }
}
