/*
 * Plugs ChatRowCard1 into the base presenter's create-then-setup flow, so createChatRow yields
 * that row type for setup to bind.
 */
package com.cylavik.im.dealersdk.chatrow.presenter;

import android.content.Context;
import android.widget.BaseAdapter;

import com.cylavik.im.dealersdk.chatrow.BaseChatRow;
import com.cylavik.im.dealersdk.chatrow.ChatRowCard1;
import com.cylavik.im.model.entity.greenEntity.ChatMsgEntity;

public class ChatCard1Presenter extends BaseChatRowPresenter{
    @Override
    protected BaseChatRow onCreateChatRow(Context context, ChatMsgEntity message, int position, BaseAdapter adapter, int deviceType, long uniqueId) {
        // Arguments go to the row constructor unchanged, and each call builds a fresh row.
        return new ChatRowCard1(context, message, position, adapter, deviceType, uniqueId);
    }
}
