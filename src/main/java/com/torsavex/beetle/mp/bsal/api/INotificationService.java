package com.torsavex.beetle.mp.bsal.api;

import android.content.Context;

import com.torsavex.awesome.common.base.Service;

public interface INotificationService extends Service {
    String KEY_FROM_THROUGH_PUSH = "key_from_through_push";

    /**
     * Shows a pushed message as a notification: its title, whether it plays a sound, and the
     * message itself as JSON.
     */
    void doCommonPush(Context context, String title, boolean sound, String messageJson);
}
