/*
 * Show event for the favorites compare button, MY page type, no parameters; it reuses the click
 * variant's event id, so only the SHOW track type tells the two apart.
 */
package com.oblalor.android.statistic.track.collection;

import android.app.Activity;

import com.oblalor.android.statistic.track.BaseStatisticTrack;
import com.oblalor.android.statistic.track.PageType;
import com.cylavik.statistic.StatisticTrack;

/**
 * 埋点ID 901545642139 埋点位置 我-我的收藏-对比按钮
 */
public class FavoritesCompareBtnShowTrack extends BaseStatisticTrack {

	public FavoritesCompareBtnShowTrack(Activity activity) {
		super(StatisticTrack.StatisticTrackType.SHOW, PageType.MY, activity.hashCode(), activity.getClass().getName());
	}

	@Override
	public String getEventId() {
		return "901545642139";
	}

}
