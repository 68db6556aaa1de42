/*
 * Click event on the MY page for the favorites appoint action; the host activity supplies the hash
 * code and class name, and a chainable setter attaches the item's clue id.
 */
package com.oblalor.android.statistic.track.collection;

import android.app.Activity;

import com.oblalor.android.statistic.track.BaseStatisticTrack;
import com.oblalor.android.statistic.track.PageType;
import com.cylavik.statistic.StatisticTrack;

public class FavoritesAppointClickTrack extends BaseStatisticTrack {

	public FavoritesAppointClickTrack(Activity activity) {
		super(StatisticTrack.StatisticTrackType.CLICK, PageType.MY, activity.hashCode(), activity.getClass().getName());
	}

	@Override
	public String getEventId() {
		return "901545642144";
	}

	public FavoritesAppointClickTrack setClueId(String clueId) {
		putParams("clue_id", clueId);
		return this;
	}
}
