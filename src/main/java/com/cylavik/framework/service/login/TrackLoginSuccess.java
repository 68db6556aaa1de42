/*
 * Builds a monitor event for a successful login, choosing one of two event ids by whether the page
 * type is LOGIN, with the chainable setLoginSource adding a source flag.
 */
package com.cylavik.framework.service.login;

import com.oblalor.android.haoche_c.ui.login.LoginSourceConfig;
import com.oblalor.android.statistic.track.BaseStatisticTrack;
import com.oblalor.android.statistic.track.PageType;
import com.cylavik.statistic.StatisticTrack;

/**
 * 上报登录成功事件，监控
 */
public class TrackLoginSuccess extends BaseStatisticTrack {

    public TrackLoginSuccess(PageType type) {
        super(StatisticTrack.StatisticTrackType.MONITOR, null, 0, "");
        // Calling equals on the constant accepts a null type, which falls to the second id.
        if (PageType.LOGIN.equals(type)) {
            setEventId("901577071851");
        } else {
            setEventId("901577071850");
        }
    }

    public TrackLoginSuccess setLoginSource(int loginSource) {
        // 来源：直接登录
        if (LoginSourceConfig.DIRECT_LOGIN == loginSource) {
            // Other sources add no "from" parameter at all.
            putParams("from", "0");
        }
        return this;
    }
}
