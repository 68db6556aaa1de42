/*
 * Base for presenters that each build one chat-list row and later bind a message to it.
 * createChatRow keeps the context and adapter and gets the row from the subclass hook. setup then
 * records the message, position and multi-select flag and forwards them to that row.
 */
package com.cylavik.im.dealersdk.chatrow.presenter;

import android.content.Context;
import android.widget.BaseAdapter;

import com.cylavik.im.dealersdk.chatrow.BaseChatRow;
import com.cylavik.im.dealersdk.listener.MessageListItemClickListener;
import com.cylavik.im.model.entity.greenEntity.ChatMsgEntity;

public abstract class BaseChatRowPresenter {

    private BaseAdapter mAdapter;

    private BaseChatRow mChatRow;
    private Context mContext;
    private boolean mIsMultiSelected = false;
    private ChatMsgEntity mMessage;
    private int mPosition;


    /**
     * deviceType and uniqueId are only passed through to onCreateChatRow; this class keeps
     * neither.
     */
    public BaseChatRow createChatRow(Context context, ChatMsgEntity message, int position, BaseAdapter adapter, int deviceType, long uniqueId) {
        mContext = context;
        mAdapter = adapter;
        mChatRow = onCreateChatRow(context, message, position, adapter, deviceType, uniqueId);
        return mChatRow;
    }

    /**
     * Must follow createChatRow, because mChatRow stays null until then and the forwarding call
     * would throw NullPointerException.
     */
    public void setup(ChatMsgEntity message, int position, MessageListItemClickListener chatListener, boolean isMultiSelected) {
        mMessage = message;
        mPosition = position;
        mIsMultiSelected = isMultiSelected;
        mChatRow.setUpView(mMessage, position, chatListener, isMultiSelected);
    }

    public BaseChatRow getChatRow() {
        return mChatRow;
    }

    protected Context getContext() {
        return mContext;
    }

    protected BaseAdapter getAdapter() {
        return mAdapter;
    }

    protected ChatMsgEntity getMessage() {
        return mMessage;
    }

    protected int getPosition() {
        return mPosition;
    }

    /**
     * The returned row is what getChatRow hands out afterwards.
     */
    protected abstract BaseChatRow onCreateChatRow(Context context, ChatMsgEntity message, int position, BaseAdapter adapter, int deviceType, long uniqueId);
}
