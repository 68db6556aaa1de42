/*
 * Monitor event for a successful login whose event id depends on whether the page type is LOGIN.
 * setLoginSource optionally adds a from=0 parameter and returns this for chaining.
 */
package com.torsavex.cylavik.mp.uc;

import com.torsavex.awesome.growing.StatisticTrack;
import com.torsavex.cylavik.mp.api.UserService;
import com.cylavik.framework.core.track.BaseStatisticTrack;
import com.cylavik.framework.core.track.PageType;

public class TrackLoginSuccess extends BaseStatisticTrack {
	public TrackLoginSuccess(PageType pageType) {
		super(StatisticTrack.StatisticTrackType.MONITOR, null, 0, "");
		// A null page type, or any other value than LOGIN, takes the else branch.
		if (PageType.LOGIN.equals(pageType)) {
			setEventId("901577071851");
		} else {
			setEventId("901577071850");
		}
	}

	public TrackLoginSuccess setLoginSource(int source) {
		if (UserService.LoginSourceConfig.FROM_ZERO == source) {
			// Any other source adds no from parameter.
			putParams("from", "0");
		}
		return this;
	}
}
