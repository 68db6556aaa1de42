package com.cylavik.im.dealersdk.chatrow;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.cylavik.im.dealersdk.R;
import com.cylavik.im.model.entity.greenEntity.ChatMsgEntity;

/**
 * Row of a control message (member joined, group renamed, recall notice ...): one line of notice
 * text in the middle of the list, the same for both sides. A message without text shows nothing.
 */
public class ChatRowCtrlMsg extends BaseChatRow {

    private TextView mCtrlView;

    public ChatRowCtrlMsg(Context context, ChatMsgEntity message, int position,
                          BaseAdapter adapter, int messageContentType, long multiStatus) {
        super(context, message, position, adapter, messageContentType, multiStatus);
    }

    @Override
    protected void onInflatView() {
        mInflater.inflate(R.layout.item_ctrl_message_type, this);
    }

    @Override
    protected void onFindViewById() {
        mCtrlView = (TextView) findViewById(R.id.ctrl_tv);
    }

    @Override
    public void onSetUpView() {
        String content = mMessage.getContent();
        if (TextUtils.isEmpty(content)) {
            mCtrlView.setVisibility(View.GONE);
        } else {
            mCtrlView.setVisibility(View.VISIBLE);
            mCtrlView.setText(content);
        }
    }

    @Override
    protected void onUpdateView() {
        mAdapter.notifyDataSetChanged();
    }
}
