/*
 * Click event for tapping an item in the favorites list, MY page type; a chainable setter records
 * the item's clue id, and the host activity's hash code and class name identify the page instance.
 */
package com.oblalor.android.statistic.track.collection;

import android.app.Activity;

import com.oblalor.android.statistic.track.BaseStatisticTrack;
import com.oblalor.android.statistic.track.PageType;
import com.cylavik.statistic.StatisticTrack;

public class FavoritesItemClickTrack extends BaseStatisticTrack {

	public FavoritesItemClickTrack(Activity activity) {
		super(StatisticTrack.StatisticTrackType.CLICK, PageType.MY, activity.hashCode(), activity.getClass().getName());
	}

	@Override
	public String getEventId() {
		return "901545642143";
	}

	public FavoritesItemClickTrack setClueId(String clueId) {
		putParams("clue_id", clueId);
		return this;
	}

}
