/*
 * Success delivers a List of ConversationEntity; failure delivers an int code and message.
 */
package com.cylavik.im.imsdk.callback;

import com.cylavik.im.model.entity.greenEntity.ConversationEntity;

import java.util.List;

/**
 * 获取会话列表方法的CallBack方法
 */
public interface GZConvCallBack {

    void onSuccess(List<ConversationEntity> list);

    void onFail(int errorCode, String errorMsg);

}
