/*
 * Builds the chat row for sale reception cards, which CustomMsgAdapter picks for custom card type
 * 34, by passing its arguments into a new ChatRowCardSaleReception.
 */
package com.oblalor.android.im.chatPresenter;

import android.content.Context;
import android.widget.BaseAdapter;

import com.oblalor.android.im.chatRow.ChatRowCardSaleReception;
import com.cylavik.im.dealersdk.chatrow.BaseChatRow;
import com.cylavik.im.dealersdk.chatrow.presenter.BaseChatRowPresenter;
import com.cylavik.im.model.entity.greenEntity.ChatMsgEntity;

/**
 * 接待卡片
 */
public class ChatCardSaleReceptionPresenter extends BaseChatRowPresenter {

	@Override
	protected BaseChatRow onCreateChatRow(Context context, ChatMsgEntity entity, int position, BaseAdapter adapter, int viewType, long entityId) {
		return new ChatRowCardSaleReception(context, entity, position, adapter, viewType, entityId);
	}

}
