/*
 * Watches the broadcast sent when system dialogs close and maps its reason extra to home,
 * recent-apps or assist callbacks. Build it with a context, set a KeyFunCallback, then call
 * registerReceiver, and later unregisterReceiver on the same instance. The keyHandled flag lets
 * one broadcast through and ignores the next ones until a delayed reset clears it.
 */
package com.cylavik.framework.service.login;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.torsavex.galaxy.utils.concurrent.ThreadManager;

public class HomeMonitor {
    public Context context = null;
    public IntentFilter intentFilter = null;
    public HomeBtnReceiver homeBtnReceiver = null;
    public KeyFunCallback callback;
    private boolean keyHandled = false;

    public HomeMonitor(Context context) {
        this.context = context;
        intentFilter = new IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
        homeBtnReceiver = new HomeBtnReceiver();
    }

    public void registerReceiver() {
        if (context != null) {
            context.registerReceiver(homeBtnReceiver, intentFilter);
        }
    }

    public void unregisterReceiver() {
        if (context != null) {
            context.unregisterReceiver(homeBtnReceiver);
        }
    }

    public void setKeyFunCallback(KeyFunCallback callback) {
        this.callback = callback;
    }

    /**
     * 广播接收者，其中可以获取到监听键字符串
     */
    private class HomeBtnReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // The first matching broadcast sets keyHandled, so repeats before the reset are
            // dropped; a missing reason or callback still uses up that slot.
            if (!keyHandled && action.equals(Intent.ACTION_CLOSE_SYSTEM_DIALOGS)) {
                keyHandled = true;
                String reason = intent.getStringExtra("reason");
                if (reason != null && callback != null) {
                    // Matching uses contains and runs in this order, so a reason holding several
                    // keywords fires only the first that matches.
                    if (reason.contains("homekey")) {
                        callback.onHomeKey();
                    } else if (reason.contains("recentapps")) {
                        callback.onRecentAppsKey();
                    } else if (reason.contains("assist")) {
                        callback.onAssistKey();
                    }
                }
            }
            // Scheduled after every broadcast, ignored ones included, to clear keyHandled after a
            // delay of 300.
            ThreadManager.runOnMainThreadWithDelay(this::resetKeyHandled, 300);
        }

        private void resetKeyHandled() {
            keyHandled = false;
        }
    }

    public interface KeyFunCallback {
        void onHomeKey();

        void onRecentAppsKey();

        void onAssistKey();
    }
}
