/*
 * Forwards screen-on, screen-off and user-present broadcasts to a ScreenStateListener.
 * startListening stores the listener, registers the receiver created in the constructor and at
 * once reports the current screen state as the first event. stopListening unregisters that same
 * receiver.
 */
package com.torsavex.cylavik.bls.common.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.PowerManager;

/**
 * Description 监听屏幕状态
 */
public class ScreenListenerUtil {
    private Context context;

    private ScreenBroadcastReceiver receiver;

    private ScreenStateListener listener;

    public interface ScreenStateListener {
        void onScreenOn();

        void onScreenOff();

        void onUserPresent();
    }

    public ScreenListenerUtil(Context context) {
        this.context = context;
        receiver = new ScreenBroadcastReceiver();
    }

    /**
     * screen状态广播接收者
     */
    private class ScreenBroadcastReceiver extends BroadcastReceiver {

        private String lastAction = null;

        @Override
        public void onReceive(Context context, Intent intent) {
            lastAction = intent.getAction();
            // The listener is called without a null check; startListening assigns it before
            // registering, so broadcasts see it unless null was passed.
            if (Intent.ACTION_SCREEN_ON.equals(lastAction)) { // 开屏
                listener.onScreenOn();
            } else if (Intent.ACTION_SCREEN_OFF.equals(lastAction)) { // 锁屏
                listener.onScreenOff();
            } else if (Intent.ACTION_USER_PRESENT.equals(lastAction)) { // 解锁
                listener.onUserPresent();
            }
        }
    }

    public void startListening(ScreenStateListener screeListener) {
        listener = screeListener;
        registerScreenReceiver();
        notifyCurrentState();
    }

    /**
     * 启动的时候检查一下当前屏幕状态，作为第一条数据
     */
    private void notifyCurrentState() {
        PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        // PowerManager.isScreenOn decides which of the two callbacks is sent; this initial report
        // never calls onUserPresent.
        if (pm.isScreenOn()) {
            if (listener != null) {
                listener.onScreenOn();
            }
        } else {
            if (listener != null) {
                listener.onScreenOff();
            }
        }
    }

    public void stopListening() {
        try {
            // Failures are swallowed, so stopping without a prior registration, where Android
            // throws IllegalArgumentException, passes silently.
            context.unregisterReceiver(receiver);
        } catch (Exception e) {
        }
    }

    private void registerScreenReceiver() {
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_SCREEN_ON);
        filter.addAction(Intent.ACTION_SCREEN_OFF);
        filter.addAction(Intent.ACTION_USER_PRESENT);
        try {
            // A registration failure is swallowed, leaving only the initial state report from
            // notifyCurrentState.
            context.registerReceiver(receiver, filter);
        } catch (Exception e) {
        }
    }
}
