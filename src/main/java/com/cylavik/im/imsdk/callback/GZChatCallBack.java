/*
 * Delivers either a GroupEntity on success or an int error code with its message.
 */
package com.cylavik.im.imsdk.callback;

import com.cylavik.im.model.entity.greenEntity.GroupEntity;

/**
 * 返回群组信息的Callback
 */
public interface GZChatCallBack {

    void onSuccess(GroupEntity groupEntity);

    void onFail(int errorCode, String errorMsg);

}
