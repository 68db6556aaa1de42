/*
 * Process-wide dispatcher that delivers integer-coded events with an optional payload to every
 * registered EventHandler that declares the code. Senders post to a Handler on the main looper, so
 * delivery happens on the main thread after the delay, and each handler is checked with
 * containsEvent before handlerEvents is called.
 */
package com.cylavik.im.model.event;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.util.ArrayList;

public class LocalEventManager {

  private static final int MSG_EXEC_PENDING_EVENT = 1;

  /**
   * Guarded by its own monitor. registerHandler rejects duplicates, compared by equals.
   */
  private final ArrayList<EventHandler> mPendingEventHandlers = new ArrayList<EventHandler>();

  private final Handler mHandler = new Handler(Looper.getMainLooper()) {
    @Override
    public void handleMessage(Message msg) {
      if (msg.what == MSG_EXEC_PENDING_EVENT) {
        executePendingEvents(msg.arg1, msg.obj);
      }
    }
  };

  // This is a thread-safe singleton.
  private static class LocalEventManagerHolder {
    private static final LocalEventManager sInstance = new LocalEventManager();
  }

  private LocalEventManager() {
  }

  public static LocalEventManager getInstance() {
    return LocalEventManagerHolder.sInstance;
  }

  /**
   * Register EventHandler
   */
  public void registerHandler(EventHandler handler) {
    synchronized (mPendingEventHandlers) {
      if (!mPendingEventHandlers.contains(handler)) {
        mPendingEventHandlers.add(handler);
      }
    }
  }

  /**
   * Unregister EventHandler
   */
  public void unregisterHandler(EventHandler handler) {
    synchronized (mPendingEventHandlers) {
      if (mPendingEventHandlers.contains(handler)) {
        mPendingEventHandlers.remove(handler);
      }
    }
  }

  public void sendEvent(int message) {
    sendEvent(message, null);
  }

  public void sendEvent(int message, Object data) {
    sendEventDelay(message, 0, data);
  }

  /**
   * Handle event in handler, not in thread.
   */
  public void sendEventDelay(int message, long delay, Object data) {
    // arg1 carries the event code and obj the payload. Even a zero delay queues the message, so
    // dispatch never runs inside the caller's stack.
    Message msg = mHandler.obtainMessage(MSG_EXEC_PENDING_EVENT, message, 0, data);
    mHandler.sendMessageDelayed(msg, delay);
  }

  private void executePendingEvents(int message, Object data) {
    ArrayList<EventHandler> handlers;
    synchronized (mPendingEventHandlers) {
      // The snapshot is taken under the lock so callbacks may register or unregister handlers
      // without disturbing the loop. A handler removed during dispatch still gets this event.
      handlers = new ArrayList<EventHandler>(mPendingEventHandlers);
    }
    for (EventHandler componet : handlers) {
      if (componet.containsEvent(message)) {
        componet.handlerEvents(message, data);
      }
    }
  }

}
