/*
 * Builds a BESEEN event on the my page for the history-deal section, tied to a fragment. Callers
 * can build the carids string with the two static helpers and pass it to the second constructor,
 * or use the first constructor, which adds no ids.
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
 *	我的页面 - 历史成交曝光
 */
public class HistoryDealBessenTrack extends BaseStatisticTrack {

	/**
	 * String.format with "%s@%d" turns ("123", 4) into "123@4". A null id prints as "null@4".
	 */
	public static String formatCarIdIndex(String carId, int index) {
		return String.format ("%s@%d", carId, index);
	}

	/**
	 * Returns "" when Utils.isListEmpty reports the list empty. Otherwise it joins with "_", so
	 * ["a@0", "b@1"] gives "a@0_b@1".
	 */
	public static String joinCarIds(List<String> carIds) {
		if (Utils.isListEmpty(carIds)) {
			return "";
		}
		return TextUtils.join ("_", carIds);
	}

	public HistoryDealBessenTrack(Fragment fragment) {
		super(StatisticTrack.StatisticTrackType.BESEEN, PageType.MY, fragment.hashCode(), fragment.getClass().getName());
	}

	/**
	 * The carids string is put exactly as given, for example the output of joinCarIds.
	 */
	public HistoryDealBessenTrack(Fragment fragment, String carIds) {
		super(StatisticTrack.StatisticTrackType.BESEEN, PageType.MY, fragment.hashCode(), fragment.getClass().getName());
		putParams("carids", carIds);
	}
}
