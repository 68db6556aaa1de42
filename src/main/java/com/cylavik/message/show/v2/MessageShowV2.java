/*
 * Builds the root view for a v2 message card.
 */
package com.cylavik.message.show.v2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.cylavik.message.R;
import com.cylavik.message.model.PackMessagelistModel;
import com.cylavik.message.show.IMessageShow;

public class MessageShowV2 implements IMessageShow {

    private Context context;
    private PackMessagelistModel messagelistModel;

    @Override
    public View createView(Context context, PackMessagelistModel messagelistModel) {
        this.context = context;
        this.messagelistModel = messagelistModel;

        View containerView = LayoutInflater.from(this.context).inflate(R.layout.item_message_content_v2, null);
        // The holder is stored as the view's tag; the model is only kept in a field here and is
        // not bound to the holder.
        ViewHolder viewHolder = new ViewHolder();
        viewHolder.init(this.context, containerView);
        containerView.setTag(viewHolder);
        return containerView;
    }
}
