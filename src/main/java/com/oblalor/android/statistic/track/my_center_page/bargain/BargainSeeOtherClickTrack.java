/*
 * Builds a click event on the my page for the button that shows other sellers in the bargain list,
 * under a fixed event id, with no extra parameters.
 */
package com.oblalor.android.statistic.track.my_center_page.bargain;

import android.app.Activity;

import com.oblalor.android.statistic.track.BaseStatisticTrack;
import com.oblalor.android.statistic.track.PageType;
import com.cylavik.statistic.StatisticTrack;

/**
 *	砍价列表 - 点击"看看其他家"的按钮
 */
public class BargainSeeOtherClickTrack extends BaseStatisticTrack {
	@Override
	public String getEventId() {
		return "1215230018000004";
	}

	public BargainSeeOtherClickTrack(Activity activity) {
		super(StatisticTrack.StatisticTrackType.CLICK, PageType.MY, activity.hashCode(), activity.getClass().getName());
	}
}
