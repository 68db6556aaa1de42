/*
 * Renders a file message in the plain chat bubble, choosing the sent or received layout from the
 * message's sender. It writes one line of text: a fixed prefix, the file name, and the formatted
 * size when one is known. Then it lets the base row refresh its state.
 */
package com.cylavik.im.dealersdk.chatrow;

import android.content.Context;
import android.text.TextUtils;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.cylavik.im.dealersdk.R;
import com.cylavik.im.image.util.FormatSizeUtils;
import com.cylavik.im.model.entity.greenEntity.ChatMsgEntity;
import com.cylavik.im.model.entity.greenEntity.FileMsgEntity;

/**
 * Row of a file message: a bubble with the file's name and size, on the sender's side. Tapping
 * the row opens the download page (the chat screen handles the item click).
 */
public class ChatRowFile extends BaseChatRow {

    private TextView mContentView;

    public ChatRowFile(Context context, ChatMsgEntity message, int position,
                       BaseAdapter adapter, int messageContentType, long multiStatus) {
        super(context, message, position, adapter, messageContentType, multiStatus);
    }

    @Override
    protected void onInflatView() {
        // The layout is picked once, at inflation, from the sender; a row is not switched between
        // sides later.
        mInflater.inflate(isMyself(mMessage.getFrom()) ?
                R.layout.item_dealer_row_send_message : R.layout.item_dealer_row_received_message, this);
    }

    @Override
    protected void onFindViewById() {
        mContentView = (TextView) findViewById(R.id.tv_chatcontent);
    }

    @Override
    public void onSetUpView() {
        FileMsgEntity fileMsg = mMessage.getFileMsg();
        String name = fileMsg == null ? null : fileMsg.getName();
        StringBuilder text = new StringBuilder(mContext.getString(R.string.im_file_msg_prefix));
        // A missing file entry or an empty name still shows the prefix, followed by a single
        // space.
        text.append(' ').append(TextUtils.isEmpty(name) ? "" : name);
        // The size is added after two spaces only when it is above zero, so a zero or unknown size
        // is omitted.
        if (fileMsg != null && fileMsg.getSize() > 0) {
            text.append("  ").append(FormatSizeUtils.getInstance().formatSize(fileMsg.getSize()));
        }
        mContentView.setText(text);
        updateState();
    }

    @Override
    protected void onUpdateView() {
        // Any update redraws the whole list through the adapter, not just this row.
        mAdapter.notifyDataSetChanged();
    }
}
