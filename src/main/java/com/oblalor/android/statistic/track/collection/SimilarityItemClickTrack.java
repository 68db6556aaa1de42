/*
 * Click event on a similar item under the MY page type; it uses the same event id as the beseen
 * track but records a single clue id via a chainable setter instead of a joined id list.
 */
package com.oblalor.android.statistic.track.collection;

import android.app.Activity;

import com.oblalor.android.statistic.track.BaseStatisticTrack;
import com.oblalor.android.statistic.track.PageType;
import com.cylavik.statistic.StatisticTrack;

public class SimilarityItemClickTrack extends BaseStatisticTrack {

	public SimilarityItemClickTrack(Activity activity) {
		super(StatisticTrack.StatisticTrackType.CLICK, PageType.MY, activity.hashCode(), activity.getClass().getName());
	}

	@Override
	public String getEventId() {
		return "901545642289";
	}

	public SimilarityItemClickTrack setClueId(String clueId) {
		putParams("clue_id", clueId);
		return this;
	}

}
