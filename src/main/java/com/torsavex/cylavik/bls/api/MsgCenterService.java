/*
 * Message center contract: unread count looked up per key, and clearing messages.
 */
package com.torsavex.cylavik.bls.api;

import com.torsavex.awesome.common.base.Service;

public interface MsgCenterService extends Service {
    int getUnreadCount(String key);

    void clearMessages();
}
