/*
 * The same history-city click event as the list-page variant, with the identical event id, but
 * this constructor always tags it with the index page type; the chosen city name is added through
 * a chainable setter.
 */
package com.oblalor.android.statistic.track.city_page;

import android.app.Activity;

import com.oblalor.android.statistic.track.BaseStatisticTrack;
import com.oblalor.android.statistic.track.PageType;
import com.cylavik.statistic.StatisticTrack;

/**
 * 埋点ID 92187811 城市选择页-历史 选择的城市
 */
public class HomeHistoryClickTrack extends BaseStatisticTrack {

	public HomeHistoryClickTrack(Activity activity) {
		super(StatisticTrack.StatisticTrackType.CLICK, PageType.INDEX, activity.hashCode(), activity.getClass().getName());
	}

	/**
	 *
	 * @param cityName
	 *            当前选择城市名称
	 */
	public HomeHistoryClickTrack setCityName(String cityName) {
		putParams("city_name", cityName);
		return this;
	}

	@Override
	public String getEventId() {
		return "92187811";
	}

}
