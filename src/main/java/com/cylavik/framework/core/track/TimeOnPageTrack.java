/*
 * Time-on-page track: it records how long the given page was shown and the app version, with a
 * zero page hash and no event id.
 */
package com.cylavik.framework.core.track;

import com.torsavex.awesome.deviceinfo.DeviceInfoManager;
import com.torsavex.awesome.growing.StatisticTrack;

/**
 * 页面事件
 *
 */
public class TimeOnPageTrack extends BaseStatisticTrack {

    public TimeOnPageTrack(StatisticTrack.IPageType pageType, String pagePath, long timeOnPage) {
        super(StatisticTrack.StatisticTrackType.TIME_ON_PAGE, pageType, 0, pagePath);
        // The duration is stored as its decimal string, in whatever unit the caller passed; for
        // example, 1500 becomes "1500".
        putParams("time_on_page", "" + timeOnPage);
        putParams("$app_version", DeviceInfoManager.getInstance().getAppVersion());
    }

    @Override
    public String getEventId() {
        return null;
    }
}
