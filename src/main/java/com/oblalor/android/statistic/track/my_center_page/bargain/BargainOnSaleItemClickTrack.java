/*
 * Builds a click event for an item in the list of cars on sale, on the my page and tied to a
 * fragment. Callers chain withCarIdIndex to add the car and its position.
 */
package com.oblalor.android.statistic.track.my_center_page.bargain;

import android.support.v4.app.Fragment;

import com.oblalor.android.statistic.track.BaseStatisticTrack;
import com.oblalor.android.statistic.track.PageType;
import com.cylavik.statistic.StatisticTrack;

/**
 *	在售车辆列表 - item点击
 */
public class BargainOnSaleItemClickTrack extends BaseStatisticTrack {
	@Override
	public String getEventId() {
		return "1215230018000002";
	}

	public BargainOnSaleItemClickTrack(Fragment fragment) {
		super(StatisticTrack.StatisticTrackType.CLICK, PageType.MY, fragment.hashCode(), fragment.getClass().getName());
	}

	/**
	 * Joins id and position with "@", so carId "123" at index 5 gives "123@5". Returns this for
	 * chaining.
	 */
	public BargainOnSaleItemClickTrack withCarIdIndex(int index, String carId) {
		putParams("carid", carId + "@" + index);
		return this;
	}
}
