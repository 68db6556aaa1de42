/*
 * Builds a click event on the my page for the bargain button in the bargain list. It is tied to a
 * fragment, and callers chain withCarIdIndex to name the car.
 */
package com.oblalor.android.statistic.track.my_center_page.bargain;

import android.support.v4.app.Fragment;

import com.oblalor.android.statistic.track.BaseStatisticTrack;
import com.oblalor.android.statistic.track.PageType;
import com.cylavik.statistic.StatisticTrack;

/**
 *	砍价列表 - 点击砍价按钮
 */
public class BargainBargainPriceClickTrack extends BaseStatisticTrack {
	@Override
	public String getEventId() {
		return "1215230018000006";
	}

	public BargainBargainPriceClickTrack(Fragment fragment) {
		super(StatisticTrack.StatisticTrackType.CLICK, PageType.MY, fragment.hashCode(), fragment.getClass().getName());
	}

	/**
	 * Joins id and position with "@", so carId "123" at index 2 gives "123@2". A null id gives
	 * "null@2". Returns this for chaining.
	 */
	public BargainBargainPriceClickTrack withCarIdIndex(int index, String carId) {
		putParams("carid", carId + "@" + index);
		return this;
	}
}
