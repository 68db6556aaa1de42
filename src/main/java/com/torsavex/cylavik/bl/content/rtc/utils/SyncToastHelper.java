/*
 * Queues toast messages and shows them one at a time on the main thread, 2500 ms apart. init must
 * run first: it creates the main-looper handler and the runnable that calls showNextToast, and
 * until it runs enqueue only stores messages. The stepPending flag keeps postStep from scheduling
 * a second run while one is already posted, and clear empties the queue, cancels the visible toast
 * and drops the pending run.
 */
package com.torsavex.cylavik.bl.content.rtc.utils;

import android.os.Handler;
import android.os.Looper;

import com.torsavex.beetle.mp.bsl.utils.ToastUtil;
import com.torsavex.cylavik.bl.content.rtc.model.SyncToastModel;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

/**
 * 吐司Toast
 */
public class SyncToastHelper {
    private Handler handler;
    private Runnable showRunnable;
    private List<SyncToastModel> toastQueue;
    /**
     * True from posting showRunnable until it runs or is cancelled; volatile because cancelPending
     * writes it outside the lock.
     */
    private volatile boolean stepPending;

    public SyncToastHelper() {
        toastQueue = Collections.synchronizedList(new LinkedList<SyncToastModel>());
    }

    /**
     * Clears the flag first so postStep below can schedule again, then shows the head of the
     * queue. The next run is scheduled 2500 ms later even if the queue is now empty, and that run
     * simply returns.
     */
    private synchronized void showNextToast() {
        stepPending = false;
        if (toastQueue == null || toastQueue.isEmpty()) {
            return;
        }
        SyncToastModel model = toastQueue.remove(0);
        if (model == null) {
            return;
        }
        showToast(model.type, model.msg);
        postStep(2500);
    }

    private synchronized void postStep(long delayMillis) {
        if (handler == null || stepPending) {
            return;
        }
        stepPending = true;
        handler.postDelayed(showRunnable, delayMillis);
    }

    private void showToast(int type, String msg) {
        ToastUtil.showToast(msg, type, false);
    }

    public void clear() {
        if(toastQueue != null) {
            toastQueue.clear();
        }
        ToastUtil.cancelToast();
        cancelPending();
    }

    public void init() {
        handler = new Handler(Looper.getMainLooper());
        showRunnable = new Runnable() {
            @Override
            public void run() {
                showNextToast();
            }
        };
    }

    public void scheduleNext() {
        if (handler == null) {
            return;
        }
        postStep(0);
    }

    public void cancelPending() {
        if (handler != null && showRunnable != null) {
            handler.removeCallbacks(showRunnable);
            stepPending = false;
        }
    }

    /**
     * successLevel becomes the toast type handed to ToastUtil.
     */
    public void enqueue(String msg, int successLevel) {
        if (toastQueue == null) {
            return;
        }
        SyncToastModel model = new SyncToastModel();
        model.type = successLevel;
        model.msg = msg;
        toastQueue.add(model);
        // While a toast is visible, the new entry waits for a scheduled showNextToast, posted after 2500 ms if none is pending.
        if (!ToastUtil.isToastShowing()) {
            scheduleNext();
        } else {
            postStep(2500);
        }
    }
}
