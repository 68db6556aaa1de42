/*
 * Click event for a city chosen from history on the city selection page; one constructor fixes the
 * page type to LIST, the other takes it from the caller, and a chainable setter adds the city
 * name.
 */
package com.oblalor.android.statistic.track.city_page;

import android.app.Activity;

import com.oblalor.android.statistic.track.BaseStatisticTrack;
import com.oblalor.android.statistic.track.PageType;
import com.cylavik.statistic.StatisticTrack;

/**
 * 埋点ID 92187811 城市选择页-历史 选择的城市
 */
public class HistoryClickTrack extends BaseStatisticTrack {


	public HistoryClickTrack(Activity activity) {
		super(StatisticTrack.StatisticTrackType.CLICK, PageType.LIST, activity.hashCode(), activity.getClass().getName());
	}

	/**
	 *
	 * @param cityName
	 *            当前选择城市名称
	 */
	public HistoryClickTrack setCityName(String cityName){
		putParams("city_name", cityName);
		return this;
	}

	/**
	 * Same event id either way; only the page type differs.
	 */
	public HistoryClickTrack(Activity activity, PageType pageType) {
		super(StatisticTrack.StatisticTrackType.CLICK, pageType, activity.hashCode(), activity.getClass().getName());
	}

	@Override
	public String getEventId() {
		return "92187811";
	}
}
