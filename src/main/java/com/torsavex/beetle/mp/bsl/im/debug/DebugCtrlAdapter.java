/*
 * Feeds an AdapterView one text row per control message, reading the caller's list back to front
 * so that its last element shows on top.
 */
package com.torsavex.beetle.mp.bsl.im.debug;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.cylavik.im.model.entity.ChatMsgEntity;

import java.util.List;

/**
 * List of the recorded control messages in ImMessageDebugHelper's debug dialog, newest first:
 * receive time (ext5), command id, message id and content.
 */
public class DebugCtrlAdapter extends BaseAdapter {

    /**
     * Held by reference, so the rows show the caller's list as it stands when views are next
     * built.
     */
    private final List<ChatMsgEntity> messages;
    private final Context context;

    public DebugCtrlAdapter(List<ChatMsgEntity> messages, Context context) {
        this.messages = messages;
        this.context = context;
    }

    @Override
    public int getCount() {
        return messages.size();
    }

    @Override
    public ChatMsgEntity getItem(int position) {
        // Mirrors the position: with 3 messages, position 0 reads index 2 and position 2 reads
        // index 0.
        return messages.get(messages.size() - 1 - position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Reuses convertView only when it is a TextView; otherwise a new row comes from
        // DebugChatAdapter.createRow.
        TextView textView = convertView instanceof TextView ? (TextView) convertView : DebugChatAdapter.createRow(context);
        ChatMsgEntity msg = getItem(position);
        textView.setText("time: " + msg.getExt5()
                + "\ncmdId: " + msg.getCmdId()
                + "\nmsgid: " + msg.getMsgSvrId()
                + "\ncontent: " + msg.getContent());
        return textView;
    }
}
