/*
 * Parameterless click event for the start-compare button under the MY page type; its show
 * counterpart uses the same event id with the SHOW track type.
 */
package com.oblalor.android.statistic.track.collection;

import android.app.Activity;

import com.oblalor.android.statistic.track.BaseStatisticTrack;
import com.oblalor.android.statistic.track.PageType;
import com.cylavik.statistic.StatisticTrack;

/**
 * 开始对比按钮
 */
public class StartCompareBtnClickTrack extends BaseStatisticTrack {

	public StartCompareBtnClickTrack(Activity activity) {
		super(StatisticTrack.StatisticTrackType.CLICK, PageType.MY, activity.hashCode(), activity.getClass().getName());
	}

	@Override
	public String getEventId() {
		return "901545642344";
	}

}
