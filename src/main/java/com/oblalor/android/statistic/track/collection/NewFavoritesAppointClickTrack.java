/*
 * Click event for the favorites appoint action under its own event id, separate from
 * FavoritesAppointClickTrack but otherwise built the same way: MY page type plus a clue id set
 * through a chainable setter.
 */
package com.oblalor.android.statistic.track.collection;

import android.app.Activity;

import com.oblalor.android.statistic.track.BaseStatisticTrack;
import com.oblalor.android.statistic.track.PageType;
import com.cylavik.statistic.StatisticTrack;

public class NewFavoritesAppointClickTrack extends BaseStatisticTrack {

	public NewFavoritesAppointClickTrack(Activity activity) {
		super(StatisticTrack.StatisticTrackType.CLICK, PageType.MY, activity.hashCode(), activity.getClass().getName());
	}

	@Override
	public String getEventId() {
		return "901545646603";
	}

	public NewFavoritesAppointClickTrack setClueId(String clueId) {
		putParams("clue_id", clueId);
		return this;
	}
}
