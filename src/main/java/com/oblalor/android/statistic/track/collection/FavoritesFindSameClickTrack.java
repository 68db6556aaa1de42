/*
 * Click event for the find-same action on a favorites item under the MY page type; the clicked
 * item's clue id is attached by a setter that returns this, so it can be chained onto the
 * constructor.
 */
package com.oblalor.android.statistic.track.collection;

import android.app.Activity;

import com.oblalor.android.statistic.track.BaseStatisticTrack;
import com.oblalor.android.statistic.track.PageType;
import com.cylavik.statistic.StatisticTrack;

public class FavoritesFindSameClickTrack extends BaseStatisticTrack {

	public FavoritesFindSameClickTrack(Activity activity) {
		super(StatisticTrack.StatisticTrackType.CLICK, PageType.MY, activity.hashCode(), activity.getClass().getName());
	}

	@Override
	public String getEventId() {
		return "901545642288";
	}

	public FavoritesFindSameClickTrack setClueId(String clueId) {
		putParams("clue_id", clueId);
		return this;
	}

}
