/*
 * Listens for ACTION_CLOSE_SYSTEM_DIALOGS broadcasts and turns the intent's reason extra into
 * home, recent-apps or assist callbacks. A caller builds it with a Context, sets a KeyFunCallback,
 * then calls register and later unregister on the same context. The receiver shares the handled
 * flag with a delayed reset, so broadcasts arriving within 300 ms of a handled one are dropped.
 */
package com.torsavex.cylavik.mp.uc;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.torsavex.galaxy.common.base.ThreadManager;

public class HomeMonitor {

    /**
     * Set by the first matching broadcast and cleared 300 ms after each broadcast, matched or not;
     * a second broadcast 100 ms after the first is ignored.
     */
    private boolean handled = false;

    public Context context = null;
    public IntentFilter intentFilter = null;
    public HomeBtnReceiver receiver = null;
    public KeyFunCallback callback;

    public HomeMonitor(Context context) {
        this.context = context;
        intentFilter = new IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
        receiver = new HomeBtnReceiver();
    }

    //注册广播
    public void register() {
        if (context != null) {
            context.registerReceiver(receiver, intentFilter);
        }
    }

    //注销广播
    public void unregister() {
        if (context != null) {
            // Context.unregisterReceiver throws IllegalArgumentException when the receiver was
            // never registered, so calls must pair with register.
            context.unregisterReceiver(receiver);
        }
    }

    public void setCallback(KeyFunCallback callback) {
        this.callback = callback;
    }

    public interface KeyFunCallback {
        void onHomeKey();
        void onRecentAppsKey();
        void onAssistKey();
    }

    private class HomeBtnReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (!handled && action.equals(Intent.ACTION_CLOSE_SYSTEM_DIALOGS)) {
                // handled is set even when reason or callback is null, so such a broadcast still
                // suppresses the next one within the window.
                handled = true;
                String reason = intent.getStringExtra("reason");
                if(reason != null && callback != null) {
                    // Checks run in this order with substring matching, so a reason containing
                    // both homekey and assist fires only onHomeKey.
                    if(reason.contains("homekey")) {
                        callback.onHomeKey();
                    } else if (reason.contains("recentapps")) {
                        callback.onRecentAppsKey();
                    } else if (reason.contains("assist")) {
                        callback.onAssistKey();
                    }
                }
            }
            // 延迟300毫秒后重置handled
            ThreadManager.postDelayed(new Runnable() {
                @Override
                public void run() {
                    handled = false;
                }
            }, 300);
        }
    }

}
