/*
 * Provides ChatRowFile as the row this presenter builds, leaving storage and message binding to
 * the base class.
 */
package com.cylavik.im.dealersdk.chatrow.presenter;

import android.content.Context;
import android.widget.BaseAdapter;

import com.cylavik.im.dealersdk.chatrow.BaseChatRow;
import com.cylavik.im.dealersdk.chatrow.ChatRowFile;
import com.cylavik.im.model.entity.greenEntity.ChatMsgEntity;

public class ChatFilePresenter extends BaseChatRowPresenter {
    @Override
    protected BaseChatRow onCreateChatRow(Context context, ChatMsgEntity message, int position, BaseAdapter adapter, int deviceType, long uniqueId) {
        // Constructs a new row from the unchanged arguments on every call; nothing is kept here.
        return new ChatRowFile(context, message, position, adapter, deviceType, uniqueId);
    }
}
