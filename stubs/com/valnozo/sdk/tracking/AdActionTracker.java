// Stand-in for the ad/notification SDK: keeps, in memory, the last action recorded per message.
package com.valnozo.sdk.tracking;

import java.util.HashMap;
import java.util.Map;

public class AdActionTracker {
    private static final AdActionTracker INSTANCE = new AdActionTracker();
    private final Map<String, Integer> actions = new HashMap<>();

    public static AdActionTracker getInstance() {
        return INSTANCE;
    }

    public synchronized void recordAction(String messageId, int action) {
        actions.put(messageId, action);
    }
}
