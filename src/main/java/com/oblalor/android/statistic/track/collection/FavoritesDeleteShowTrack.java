/*
 * Show event for the favorites delete control, MY page type; it shares its event id with the
 * delete click track and differs only in using SHOW, with the same chainable clue id setter.
 */
package com.oblalor.android.statistic.track.collection;

import android.app.Activity;

import com.oblalor.android.statistic.track.BaseStatisticTrack;
import com.oblalor.android.statistic.track.PageType;
import com.cylavik.statistic.StatisticTrack;

public class FavoritesDeleteShowTrack extends BaseStatisticTrack {

	public FavoritesDeleteShowTrack(Activity activity) {
		super(StatisticTrack.StatisticTrackType.SHOW, PageType.MY, activity.hashCode(), activity.getClass().getName());
	}

	@Override
	public String getEventId() {
		return "901545642146";
	}

	public FavoritesDeleteShowTrack setClueId(String clueId) {
		putParams("clue_id", clueId);
		return this;
	}

}
