/*
 * Routes delivered messages to a UseLocalSugListener that switches suggestions to local data.
 * Every message is logged, but only one whose what equals MSG_WHAT_USE_LOCAL reaches the listener;
 * the sender decides when it is delivered.
 */
package com.torsavex.cylavik.bl.wares.search.handler;

import android.os.Handler;
import android.os.Message;

import androidx.annotation.NonNull;

import com.torsavex.awesome.utils.log.LogHelper;

/**
 * 搜索联想的时候判断200ms没有拿到网络数据，用本地联想词代替。
 */
public class SugHandler extends Handler {
    public SugHandler(UseLocalSugListener l) {listener = l;}

    public static final int MSG_WHAT_USE_LOCAL = 1001;
    private final UseLocalSugListener listener;

    @Override
    public void handleMessage(@NonNull Message msg) {
        super.handleMessage(msg);
        LogHelper.e("search suggestion over 200ms");
        // A null listener is tolerated, and messages with any other what code are logged and then
        // ignored.
        if (listener != null && msg.what == MSG_WHAT_USE_LOCAL) {listener.userLocalData();}
    }

    public interface UseLocalSugListener {
        void userLocalData();
    }
}
