/*
 * Builds an empty placeholder View and tags it with a plain base holder, so callers can fetch a
 * holder from any message view the same way; the model is not read here.
 */
package com.cylavik.message.show;

import android.content.Context;
import android.view.View;

import com.cylavik.message.model.PackMessagelistModel;

/**
 * 异常消息 展示
 */
public class MessageShowExcept implements IMessageShow {
    @Override
    public View createView(Context context,PackMessagelistModel model) {
        MessageShowViewHolder holder = new MessageShowViewHolder();
        View view = new View(context);
        holder.init(context, view);
        view.setTag(holder);
        return view;
    }
}
