package com.oblalor.android.component.message;

import com.torsavex.galaxy.common.base.Singleton;
import com.torsavex.galaxy.common.base.ThreadManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 消息中心未读数
 * <pre>
 *     Keeps the unread message counts that the title bars and tab badges show and tells the
 *     registered pages about them: a new push message raises the count (notifyNewMessage), a page
 *     asks for the current counts when it shows (refreshMessageCount) and opening the message
 *     list clears them (refreshUnreadStatus). Observers are always called on the main thread.
 * </pre>
 */
public class MessageCenter {

    public interface MessageObserver {
        /**
         * @param total         all unread messages
         * @param receiverCount unread messages of the receiver (chat) kind
         */
        void onMessageCount(int total, int receiverCount);
    }

    private static final Singleton<MessageCenter> instanceHolder = new Singleton<MessageCenter>() {
        @Override
        protected MessageCenter create() {
            return new MessageCenter();
        }
    };

    private final List<MessageObserver> observers = new ArrayList<>();
    private int totalCount;
    private int receiverCount;

    private MessageCenter() {
    }

    public static MessageCenter getInstance() {
        return instanceHolder.get();
    }

    public void register(MessageObserver observer) {
        if (observer == null) {
            return;
        }
        synchronized (observers) {
            if (!observers.contains(observer)) {
                observers.add(observer);
            }
        }
    }

    public void unregister(MessageObserver observer) {
        synchronized (observers) {
            observers.remove(observer);
        }
    }

    public void registerObserver(MessageObserver observer) {
        register(observer);
    }

    public void unregisterObserver(MessageObserver observer) {
        unregister(observer);
    }

    public void addObserver(MessageObserver observer) {
        register(observer);
    }

    public void removeObserver(MessageObserver observer) {
        unregister(observer);
    }

    /**
     * Sends the current counts to every observer.
     */
    public void refreshMessageCount() {
        final int total;
        final int receiver;
        final List<MessageObserver> copy;
        synchronized (observers) {
            total = totalCount;
            receiver = receiverCount;
            copy = new ArrayList<>(observers);
        }
        ThreadManager.runOnUiThread(() -> {
            for (MessageObserver observer : copy) {
                observer.onMessageCount(total, receiver);
            }
        });
    }

    public void requestMessageCount() {
        refreshMessageCount();
    }

    public void refresh() {
        refreshMessageCount();
    }

    /**
     * A new message arrived by push: one more unread message.
     */
    public void notifyNewMessage() {
        synchronized (observers) {
            totalCount++;
        }
        refreshMessageCount();
    }

    /**
     * The messages were read: the counts go back to zero.
     */
    public void refreshUnreadStatus() {
        synchronized (observers) {
            totalCount = 0;
            receiverCount = 0;
        }
        refreshMessageCount();
    }
}
