/*
 * Builds a monitor-type statistic event for a failed web page load, carrying the url, the numeric
 * error code as text and the error data as parameters.
 */
package com.torsavex.cylavik.bls.common.track;

import android.text.TextUtils;

import com.torsavex.awesome.growing.StatisticTrack;
import com.torsavex.awesome.utils.network.NetworkUtil;
import com.cylavik.framework.core.track.BaseStatisticTrack;

public class WebViewLoadErrorMonitorTrack extends BaseStatisticTrack {

    public WebViewLoadErrorMonitorTrack(String url, int errorCode, String errorData) {
        super(StatisticTrack.StatisticTrackType.MONITOR, null, 0, null);
        putParams("url", url);
        putParams("error_code", String.valueOf(errorCode));
        putParams("error_data", errorData);
        String carrierName = NetworkUtil.getCarrierName();
        // The carrier name is added only when non-empty, so events from devices without one simply
        // lack that key.
        if (!TextUtils.isEmpty(carrierName)) {
            putParams("carrier_name", carrierName);
        }
    }

    @Override
    public String getEventId() {
        return "2200000000000011";
    }
}
