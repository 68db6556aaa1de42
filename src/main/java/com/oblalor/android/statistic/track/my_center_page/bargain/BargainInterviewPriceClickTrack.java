/*
 * Builds a click event on the my page for the meeting price in the bargain list, tied to a
 * fragment. Callers chain withCarIdIndex to say which car was tapped.
 */
package com.oblalor.android.statistic.track.my_center_page.bargain;

import android.support.v4.app.Fragment;

import com.oblalor.android.statistic.track.BaseStatisticTrack;
import com.oblalor.android.statistic.track.PageType;
import com.cylavik.statistic.StatisticTrack;

/**
 *	砍价列表 - 点击约见价
 */
public class BargainInterviewPriceClickTrack extends BaseStatisticTrack {
	@Override
	public String getEventId() {
		return "1215230018000008";
	}

	public BargainInterviewPriceClickTrack(Fragment fragment) {
		super(StatisticTrack.StatisticTrackType.CLICK, PageType.MY, fragment.hashCode(), fragment.getClass().getName());
	}

	/**
	 * Joins id and position with "@", so carId "88" at index 0 gives "88@0". Returns this for
	 * chaining.
	 */
	public BargainInterviewPriceClickTrack withCarIdIndex(int index, String carId) {
		putParams("carid", carId + "@" + index);
		return this;
	}
}
