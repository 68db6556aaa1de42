/*
 * Builds a click event for a recommended car in the bargain list, tied to an activity on the my
 * page. Callers chain withCarIdIndex to name the car.
 */
package com.oblalor.android.statistic.track.my_center_page.bargain;

import android.app.Activity;

import com.oblalor.android.statistic.track.BaseStatisticTrack;
import com.oblalor.android.statistic.track.PageType;
import com.cylavik.statistic.StatisticTrack;

/**
 *	砍价列表 - 点击推荐车源item
 */
public class BargainRecommendItemClickTrack extends BaseStatisticTrack {
	@Override
	public String getEventId() {
		return "1215230018000005";
	}

	public BargainRecommendItemClickTrack(Activity activity) {
		super(StatisticTrack.StatisticTrackType.CLICK, PageType.MY, activity.hashCode(), activity.getClass().getName());
	}

	/**
	 * Joins id and position with "@", so carId "77" at index 3 gives "77@3". Returns this for
	 * chaining.
	 */
	public BargainRecommendItemClickTrack withCarIdIndex(int index, String carId) {
		putParams("carid", carId + "@" + index);
		return this;
	}
}
