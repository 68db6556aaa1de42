/*
 * Click event for a frequently used city picked on the index page, sharing its event id with the
 * list-page variant; the chosen city name is attached through a setter that returns this so calls
 * chain.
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
public class HomeHotCityClickTrack extends BaseStatisticTrack {

	public HomeHotCityClickTrack(Activity activity) {
		super(StatisticTrack.StatisticTrackType.CLICK, PageType.INDEX, activity.hashCode(), activity.getClass().getName());
	}

	/**
	 * city_name		选择城市的名称
	 * @param cityName 当前选择城市名称
	 */
	public HomeHotCityClickTrack setCityName(String cityName) {
		putParams("city_name", cityName);
		return this;
	}
	

	@Override
	public String getEventId() {
		return "92219585";
	}
}
