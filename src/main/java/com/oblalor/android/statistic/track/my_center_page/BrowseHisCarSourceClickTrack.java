/*
 * Builds a click event on the my page for a car in the browsing history, under a fixed event id.
 * It carries only the activity's hash code and class name, with no extra parameters.
 */
package com.oblalor.android.statistic.track.my_center_page;

import android.app.Activity;

import com.oblalor.android.statistic.track.BaseStatisticTrack;
import com.oblalor.android.statistic.track.PageType;
import com.cylavik.statistic.StatisticTrack;

/**
 *	我的页面 - 浏览历史车源点击
 */
public class BrowseHisCarSourceClickTrack extends BaseStatisticTrack {
	@Override
	public String getEventId() {
		return "0000000000000363";
	}

	public BrowseHisCarSourceClickTrack(Activity activity) {
		super(StatisticTrack.StatisticTrackType.CLICK, PageType.MY, activity.hashCode(), activity.getClass().getName());
	}
}
