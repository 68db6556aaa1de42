/*
 * Monitor-type track for the growing2 pipeline. It is marked with "#isGrowing2" = "1" and has a
 * fixed event id; callers pour a param map into it and send it, as Statistic2Util.logMonitorEvent
 * does.
 */
package com.cylavik.framework.core.track2;

import android.text.TextUtils;

import com.torsavex.awesome.growing2.StatisticTrackType;
import com.torsavex.awesome.utils.CollectionUtil;

import java.util.Map;
import java.util.Set;

public class MonitorGrowing2Track extends BaseStatisticTrack {

    public MonitorGrowing2Track() {
        super(StatisticTrackType.MONITOR, null, -1, null);
        putParams( "#isGrowing2", "1");
    }

    @Override
    public String getEventId() {
        return "6662022000000";
    }

    /**
     * Skips null or empty keys but passes values through unchanged. It returns this, so it can be
     * chained into send().
     */
    public MonitorGrowing2Track putMapParams(Map<String, String> map) {
        if(CollectionUtil.isEmpty(map)) {
            return this;
        }
        Set<String> keySet = map.keySet();
        for (String key : keySet) {
            if (TextUtils.isEmpty(key)) {
                continue;
            }
            putParams(key, map.get(key));
        }
        return this;
    }
}
