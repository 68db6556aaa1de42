/*
 * Contract for building the display View of one message type from a context and a message model.
 */
package com.cylavik.message.show;

import android.content.Context;
import android.view.View;

import com.cylavik.message.model.PackMessagelistModel;

/**
 * 消息类型showview
 */
public interface IMessageShow {
    View createView(Context context, PackMessagelistModel model);
}
