package com.syvetec.android.apm_common_monitor;

import java.util.Map;

/**
 * One monitor event: who sent it, its category, when, and its data.
 */
public class InputModel {
    public int appId;
    public String userId;
    public String recordCategory;
    public long timestamp;
    public Map<String, Object> extras;

    public InputModel(int appId, String userId, String recordCategory, long timestamp, Map<String, Object> extras) {
        this.appId = appId;
        this.userId = userId;
        this.recordCategory = recordCategory;
        this.timestamp = timestamp;
        this.extras = extras;
    }
}
