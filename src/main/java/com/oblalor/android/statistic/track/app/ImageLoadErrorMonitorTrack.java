/*
 * MONITOR track for a failed image load, holding the URL, error text and location, plus the car id
 * and carrier name only when they are non-empty.
 */
package com.oblalor.android.statistic.track.app;

import android.text.TextUtils;

import com.torsavex.awesome.growing.StatisticTrack;
import com.torsavex.awesome.utils.network.NetworkUtil;
import com.cylavik.framework.core.track.BaseStatisticTrack;

/**
 * 图片加载错误埋点
 */
public class ImageLoadErrorMonitorTrack extends BaseStatisticTrack {

    public ImageLoadErrorMonitorTrack(String url, String error, String location, String
            carId) {
        super(StatisticTrack.StatisticTrackType.MONITOR, null, 0, null);
        putParams("url", url);
        putParams("error_data", error);
        putParams("location", location);
        // Empty or null car ids and carrier names are omitted rather than sent blank, while url,
        // error_data and location are always put, even when null.
        if (!TextUtils.isEmpty(carId)) {
            putParams("carid", carId);
        }
        String carrierName = NetworkUtil.getCarrierName();
        if (!TextUtils.isEmpty(carrierName)) {
            putParams("carrier_name", carrierName);
        }
    }

    @Override
    public String getEventId() {
        return "2200000000000008";
    }
}
