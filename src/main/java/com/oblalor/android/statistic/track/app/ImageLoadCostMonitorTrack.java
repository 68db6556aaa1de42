/*
 * MONITOR track for one image load, holding the URL and the stay and size values as decimal
 * strings, plus the carrier name when it is known.
 */
package com.oblalor.android.statistic.track.app;

import android.text.TextUtils;

import com.torsavex.awesome.growing.StatisticTrack;
import com.torsavex.awesome.utils.network.NetworkUtil;
import com.cylavik.framework.core.track.BaseStatisticTrack;

/**
 * 图片加载耗时埋点
 */
public class ImageLoadCostMonitorTrack extends BaseStatisticTrack {

    public ImageLoadCostMonitorTrack(String url, long stay, long size) {
        super(StatisticTrack.StatisticTrackType.MONITOR, null, 0, null);
        putParams("url", url);
        putParams("stay", String.valueOf(stay));
        putParams("size", String.valueOf(size));
        String carrierName = NetworkUtil.getCarrierName();
        // The carrier key is left out entirely when the carrier name is null or empty, so readers
        // of this event must treat it as optional.
        if (!TextUtils.isEmpty(carrierName)) {
            putParams("carrier_name", carrierName);
        }
    }

    @Override
    public String getEventId() {
        return "2200000000000010";
    }
}
