/*
 * Turns system screen-on, screen-off and user-present broadcasts into calls on one
 * ScreenStateListener. startListening stores the listener, registers the receiver on the given
 * context and then reports the current state from PowerManager, so the caller learns the starting
 * state without waiting for a broadcast; stopListening unregisters the same receiver.
 */
package com.oblalor.android.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.PowerManager;

/**
 * 屏幕监听工具类
 */
public class ScreenListenerUtil {


    private Context context;
    private ScreenBroadcastReceiver receiver;
    private ScreenStateListener listener;

    public ScreenListenerUtil(Context context) {
        this.context = context;
        receiver = new ScreenBroadcastReceiver();
    }

    public interface ScreenStateListener {
        void onScreenOn();

        void onScreenOff();

        void onUserPresent();
    }

    /**
     * 屏幕状态的广播接收者
     */
    private class ScreenBroadcastReceiver extends BroadcastReceiver {
        private String action = null;

        @Override
        public void onReceive(Context context, Intent intent) {
            action = intent.getAction();
            if (Intent.ACTION_SCREEN_ON.equals(action)) {
                // The listener is called without a null check, so it must be set before broadcasts
                // arrive; startListening assigns it before registering.
                listener.onScreenOn();
            } else if (Intent.ACTION_SCREEN_OFF.equals(action)) {
                listener.onScreenOff();
            } else if (Intent.ACTION_USER_PRESENT.equals(action)) {
                listener.onUserPresent();
            }
        }
    }

    /**
     * 开始screen状态监听
     */
    public void startListening(ScreenStateListener listener) {
        this.listener = listener;
        registerReceiver();
        notifyInitialState();
    }

    /**
     * 通知初始状态
     */
    private void notifyInitialState() {
        PowerManager powerManager =
                (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        // 判断一开始是不是亮屏状态
        if (powerManager.isScreenOn()) {
            if (listener != null) {
                listener.onScreenOn();
            }
        } else {
            if (listener != null) {
                listener.onScreenOff();
            }
        }
    }

    /**
     * 停止screen状态监听
     */
    public void stopListening() {
        try {
            // Exceptions are swallowed, so calling this when the receiver was never registered,
            // where unregisterReceiver throws IllegalArgumentException, does nothing.
            context.unregisterReceiver(receiver);
        } catch (Exception e) {

        }
    }

    /**
     * 开启screen状态广播
     */
    private void registerReceiver() {
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_SCREEN_ON);
        filter.addAction(Intent.ACTION_SCREEN_OFF);
        filter.addAction(Intent.ACTION_USER_PRESENT);
        try {
            // A registration failure is swallowed too; the initial state is still reported
            // afterwards.
            context.registerReceiver(receiver, filter);
        } catch (Exception e) {

        }
    }


}
