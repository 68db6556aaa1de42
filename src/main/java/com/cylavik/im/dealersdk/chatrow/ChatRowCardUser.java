package com.cylavik.im.dealersdk.chatrow;

import android.content.Context;
import android.widget.BaseAdapter;

import com.cylavik.im.model.entity.greenEntity.ChatMsgEntity;

/**
 * Row of a card a user sent (card template from the user side): rendered and handled like the
 * system card, as web content with the same card actions.
 */
public class ChatRowCardUser extends ChatRowCardSystem {

    public ChatRowCardUser(Context context, ChatMsgEntity msg, int position, BaseAdapter adapter, int viewCount, long convId) {
        super(context, msg, position, adapter, viewCount, convId);
    }
}
