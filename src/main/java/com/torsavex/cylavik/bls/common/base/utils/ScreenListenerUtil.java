/*
 * Reports screen on, screen off and unlock events to a single ScreenStateListener through a
 * BroadcastReceiver registered at runtime. setScreenStateListener stores the listener, registers
 * the receiver for the three actions, then reports the current on or off state from PowerManager,
 * because broadcasts only announce later changes. unregisterReceiver detaches it from the same
 * context. Register and unregister swallow exceptions, so calling unregister twice, or before
 * registering, is silent.
 */
package com.torsavex.cylavik.bls.common.base.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.PowerManager;

public class ScreenListenerUtil {
    private Context context;
    private ScreenBroadcastReceiver receiver;
    private ScreenStateListener listener;

    /**
     * The context is kept for the object's lifetime and used for both registration and
     * unregistration. The receiver is created once, so repeated setScreenStateListener calls
     * register the same instance again.
     */
    public ScreenListenerUtil(Context context) {
        this.context = context;
        receiver = new ScreenBroadcastReceiver();
    }

    private void notifyCurrentScreenState() {
        PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        if (pm.isScreenOn()) {
            if (listener != null)
                listener.onScreenOn();
        } else {
            if (listener != null)
                listener.onScreenOff();
        }
    }

    /**
     * 屏幕状态广播接收器
     *
     */
    private class ScreenBroadcastReceiver extends BroadcastReceiver {
        private String action = null;

        @Override
        public void onReceive(Context context, Intent intent) {
            // Precondition: setScreenStateListener was given a non-null listener, because these
            // callbacks are invoked without a check.
            action = intent.getAction();
            if (Intent.ACTION_SCREEN_ON.equals(action)) { // 开屏
                listener.onScreenOn();
            } else if (Intent.ACTION_SCREEN_OFF.equals(action)) { // 锁屏
                listener.onScreenOff();
            } else if (Intent.ACTION_USER_PRESENT.equals(action)) { // 解锁
                listener.onUserPresent();
            }
        }
    }

    /**
     * 设置屏幕状态监听
     */
    public void setScreenStateListener(ScreenStateListener listener) {
        // The listener is set before registering so that a broadcast arriving right away has a
        // target. The current state is reported after registration.
        this.listener = listener;
        registerReceiver();
        notifyCurrentScreenState();
    }

    /**
     * 注册广播
     */
    private void registerReceiver() {
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_SCREEN_ON);
        filter.addAction(Intent.ACTION_SCREEN_OFF);
        filter.addAction(Intent.ACTION_USER_PRESENT);
        try {
            context.registerReceiver(receiver, filter);
        } catch (Exception e) {
        }
    }

    /**
     * 注销广播
     */
    public void unregisterReceiver() {
        try {
            context.unregisterReceiver(receiver);
        } catch (Exception e) {
        }
    }


    /**
     * Callbacks from broadcasts run on the main thread, since the receiver is registered without a
     * handler. The initial state callback runs on the thread that calls setScreenStateListener.
     */
    public interface ScreenStateListener {
        /**
         * 屏幕锁屏
         */
        void onScreenOff();

        /**
         * 解锁
         */
        void onUserPresent();

        /**
         * 屏幕点亮
         */
        void onScreenOn();
    }
}
