/*
 * Click statistic for the one-key login button, bound to the direct-login page and to the hosting
 * activity's hash and class name.
 */
package com.torsavex.cylavik.mp.uc;

import android.app.Activity;

import com.torsavex.awesome.growing.StatisticTrack;
import com.cylavik.framework.core.track.BaseStatisticTrack;
import com.cylavik.framework.core.track.PageType;

public class TrackOneKeyLoginClick extends BaseStatisticTrack {

	public TrackOneKeyLoginClick(Activity activity) {
		super(StatisticTrack.StatisticTrackType.CLICK, PageType.DIRECT_LOGIN, activity.hashCode(), activity.getClass().getName());
	}

	@Override
	public String getEventId() {
		return "92717102";
	}
}
