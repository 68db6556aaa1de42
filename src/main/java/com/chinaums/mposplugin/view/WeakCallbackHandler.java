/*
 * Forwards each message to a weakly held Callback; if none is set or it has been collected, the
 * message is dropped.
 */
package com.chinaums.mposplugin.view;

import android.os.Handler;
import android.os.Message;

import java.lang.ref.WeakReference;

public class WeakCallbackHandler extends Handler {
    private WeakReference<Callback> callbackRef;

    @Override
    public void handleMessage(Message msg) {
        Callback realCallback = callbackRef != null ? callbackRef.get() : null;
        if (realCallback != null) {
            realCallback.handleMessage(msg);
        }
    }
}
