/*
 * Builds a BESEEN event for the recommendation section of the my page, tied to a fragment. The
 * caller builds the carids string, using the static helpers, before constructing the track.
 */
package com.oblalor.android.statistic.track.new_mine;

import android.support.v4.app.Fragment;
import android.text.TextUtils;

import com.oblalor.android.statistic.track.BaseStatisticTrack;
import com.oblalor.android.statistic.track.PageType;
import com.cylavik.framework.core.utils.Utils;
import com.cylavik.statistic.StatisticTrack;

import java.util.List;

/**
 *	我的页面 - 推荐曝光
 */
public class RecommedBessenTrack extends BaseStatisticTrack {

	/**
	 * "%s@%d" turns ("55", 1) into "55@1". A null id prints as "null@1".
	 */
	public static String formatCarIdIndex(String carId, int index) {
		return String.format ("%s@%d", carId, index);
	}

	/**
	 * Gives "" when Utils.isListEmpty reports the list empty. Otherwise it joins the ids with "_",
	 * so ["x", "y", "z"] gives "x_y_z".
	 */
	public static String joinCarIds(List<String> carIds) {
		if (Utils.isListEmpty(carIds)) {
			return "";
		}
		return TextUtils.join ("_", carIds);
	}

	public RecommedBessenTrack(Fragment fragment, String carIds) {
		super(StatisticTrack.StatisticTrackType.BESEEN, PageType.MY, fragment.hashCode(), fragment.getClass().getName());
		putParams("carids", carIds);
	}
}
