/*
 * Click statistic for the login privacy cancel button, tagged with the direct-login page plus the
 * hosting activity's hash and class name, so each event can be tied to one activity instance.
 */
package com.torsavex.cylavik.mp.uc;

import android.app.Activity;

import com.torsavex.awesome.growing.StatisticTrack;
import com.cylavik.framework.core.track.BaseStatisticTrack;
import com.cylavik.framework.core.track.PageType;

public class TrackLoginPrivacyCancelBtnClick extends BaseStatisticTrack {

	public TrackLoginPrivacyCancelBtnClick(Activity activity) {
		super(StatisticTrack.StatisticTrackType.CLICK, PageType.DIRECT_LOGIN, activity.hashCode(), activity.getClass().getName());
	}

	@Override
	public String getEventId() {
		return "901545642272";
	}
}
