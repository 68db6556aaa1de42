/*
 * Plugs ChatRowVideo into the base presenter's factory hook, which stores that row and binds it in
 * setup.
 */
package com.cylavik.im.dealersdk.chatrow.presenter;

import android.content.Context;
import android.widget.BaseAdapter;

import com.cylavik.im.dealersdk.chatrow.BaseChatRow;
import com.cylavik.im.dealersdk.chatrow.ChatRowVideo;
import com.cylavik.im.model.entity.greenEntity.ChatMsgEntity;

public class ChatVideoPresenter extends BaseChatRowPresenter {
    @Override
    protected BaseChatRow onCreateChatRow(Context context, ChatMsgEntity message, int position, BaseAdapter adapter, int deviceType, long uniqueId) {
        // Every call builds a separate row, handing the arguments to its constructor exactly as
        // received.
        return new ChatRowVideo(context, message, position, adapter, deviceType, uniqueId);
    }
}
