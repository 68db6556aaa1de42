/*
 * Logs an error for every message it receives. It calls the listener's userLocalData only when the
 * message's what is 1001 and a listener was given. Because it uses the no-argument Handler
 * constructor, it needs a Looper on the thread that creates it.
 */
package com.cylavik.search.handler;

import android.os.Handler;
import android.os.Message;

import com.torsavex.galaxy.common.base.LogHelper;

public class SugHandler extends Handler {

    private final UseLocalSugListener listener;

    public SugHandler(UseLocalSugListener listener) {
        this.listener = listener;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        LogHelper.error("search suggestion over 200ms");
        if (listener != null && msg.what == 1001) {
            listener.userLocalData();
        }
    }

    public interface UseLocalSugListener {
        void userLocalData();
    }
}
