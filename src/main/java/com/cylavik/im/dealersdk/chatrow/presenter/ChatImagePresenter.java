/*
 * Makes createChatRow in the base presenter return a ChatRowImage, which setup later binds to a
 * message.
 */
package com.cylavik.im.dealersdk.chatrow.presenter;

import android.content.Context;
import android.widget.BaseAdapter;

import com.cylavik.im.dealersdk.chatrow.BaseChatRow;
import com.cylavik.im.dealersdk.chatrow.ChatRowImage;
import com.cylavik.im.model.entity.greenEntity.ChatMsgEntity;

public class ChatImagePresenter extends BaseChatRowPresenter {
    @Override
    protected BaseChatRow onCreateChatRow(Context context, ChatMsgEntity message, int position, BaseAdapter adapter, int deviceType, long uniqueId) {
        // Forwards every argument as given and builds a fresh row each time this hook runs.
        return new ChatRowImage(context, message, position, adapter, deviceType, uniqueId);
    }
}
