/*
 * General-purpose monitor event for callers without a dedicated track class. The given class
 * supplies the hash code and name, and the event id is null.
 */
package com.torsavex.cylavik.bls.common.track;

import com.cylavik.framework.core.track.BaseStatisticTrack;
import com.cylavik.framework.core.track.PageType;

/**
 * 通用服务打点  无法确定埋点的，传参就走这个类
 */

public class CommonMonitorTrack extends BaseStatisticTrack {

    public CommonMonitorTrack(PageType pageType, Class targetName) {
        super(StatisticTrackType.MONITOR, pageType, targetName.hashCode(), targetName.getName());
    }

    @Override
    public String getEventId() {
        return null;
    }
}
