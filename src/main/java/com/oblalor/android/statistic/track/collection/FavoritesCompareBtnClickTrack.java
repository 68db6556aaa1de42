/*
 * Parameterless click event for the compare button on the favorites list, tagged with the MY page
 * type; it shares its event id with the show variant, which differs only in track type.
 */
package com.oblalor.android.statistic.track.collection;

import android.app.Activity;

import com.oblalor.android.statistic.track.BaseStatisticTrack;
import com.oblalor.android.statistic.track.PageType;
import com.cylavik.statistic.StatisticTrack;

/**
 * 埋点ID 901545642139 埋点位置
 * 我-我的收藏-对比按钮
 * 备注 用户点击我-收藏列表-对比按钮
 */
public class FavoritesCompareBtnClickTrack extends BaseStatisticTrack {

	public FavoritesCompareBtnClickTrack(Activity activity) {
		super(StatisticTrack.StatisticTrackType.CLICK, PageType.MY, activity.hashCode(), activity.getClass().getName());
	}

	@Override
	public String getEventId() {
		return "901545642139";
	}

}
