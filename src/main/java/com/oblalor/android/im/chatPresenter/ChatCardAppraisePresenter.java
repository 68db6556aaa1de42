/*
 * Builds the chat row for appraisal cards. CustomMsgAdapter returns this presenter for custom card
 * type 49, and it passes its arguments unchanged into a new ChatRowCardAppraise.
 */
package com.oblalor.android.im.chatPresenter;

import android.content.Context;
import android.widget.BaseAdapter;

import com.oblalor.android.im.chatRow.ChatRowCardAppraise;
import com.cylavik.im.dealersdk.chatrow.BaseChatRow;
import com.cylavik.im.dealersdk.chatrow.presenter.BaseChatRowPresenter;
import com.cylavik.im.model.entity.greenEntity.ChatMsgEntity;

/**
 * @Description 评价卡片
 */
public class ChatCardAppraisePresenter extends BaseChatRowPresenter {

    @Override
    protected BaseChatRow onCreateChatRow(Context context, ChatMsgEntity entity, int position, BaseAdapter adapter,
                                          int viewType, long entityId) {
        return new ChatRowCardAppraise(context, entity, position, adapter, viewType, entityId);
    }
}
