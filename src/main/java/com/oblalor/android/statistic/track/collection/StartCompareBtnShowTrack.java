/*
 * Show event for the start-compare button under the MY page type, carrying no parameters; it
 * shares the event id of the click track, so the track type alone separates them.
 */
package com.oblalor.android.statistic.track.collection;

import android.app.Activity;

import com.oblalor.android.statistic.track.BaseStatisticTrack;
import com.oblalor.android.statistic.track.PageType;
import com.cylavik.statistic.StatisticTrack;

/**
 * 开始对比按钮
 */
public class StartCompareBtnShowTrack extends BaseStatisticTrack {

	public StartCompareBtnShowTrack(Activity activity) {
		super(StatisticTrack.StatisticTrackType.SHOW, PageType.MY, activity.hashCode(), activity.getClass().getName());
	}

	@Override
	public String getEventId() {
		return "901545642344";
	}

}
