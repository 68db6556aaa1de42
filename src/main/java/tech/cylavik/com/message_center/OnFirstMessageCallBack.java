/*
 * Callback that reports one message group model on success, or reports failure.
 */
package tech.cylavik.com.message_center;

import tech.cylavik.com.message_center.model.MessageGroupModel;

public interface OnFirstMessageCallBack {

    void onSuccess(MessageGroupModel message);

    void onFail();

}
