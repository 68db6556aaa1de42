/*
 * Declares a callback that reports a notification request outcome as UNKNOWN, DENIED or GRANTED.
 */
package com.torsavex.beetle.mp.bsal.api;

import com.torsavex.awesome.common.base.Service;

public interface IPushNotificationService extends Service {

    interface RequestCallback {
        public static enum Result {
            UNKNOWN,
            DENIED,
            GRANTED
        }

        public void onResult(Result result);
    }
}
