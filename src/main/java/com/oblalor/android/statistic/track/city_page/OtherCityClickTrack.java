/*
 * Click event for picking another city on the city selection page; both constructors put the city
 * name into the parameters immediately, one with the LIST page type and one with a caller-supplied
 * type.
 */
package com.oblalor.android.statistic.track.city_page;

import android.app.Activity;

import com.oblalor.android.statistic.track.BaseStatisticTrack;
import com.oblalor.android.statistic.track.PageType;
import com.cylavik.statistic.StatisticTrack;

/**
 * 埋点ID 92258146 城市选择页-选择其他城市 选择的城市
 * 
 */
public class OtherCityClickTrack extends BaseStatisticTrack {


	public OtherCityClickTrack(Activity activity, String cityName) {
		super(StatisticTrack.StatisticTrackType.CLICK, PageType.LIST, activity.hashCode(), activity.getClass().getName());
		putParams("city_name", cityName);
	}

	public OtherCityClickTrack(Activity activity, String cityName, PageType pageType) {
		super(StatisticTrack.StatisticTrackType.CLICK, pageType, activity.hashCode(), activity.getClass().getName());
		// Mirrors the first constructor so the city name is present whichever one is used.
		putParams("city_name", cityName);
	}

	@Override
	public String getEventId() {
		return "92258146";
	}
}
