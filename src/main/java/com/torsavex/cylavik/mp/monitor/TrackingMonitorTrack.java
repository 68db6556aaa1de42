/*
 * Track whose type is always MONITOR and whose event id is a fixed string. It is filled from a
 * string map by addProperties, which returns the same instance so calls chain into asyncCommit.
 */
package com.torsavex.cylavik.mp.monitor;

import android.text.TextUtils;

import com.torsavex.awesome.growing2.StatisticTrack;
import com.torsavex.awesome.growing2.StatisticTrackType;
import com.torsavex.awesome.utils.CollectionUtil;

import java.util.Map;

public class TrackingMonitorTrack extends StatisticTrack {
    public TrackingMonitorTrack() {
        super(StatisticTrackType.MONITOR, null, null);
    }

    @Override
    public String getEventId() {
        return "6662022000000";
    }

    public TrackingMonitorTrack addProperties(Map<String, String> properties) {
        // An empty map adds nothing; empty keys are skipped and the other entries go to putParams
        // unchanged.
        if (CollectionUtil.isEmpty(properties)) {
            return this;
        }
        for (String key : properties.keySet()) {
            if (TextUtils.isEmpty(key)) {
                continue;
            }
            putParams(key, properties.get(key));
        }

        return this;
    }
}
