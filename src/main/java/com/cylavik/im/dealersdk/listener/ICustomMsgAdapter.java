/*
 * Lets custom chat message types plug into a MessageAdapter. The implementation is given the
 * adapter, supplies a row presenter for each ChatMsgEntity, and reports how many view types it
 * adds. It also maps each message to one of those view types, so the adapter can pick a presenter
 * and a row layout per message.
 */
package com.cylavik.im.dealersdk.listener;

import com.cylavik.im.dealersdk.adapter.MessageAdapter;
import com.cylavik.im.dealersdk.chatrow.presenter.BaseChatRowPresenter;
import com.cylavik.im.model.entity.greenEntity.ChatMsgEntity;

public interface ICustomMsgAdapter {
    BaseChatRowPresenter getCustomMsgPresenter(ChatMsgEntity chatMsgEntity);
    void setMessageAdapter(MessageAdapter messageAdapter);
    int getViewTypeCount();
    int getItemViewType(ChatMsgEntity chatMsgEntity);
}
