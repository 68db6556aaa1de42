package com.cylavik.im.imsdk.callback;

import com.cylavik.im.model.entity.greenEntity.ChatMsgEntity;

/**
 * 集团部分的CallBack
 */
public interface IGZGlobalCustomerListener {

    /**
     * 会话列表中最后一条消息的展示文案
     */
    String getLastMsgShowConv(ChatMsgEntity chatMsgEntity);

    /**
     * 是否需要显示本地推送
     */
    public boolean needShowLocalPush(ChatMsgEntity chatMsgEntity);

    /**
     * 初始化数据库的方法
     */
    void initDB(boolean firstInit);

    /**
     * 有消息收到了
     *
     * @param chatMsgEntity
     */
    void receiveChatMsg(ChatMsgEntity chatMsgEntity);

    /**
     * 需要刷新会话列表
     */
    void needRefreshConvList();

    /**
     * 更新小红点
     */
    public void updateBadge();
}
