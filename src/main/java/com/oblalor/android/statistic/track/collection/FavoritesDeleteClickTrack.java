/*
 * Click event for deleting an item from favorites under the MY page type; the item's clue id goes
 * in through a chainable setter, and the event id matches the delete show track.
 */
package com.oblalor.android.statistic.track.collection;

import android.app.Activity;

import com.oblalor.android.statistic.track.BaseStatisticTrack;
import com.oblalor.android.statistic.track.PageType;
import com.cylavik.statistic.StatisticTrack;

public class FavoritesDeleteClickTrack extends BaseStatisticTrack {

	public FavoritesDeleteClickTrack(Activity activity) {
		super(StatisticTrack.StatisticTrackType.CLICK, PageType.MY, activity.hashCode(), activity.getClass().getName());
	}

	@Override
	public String getEventId() {
		return "901545642146";
	}

	public FavoritesDeleteClickTrack setClueId(String clueId) {
		putParams("clue_id", clueId);
		return this;
	}

}
