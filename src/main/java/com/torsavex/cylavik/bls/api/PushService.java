/*
 * Push contract declaring one preference key and two event classes, one of which carries a refresh
 * flag.
 */
package com.torsavex.cylavik.bls.api;

import com.torsavex.awesome.common.base.Service;

public interface PushService extends Service {
    String SP_KEY_USER_OPEN_PUSH = "sp_key_user_open_push";


    class RnRefreshEvent {
        public boolean rnCanRefresh;

        public RnRefreshEvent(boolean rnCanRefresh) {
            this.rnCanRefresh = rnCanRefresh;
        }
    }

    class PushMessageEvent {
    }
}
