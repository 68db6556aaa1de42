/*
 * Click event for a frequently used city on the city selection page; the single-argument
 * constructor fixes the page type to LIST, the two-argument one takes it from the caller, and a
 * chainable setter adds the city name.
 */
package com.oblalor.android.statistic.track.city_page;

import android.app.Activity;

import com.oblalor.android.statistic.track.BaseStatisticTrack;
import com.oblalor.android.statistic.track.PageType;
import com.cylavik.statistic.StatisticTrack;

/**
 * 埋点ID 92219585 城市选择页-常用 选择的城市
 * 
 */
public class HotCityClickTrack extends BaseStatisticTrack {


	public HotCityClickTrack(Activity activity) {
		super(StatisticTrack.StatisticTrackType.CLICK, PageType.LIST, activity.hashCode(), activity.getClass().getName());
	}

	/**
	 *
	 * @param cityName
	 *            当前选择城市名称
	 */
	public HotCityClickTrack setCityName(String cityName) {
		putParams("city_name", cityName);
		return this;
	}

	/**
	 * The event id stays the same; only the page type varies.
	 */
	public HotCityClickTrack(Activity activity, PageType pageType) {
		super(StatisticTrack.StatisticTrackType.CLICK, pageType, activity.hashCode(), activity.getClass().getName());
	}

	@Override
	public String getEventId() {
		return "92219585";
	}
}
