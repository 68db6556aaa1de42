package com.cylavik.im.imsdk.callback.dealer;

import android.content.Context;

import com.cylavik.im.model.entity.greenEntity.ConversationEntity;
import com.cylavik.im.model.entity.greenEntity.GroupEntity;

/**
 * Im的点击回调CallBack
 */
public interface ICustomConvListClickListner {

    /**
     * 点击新的会话
     *
     * @param context
     * @param convEntity
     * @param groupEntity
     */
    void onNewConvClick(Context context, ConversationEntity convEntity, GroupEntity groupEntity);

    /**
     * 点击普通的会话列表
     * @param context
     * @param convEntity
     */
    void onOldConvClick(Context context, ConversationEntity convEntity);

}
