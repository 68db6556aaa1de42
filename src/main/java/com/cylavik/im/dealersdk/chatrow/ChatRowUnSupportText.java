/*
 * Shows a placeholder bubble for a message type this client cannot render, using the sent or
 * received variant by sender. It fills the bubble with a fixed prompt to update instead of the
 * message content.
 */
package com.cylavik.im.dealersdk.chatrow;

import android.content.Context;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.cylavik.im.dealersdk.R;
import com.cylavik.im.model.entity.greenEntity.ChatMsgEntity;

public class ChatRowUnSupportText extends BaseChatRow {

    private TextView mContentView;

    public ChatRowUnSupportText(Context context, ChatMsgEntity message, int position,
                            BaseAdapter adapter, int messageContentType, long multiStatus) {
        super(context, message, position, adapter, messageContentType, multiStatus);

    }

    @Override
    protected void onInflatView() {
        mInflater.inflate(isMyself(mMessage.getFrom()) ?
                R.layout.item_dealer_row_send_unsupport_message : R.layout.item_dealer_row_received_unsupportmessage, this);
    }

    @Override
    protected void onFindViewById() {
        mContentView = (TextView) findViewById(R.id.tv_chatcontent);
    }

    @Override
    public void onSetUpView() {
        // The message content is never read; only the localized prompt is shown, and then
        // updateState runs as in other rows.
        mContentView.setText(mContext.getString(R.string.un_support_msg_please_update_version));

        updateState();
    }

    @Override
    protected void onUpdateView() {
        mAdapter.notifyDataSetChanged();
    }
}
