package com.torsavex.beetle.mp.bsal.api;

import android.content.Context;

import com.torsavex.awesome.common.base.Service;

public interface INotificationService extends Service {
    String KEY_FROM_THROUGH_PUSH = "key_from_through_push";

    /**
     * fromPush marks notifications that came in through push.
     */
    void showNotification(Context context, String url, boolean fromPush, String doorUrl);
}
