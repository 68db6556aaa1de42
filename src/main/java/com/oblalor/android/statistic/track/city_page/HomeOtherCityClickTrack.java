/*
 * Click event for choosing another city from the index page.
 */
package com.oblalor.android.statistic.track.city_page;

import android.app.Activity;

import com.oblalor.android.statistic.track.BaseStatisticTrack;
import com.oblalor.android.statistic.track.PageType;
import com.cylavik.statistic.StatisticTrack;

/**
 * 埋点ID 92258146 首页-城市选择页-选择其他城市 选择的城市
 * 
 */
public class HomeOtherCityClickTrack extends BaseStatisticTrack {

	public HomeOtherCityClickTrack(Activity activity, String cityName) {
		super(StatisticTrack.StatisticTrackType.CLICK, PageType.INDEX, activity.hashCode(), activity.getClass().getName());
		// Unlike the setter-based city tracks, the city name is passed in up front and put into
		// the parameters during construction.
		putParams("city_name", cityName);
	}
	@Override
	public String getEventId() {
		return "92258146";
	}
}
