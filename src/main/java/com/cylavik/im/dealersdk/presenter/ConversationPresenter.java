/*
 * Presenter for a conversation list view that turns local app events into view updates. On attach
 * it builds an EventHandler whose map is filled by registerRunnableEvents, and registers it with
 * the LocalEventManager singleton. detachView unregisters the handler and drops pending messages.
 * Conversation refreshes are throttled: an update event within 1000 ms of the last refresh becomes
 * a delayed REFRESH_CONV_LIST message on mUpdateHandler. Each refresh stores the time the view
 * returns, and every view call is guarded by isAttached().
 */
package com.cylavik.im.dealersdk.presenter;

import android.os.Handler;
import android.os.Message;

import com.cylavik.im.dealersdk.fragment.ConversationContract;
import com.cylavik.im.model.entity.UserEntity;
import com.cylavik.im.model.event.EventHandler;
import com.cylavik.im.model.event.LocalEventManager;
import com.cylavik.im.ui.base.base.SuperiorPresenter;
import com.tencent.mars.xlog.Log;

import java.util.HashMap;
import java.util.Map;

public class ConversationPresenter extends SuperiorPresenter<ConversationContract.View> implements ConversationContract.Presenter {
    private static final String TAG = "ConversationPresenter";

    /**
     * Maps each event id to its handler. It is created lazily and kept across attaches, so
     * registering again overwrites the same keys.
     */
    private Map<Integer, EventHandler.RunnableEvent> mEvents;
    private EventHandler mEventHandler;

    private static final int MSG_HIDE_LOADING = 0x10001;
    private static final int REFRESH_CONV_LIST = 0x10002;
    /**
     * Delay in milliseconds before MSG_HIDE_LOADING hides the load-more indicator.
     */
    private static final int LOADING_TIME_OUT = 5000;

    /**
     * Value returned by the last mView.refreshUI(). Starting at 0 lets the first update event
     * refresh at once.
     */
    private long mLastRefreshTime = 0;

    /**
     * Built with no Looper argument, so it binds to the Looper of the thread that constructs the
     * presenter, and its messages run there.
     */
    private Handler mUpdateHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            switch (msg.what) {
                case MSG_HIDE_LOADING:
                    // The view may have been detached while the message was queued.
                    if (isAttached())
                        mView.hideLoadingMore();
                    break;

                case REFRESH_CONV_LIST:
                    if (isAttached())
                        mLastRefreshTime = mView.refreshUI();
                    break;
            }
        }
    };

    public ConversationPresenter(ConversationContract.View view) {
        super(view);
    }

    @Override
    public void attachView(ConversationContract.View view) {
        super.attachView(view);
        // A new EventHandler is created and registered on every attach and unregistered on detach;
        // registerEvents reuses the same map.
        mEventHandler = new EventHandler() {
            @Override
            protected Map<Integer, RunnableEvent> registerEvents() {
                if (mEvents == null) {
                    mEvents = new HashMap<>();
                }
                registerRunnableEvents(mEvents);
                return mEvents;
            }
        };
        LocalEventManager.getInstance().registerHandler(mEventHandler);
    }

    /**
     * Fills the given map with one RunnableEvent per event id. It runs from registerEvents on each
     * attach and is protected so subclasses can override it.
     */
    protected void registerRunnableEvents(Map<Integer, EventHandler.RunnableEvent> events) {
        events.put(268435457, new EventHandler.RunnableEvent() {
            @Override
            public void run(Object obj) {
                Log.i(TAG, "update called " + System.currentTimeMillis());
                // Example: last refresh at t=10000 and an event at t=10600 gives 600 ms, which is
                // not over 1000, so the refresh is postponed; an event at t=11200 refreshes at
                // once.
                if ((System.currentTimeMillis() - mLastRefreshTime) > 1000) {
                    if (isAttached())
                        mLastRefreshTime = mView.refreshUI();
                } else {
                    Log.i(getTag(), "mUpdateHandler.removeMessages called...");
                    // Removing first collapses a burst of events into one pending refresh, 200 ms
                    // after the latest event.
                    mUpdateHandler.removeMessages(REFRESH_CONV_LIST);
                    mUpdateHandler.sendEmptyMessageDelayed(REFRESH_CONV_LIST, 200);
                }
            }
        });

        events.put(268435460, new EventHandler.RunnableEvent() {
            @Override
            public void run(Object obj) {
                if (isAttached())
                    mView.showWarningBar();
            }
        });

        // This refresh bypasses the throttle and does not update mLastRefreshTime.
        events.put(268435463, new EventHandler.RunnableEvent() {
            @Override
            public void run(Object obj) {
                if (isAttached())
                    mView.refreshUI();
            }
        });

        events.put(268435465, new EventHandler.RunnableEvent() {
            @Override
            public void run(Object obj) {
                if (isAttached())
                    mView.showNoConvTips();
            }
        });

        events.put(268435467, new EventHandler.RunnableEvent() {
            @Override
            public void run(Object obj) {
            }
        });

        events.put(268435472, new EventHandler.RunnableEvent() {
            @Override
            public void run(Object obj) {
                // Any payload that is not a UserEntity is ignored.
                if (obj instanceof UserEntity) {
                    UserEntity userEntity = (UserEntity) obj;
                    if (isAttached())
                        mView.refreshAvatar(userEntity);
                }
            }
        });

        events.put(268435468, new EventHandler.RunnableEvent() {
            @Override
            public void run(Object obj) {
            }
        });

        events.put(268435526, new EventHandler.RunnableEvent() {
            @Override
            public void run(Object obj) {
                // Null or non-Boolean payloads are ignored; a Boolean is unboxed into the colorful
                // flag.
                if (obj != null && obj instanceof Boolean) {
                    if (isAttached()) {
                        boolean isColorful = (boolean) obj;
                        if (isAttached())
                            mView.updateStatusBar(isColorful);
                    }
                }
            }
        });
    }

    @Override
    public void detachView() {
        super.detachView();
        // Passing null clears every pending message, so neither a deferred refresh nor a timeout
        // hide reaches the detached view.
        mUpdateHandler.removeCallbacksAndMessages(null);
        LocalEventManager.getInstance().unregisterHandler(mEventHandler);
    }

    /**
     * Hides the load-more indicator after LOADING_TIME_OUT (5000 ms). Removing first restarts the
     * timer on each call instead of stacking messages.
     */
    public void stopLoadingMoreWhenTimeout() {
        mUpdateHandler.removeMessages(MSG_HIDE_LOADING);
        mUpdateHandler.sendEmptyMessageDelayed(MSG_HIDE_LOADING, LOADING_TIME_OUT);
    }

    @Override
    public String getTag() {
        return TAG;
    }
}
