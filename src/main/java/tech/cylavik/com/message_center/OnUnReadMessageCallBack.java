/*
 * Callback that delivers an unread message count or signals failure.
 */
package tech.cylavik.com.message_center;

public interface OnUnReadMessageCallBack {
    void onSuccess(int unReadMessage);

    void onFail();
}
