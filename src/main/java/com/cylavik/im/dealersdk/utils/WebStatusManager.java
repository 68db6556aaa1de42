/*
 * Holds two process-wide flags in a lazily created singleton: whether the web login is active and
 * whether mute is on. Mute counts only while the web side is online, so getMuteFlag returns false
 * when offline whatever the mute setting is. Changing the login status also broadcasts the new
 * value through LocalEventManager.
 */
package com.cylavik.im.dealersdk.utils;

import com.cylavik.im.model.entity.ChatMsgEntity;
import com.cylavik.im.model.event.LocalEventManager;

public class WebStatusManager {

    private static final String PHONE_MUTE_IS_OPEN = "phone_mute_is_open";
    /**
     * volatile lets writes from one thread be seen by readers on other threads without locking.
     */
    private volatile boolean isMuteOpen;
    private volatile boolean isWebOnline;

    public static WebStatusManager getInstance() {
        return WebStatusManagerHolder.sInstance;
    }

    /**
     * The JVM creates the instance on the first getInstance call, and class initialization makes
     * that creation thread-safe.
     */
    private static class WebStatusManagerHolder {
        private static final WebStatusManager sInstance = new WebStatusManager();
    }

    public boolean isMuteOpen() {
        return isMuteOpen;
    }

    public boolean isWebOnline() {
        return isWebOnline;
    }

    public boolean getMuteFlag() {
        if (!isWebOnline) {
            return false;
        }
        return isMuteOpen;
    }

    public boolean getMuteMode() {
        return false;
    }

    public void setMuteOpen(boolean isMuteOpen) {
        this.isMuteOpen = isMuteOpen;
    }

    public void setWebLoginStatus(boolean login) {
        this.isWebOnline = login;

        // The field is set before the event is sent, so listeners that read isWebOnline see the
        // new value.
        LocalEventManager.getInstance().sendEvent(268435526, isWebOnline);
    }

    public void handleStatusBarPushMsg(ChatMsgEntity chatMsgEntity) {
    }

    public void storeMuteMode(boolean isMuteOpen) {
    }
}
