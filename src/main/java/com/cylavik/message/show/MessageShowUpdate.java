/*
 * Inflates the upgrade message layout and tags it with a holder that looks up the time and title
 * views. Callers later take the holder from the view's tag and call setModel to fill those views.
 */
package com.cylavik.message.show;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.oblalor.android.utils.TimeUtil;
import com.cylavik.message.R;
import com.cylavik.message.model.PackMessagelistModel;

/**
 * 升级消息 展示
 */
public class MessageShowUpdate implements IMessageShow {
    @Override
    public View createView(Context context,PackMessagelistModel model) {
        View messageView = LayoutInflater.from(context).inflate(R.layout.item_message_content_update, null);
        ViewHolder holder = new ViewHolder();
        holder.init(context, messageView);
        messageView.setTag(holder);
        return messageView;
    }

    static class ViewHolder extends MessageShowViewHolder {
        TextView timeView;
        TextView titleView;

        @Override
        public void init(Context context, View view) {
            super.init(context, view);
            timeView = view.findViewById(R.id.tv_time);
            titleView = view.findViewById(R.id.tv_title);
        }

        @Override
        public void setModel(PackMessagelistModel model) {
            // The time string holds seconds and is multiplied to milliseconds before formatting,
            // e.g. "120" becomes 120000; a non-numeric string makes parseLong throw.
            if (!TextUtils.isEmpty(model.messagelistModel.time)) {
                timeView.setText(TimeUtil.formatTime(Long.parseLong(model.messagelistModel.time)*1000, "yyyy年MM月dd日 HH:mm"));
            }
            // With no message body, the title view is hidden instead of being given text.
            if (model.messageBody != null) {
                titleView.setText(model.messageBody.getTitle());
            } else {
                titleView.setVisibility(View.GONE);
            }
        }
    }
}
