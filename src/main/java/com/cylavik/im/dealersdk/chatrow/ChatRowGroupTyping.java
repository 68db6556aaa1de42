/*
 * Shows the animated typing indicator row in a group chat by running the frame animation that is
 * set as the indicator image's background.
 */
package com.cylavik.im.dealersdk.chatrow;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.cylavik.im.dealersdk.R;
import com.cylavik.im.model.entity.greenEntity.ChatMsgEntity;

/**
 * 群聊消息正在输入
 */
public class ChatRowGroupTyping extends BaseChatRow{

    private AnimationDrawable frameAnimation;

    public ChatRowGroupTyping(Context context, ChatMsgEntity message, int position, BaseAdapter adapter,
                                 int ackVisibility, long convId) {
        super(context, message, position, adapter, ackVisibility, convId);
    }

    @Override
    protected void onInflatView() {
        mInflater.inflate(R.layout.item_dealer_row_group_typing_message, this);
    }

    @Override
    protected void onFindViewById() {
        ImageView ivTyping = findViewById(R.id.img_typing);
        // The layout must give img_typing an AnimationDrawable background; any other drawable type
        // makes this cast throw.
        frameAnimation = (AnimationDrawable) ivTyping.getBackground();
    }

    @Override
    protected void onSetUpView() {
        // Starts the animation only when it is not already running, so setting up the same row
        // again does not restart it.
        if (frameAnimation != null && !frameAnimation.isRunning()) {
            frameAnimation.start();
        }
    }

    /**
     * Nothing to refresh, since this row shows no message data.
     */
    @Override
    protected void onUpdateView() {

    }

}
