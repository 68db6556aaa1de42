/*
 * Builds a monitor-type statistic event that records the domain used for uploads as its only
 * parameter, under a fixed event id.
 */
package com.oblalor.android.statistic.track.custom;

import com.torsavex.awesome.growing.StatisticTrack;
import com.cylavik.framework.core.track.BaseStatisticTrack;

/**
 * @Description 上传域名上报
 */
public class UploadDomainTrack extends BaseStatisticTrack {


    public UploadDomainTrack(String domain) {
        super(StatisticTrack.StatisticTrackType.MONITOR, null, 0, "");
        putParams("domain", domain);
    }

    @Override
    public String getEventId() {
        return "1299000000000007";
    }

}
