/*
 * Parameterless click event for the other-city car-buying guide on the nearby-city view, tagged
 * with the index page type and the fragment's hash code and class name.
 */
package com.oblalor.android.statistic.track.city_nearby;

import android.support.v4.app.Fragment;

import com.oblalor.android.statistic.track.BaseStatisticTrack;
import com.oblalor.android.statistic.track.PageType;
import com.cylavik.statistic.StatisticTrack;

/**
* 附近城市 点击 其它城市买车指南埋点
*/
public class OtherCityBuyCarGuideTrack extends BaseStatisticTrack {

	public OtherCityBuyCarGuideTrack(Fragment activity) {
		super(StatisticTrack.StatisticTrackType.CLICK, PageType.INDEX, activity.hashCode(),
				activity.getClass().getName());
	}

	@Override
	public String getEventId() {
		return "0000000000000306";
	}

}
