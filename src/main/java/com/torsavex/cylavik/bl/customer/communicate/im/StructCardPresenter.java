/*
 * Chat-row presenter whose factory hook builds a StructRowNativeCard for a message, passing the
 * context, message entity, list index, adapter, chat type and conversation id through as given.
 */
package com.torsavex.cylavik.bl.customer.communicate.im;

import android.content.Context;
import android.widget.BaseAdapter;

import com.torsavex.cylavik.bl.customer.communicate.StructRowNativeCard;
import com.cylavik.im.dealersdk.chatrow.BaseChatRow;
import com.cylavik.im.dealersdk.chatrow.presenter.BaseChatRowPresenter;
import com.cylavik.im.model.entity.greenEntity.ChatMsgEntity;

public class StructCardPresenter extends BaseChatRowPresenter {
    @Override
    protected BaseChatRow onCreateChatRow(Context context, ChatMsgEntity chatMsgEntity, int index, BaseAdapter baseAdapter, int chatType, long convId) {
        return new StructRowNativeCard(context, chatMsgEntity, index, baseAdapter, chatType, convId);
    }
}
