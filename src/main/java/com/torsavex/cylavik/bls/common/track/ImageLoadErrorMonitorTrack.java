/*
 * Monitor event for a failed image load. It always carries the URL, error text and location, and
 * adds the car id and mobile carrier name only when they are non-empty.
 */
package com.torsavex.cylavik.bls.common.track;

import android.text.TextUtils;

import com.torsavex.awesome.utils.network.NetworkUtil;
import com.cylavik.framework.core.track.BaseStatisticTrack;

/**
 * 图片异常打点
 */
public class ImageLoadErrorMonitorTrack extends BaseStatisticTrack {

    public ImageLoadErrorMonitorTrack(String errorUrl, String errorMsg, String errorExtra, String carId) {
        super(StatisticTrackType.MONITOR, null, 0, null);
        putParams("url", errorUrl);
        putParams("error_data", errorMsg);
        putParams("location", errorExtra);
        if (!TextUtils.isEmpty(carId)) {
            putParams("carid", carId);
        }
        // The carrier name is read from NetworkUtil when the track is built, so it reflects the
        // carrier at that moment.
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
