/*
 * MONITOR track for a failed web page load, holding the URL, the error code as a decimal string
 * and the error message, plus the carrier name only when it is non-empty.
 */
package com.oblalor.android.statistic.track.app;

import android.text.TextUtils;

import com.torsavex.awesome.growing.StatisticTrack;
import com.torsavex.awesome.utils.network.NetworkUtil;
import com.cylavik.framework.core.track.BaseStatisticTrack;

/**
 * WEB页面加载错误监控
 */
public class WebviewLoadErrorMonitorTrack extends BaseStatisticTrack {

    public WebviewLoadErrorMonitorTrack(String url, int errorCode, String errorMsg) {
        super(StatisticTrack.StatisticTrackType.MONITOR, null, 0, null);
        putParams("url", url);
        // error_data is the same key the image error track uses, so both events report their
        // message text under one name.
        putParams("error_code", String.valueOf(errorCode));
        putParams("error_data", errorMsg);
        String carrierName = NetworkUtil.getCarrierName();
        if (!TextUtils.isEmpty(carrierName)) {
            putParams("carrier_name", carrierName);
        }
    }

    @Override
    public String getEventId() {
        return "2200000000000011";
    }
}
