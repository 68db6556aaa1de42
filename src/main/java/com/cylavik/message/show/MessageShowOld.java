/*
 * Inflates the old-style message layout and tags it with the upgrade message's holder, so old
 * messages are bound with the same time and title logic when setModel is called on that holder.
 */
package com.cylavik.message.show;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.cylavik.message.R;
import com.cylavik.message.model.PackMessagelistModel;

/**
 * 旧版消息 展示
 */
public class MessageShowOld implements IMessageShow {
    @Override
    public View createView(Context context, PackMessagelistModel model) {
        View messageView = LayoutInflater.from(context).inflate(R.layout.item_message_content_old, null);
        MessageShowUpdate.ViewHolder holder = new MessageShowUpdate.ViewHolder();
        holder.init(context, messageView);
        messageView.setTag(holder);
        return messageView;
    }
}
