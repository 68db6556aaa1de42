package com.torsavex.awesome.messagecenter.callback;

/**
 * Result of asking the unread message count.
 */
public interface OnUnReadMessageCallBack {

    /**
     * The request succeeded with this count (0 when the server sends none).
     */
    void onUnReadMessageCountChanged(int count);

    /**
     * The request failed; the count is unknown.
     */
    void onUnReadMessageChanged();
}
