package com.cylavik.im.imsdk.callback.dealer;

import android.content.Context;

import com.cylavik.im.model.entity.greenEntity.ChatMsgEntity;
import com.cylavik.im.model.entity.greenEntity.GroupEntity;
import com.cylavik.im.model.remote.bean.LabelsEntity;

/**
 * Im的点击回调CallBack
 */
public interface IDealerListener {

    /**
     * 信息发送成功
     *
     * @param context
     * @param chatMsgEntity
     * @param cardType
     */
    public void onMsgSendSuccess(Context context, ChatMsgEntity chatMsgEntity, String cardType);

    /**
     * 信息发送失败
     *
     * @param context
     * @param chatMsgEntity
     * @param errorCode
     * @param errorMsg
     */
    public void onMsgSendFail(Context context, ChatMsgEntity chatMsgEntity, int errorCode, String errorMsg);

    /**
     * IM页面标题栏右侧的点击回调
     * @param context
     * @param groupEntity
     * @param type
     */
    public void onTitleBarRightClick(Context context, GroupEntity groupEntity, String type);

    /**
     * 点击意向接口
     *
     * @param context
     * @param groupEntity
     * @param cardType
     */
    public void onIntentionClicked(Context context, GroupEntity groupEntity, String cardType);

    /**
     * 点击预约看车
     *
     * @param context
     * @param groupEntity
     * @param cardType
     */
    public void onAppointmentLookCarClicked(Context context, GroupEntity groupEntity, String cardType);

    /**
     * 点击私聊
     *
     * @param context
     * @param groupEntity
     * @param cardType
     */
    public void on1V1Clicked(Context context, GroupEntity groupEntity, String cardType);

    /**
     * 点击快捷入口Item的Icon
     *
     * @param context
     * @param shortcutEntity
     * @param groupEntity
     * @param cardType
     */
    public void onShortcutClicked(Context context, LabelsEntity.Label shortcutEntity, GroupEntity groupEntity, String cardType);

    /**
     * ActionPanel中的ICon的点击回调
     *
     * @param context
     * @param actionId
     * @param labelEntity
     * @param groupEntity
     * @param cardType
     * @return
     */
    public boolean onActionPanelClicked(Context context, String actionId, LabelsEntity.Label labelEntity, GroupEntity groupEntity, String cardType);

    /**
     * 点击样式卡片的各个效果
     *
     * @param context
     * @param actionId
     * @param groupEntity
     * @param chatMsgEntity
     * @param type
     * @param cardType
     */
    public void onAnswerCardClick(Context context, String cardType, GroupEntity groupEntity, ChatMsgEntity chatMsgEntity, String actionId, String type);

    /**
     * 发送控制消息的点击回调
     *
     * @param context
     * @param actionId
     */
    public void onContrlMsgClick(Context context, String actionId, String content, ChatMsgEntity chatMsgEntity, String cardType);

    /**
     * 点击富文本消息的回调
     *
     * @param context
     * @param position
     * @param id
     * @param url             点击的Url
     * @param groupEntity
     * @param chatMsgEntity
     * @param cardType
     */
    public void onRichContentMsgClick(Context context, int position, String id, String url, GroupEntity groupEntity, ChatMsgEntity chatMsgEntity, String cardType);

    /**
     * 卡片按钮的点击回调
     *
     * @param context
     * @param cardType
     * @param groupEntity
     * @param chatMsgEntity
     * @param type
     */
    public void onCardBtnClick(Context context, String cardType, GroupEntity groupEntity, ChatMsgEntity chatMsgEntity, String type);

    /**
     * 卡片点击回调
     *
     * @param context
     * @param cardType
     * @param groupEntity
     * @param chatMsgEntity
     * @param type
     */
    public void onCardClick(Context context, String cardType, GroupEntity groupEntity, ChatMsgEntity chatMsgEntity, String type);

    /**
     * 卡片点击后发送消息的回调
     *
     * @param context
     * @param cardType
     * @param groupEntity
     * @param chatMsgEntity
     * @param type
     */
    public void onCardClickSendMsg(Context context, String cardType, GroupEntity groupEntity, ChatMsgEntity chatMsgEntity, String type);

    /**
     * 卡片点击后发送请求的回调
     * @param context
     * @param cardType
     * @param groupEntity
     * @param chatMsgEntity
     * @param type
     */
    public void onCardClickSendReq(Context context, String cardType, GroupEntity groupEntity, ChatMsgEntity chatMsgEntity, String type);

    /**
     * 频道卡片的点击回调
     *
     * @param context
     * @param cardType
     * @param groupEntity
     * @param chatMsgEntity
     * @param type
     */
    public void onChannelCardClick(Context context, String channelId, String listId, String cardType, GroupEntity groupEntity, ChatMsgEntity chatMsgEntity, String type);

    /**
     * 不支持的卡片样式点击的回调
     */
    public void onUnSupportCardClick(Context context, GroupEntity groupEntity, ChatMsgEntity chatMsgEntity, String cardType);

    /**
     * on推荐机会扭的回调
     *
     * @param context
     * @param cardType
     * @param groupEntity
     * @param chatMsgEntity
     * @param type
     */
    public void onRecommendSwitchClick(Context context, String cardType, GroupEntity groupEntity, ChatMsgEntity chatMsgEntity, String type);

    /**
     * SHowChat的回调
     *
     * @param context
     * @param groupEntity
     * @param cardType
     */
    public void onShowChatPanel(Context context, GroupEntity groupEntity, String cardType);

    /**
     * 点赞的点击回调
     *
     * @param context
     * @param chatMsgEntity
     * @param cardType
     */
    public void onGoodClick(Context context, ChatMsgEntity chatMsgEntity, String cardType);

    /**
     * 点踩的回调
     *
     * @param context
     * @param chatMsgEntity
     * @param cardType
     */
    public void onBadClick(Context context, ChatMsgEntity chatMsgEntity, String cardType);

    /*
     * Chat-input, avatar and dynamic-card callbacks. A host that does not handle them gets the
     * empty default.
     */

    /** 切换到文字输入 */
    default void onSwitchText() {
    }

    /** 切换到语音输入 */
    default void onSwitchVoice() {
    }

    /** 按下语音按钮 */
    default void onVoiceBtnClick() {
    }

    /** 取消语音 */
    default void onVoiceCancel() {
    }

    /** 语音太短 */
    default void onVoiceShort() {
    }

    /** 发送语音 */
    default void onVoiceSend() {
    }

    /** 点击用户头像 */
    default void onUserAvatarClick(Context context, GroupEntity groupEntity, ChatMsgEntity chatMsgEntity, String cardType) {
    }

    /** 动态卡片的点击 */
    default void onDynamicCardClick(Context context, String cardId, String businessData, String actionExtra, GroupEntity groupEntity, ChatMsgEntity chatMsgEntity, String cardType) {
    }

    /** 动态卡片中 markdown 链接的点击 */
    default void onMarkdownUrlClick(Context context, String url, String title, GroupEntity groupEntity, ChatMsgEntity chatMsgEntity, String cardType) {
    }

}
