/*
 * Beseen event for similar items shown under the MY page type, sharing its event id with the
 * similar-item click track.
 */
package com.oblalor.android.statistic.track.collection;

import android.app.Activity;
import android.text.TextUtils;

import com.oblalor.android.statistic.track.BaseStatisticTrack;
import com.oblalor.android.statistic.track.PageType;
import com.cylavik.statistic.StatisticTrack;

import java.util.List;

public class SimilarityItemBeseenTrack extends BaseStatisticTrack {

	public SimilarityItemBeseenTrack(Activity activity) {
		super(StatisticTrack.StatisticTrackType.BESEEN, PageType.MY, activity.hashCode(), activity.getClass().getName());
	}

	@Override
	public String getEventId() {
		return "901545642289";
	}

	public SimilarityItemBeseenTrack setCarIds(List<String> carIds) {
		// Joins the ids with underscores, e.g. ["101", "202"] becomes "101_202"; the list must not
		// be null.
		putParams("carids", TextUtils.join("_", carIds));
		return this;
	}
}
