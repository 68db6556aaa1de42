/*
 * Click event for deleting a nearby city, raised from a Fragment on the index page; a chainable
 * setter attaches the deleted city's name.
 */
package com.oblalor.android.statistic.track.city_nearby;

import android.support.v4.app.Fragment;

import com.oblalor.android.statistic.track.BaseStatisticTrack;
import com.oblalor.android.statistic.track.PageType;
import com.cylavik.statistic.StatisticTrack;

/**
 * 删除附近城市按钮埋点
 */
public class DeleteNearbyCityTrack extends BaseStatisticTrack {

	public DeleteNearbyCityTrack(Fragment activity) {
		// The fragment must be non-null, since its hashCode and class name are read here.
		super(StatisticTrack.StatisticTrackType.CLICK, PageType.INDEX, activity.hashCode(),
				activity.getClass().getName());
	}

	@Override
	public String getEventId() {
		return "0000000000000305";
	}

	/**
	 * @param deleteCity 删除的城市名字
	 */
	public DeleteNearbyCityTrack setDeleteCity(String deleteCity) {
		putParams("delete_city=", deleteCity);
		return this;
	}

}
