/*
 * Growing2 counterpart of the time-on-page track: the page type and path come from the caller,
 * with a zero page hash and no event id.
 */
package com.cylavik.framework.core.track2;

import com.torsavex.awesome.deviceinfo.DeviceInfoManager;
import com.torsavex.awesome.growing2.IPageType;
import com.torsavex.awesome.growing2.StatisticTrackType;

/**
 * 页面事件
 *
 */
public class TimeOnPageGrowing2Track extends BaseStatisticTrack {

    public TimeOnPageGrowing2Track(IPageType pageType, String pagePath, long timeOnPage) {
        super(StatisticTrackType.TIME_ON_PAGE, pageType, 0, pagePath);
        // Stored as a decimal string; for example, 3000 becomes "3000".
        putParams("time_on_page", "" + timeOnPage);
        putParams("$app_version", DeviceInfoManager.getInstance().getAppVersion());
    }

    @Override
    public String getEventId() {
        return null;
    }
}
