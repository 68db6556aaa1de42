/*
 * A monitor-type statistic track that starts with fixed line and platform fields and then takes
 * the prepared parameter map. One is created for each commit or replay.
 */
package com.torsavex.beetle.mp.aml.monitor;

import android.text.TextUtils;

import com.torsavex.awesome.common.base.Common;
import com.torsavex.awesome.growing2.StatisticTrack;
import com.torsavex.awesome.growing2.StatisticTrackType;
import com.torsavex.awesome.utils.CollectionUtil;
import com.torsavex.beetle.mp.bsal.api.IGlobalService;

import java.util.Map;
import java.util.Set;

/**
 * Monitor tracking event
 */
public class TrackingMonitorTrack extends StatisticTrack {

    @Override
    public String getEventId() {
        return "6662022000000";
    }

    public TrackingMonitorTrack() {
        super(StatisticTrackType.MONITOR, null, null);

        // The global config's line value is sent under both "line" and "tk_line".
        putParams("line", Common.getService(IGlobalService.class).getGlobalConfig().getLine());
        putParams("tk_line", Common.getService(IGlobalService.class).getGlobalConfig().getLine());
        putParams("tk_platform", "5");
    }

    public TrackingMonitorTrack addParams(Map<String, String> params) {
        // Null or empty input leaves only the constructor fields; the returned object allows
        // chaining with asyncCommit().
        if (CollectionUtil.isEmpty(params)) {
            return this;
        }

        Set<String> keys = params.keySet();
        for (String key : keys) {
            // Null or empty keys are skipped; values are passed through unchanged.
            if (TextUtils.isEmpty(key)) {
                continue;
            }

            putParams(key, params.get(key));
        }

        return this;
    }

}
