/*
 * Adapts the Tracker interface to the statistics pipeline. Each track call is logged, then
 * committed as a monitor event under one fixed event id, carrying the key and every param entry as
 * string parameters.
 */
package com.torsavex.cylavik.mp.uc;

import com.torsavex.awesome.growing.StatisticTrack;
import com.torsavex.awesome.uc.Tracker;
import com.torsavex.galaxy.common.base.LogHelper;
import com.cylavik.framework.core.track.BaseStatisticTrack;

import java.util.Map;

public class TrackUserCenter implements Tracker {
	@Override
	public void track(String key, Map<String, Object> params) {
		LogHelper.info("key %s, param %s", key, params);
		new Track("2200000000070040", key, params).commit();
	}

	/**
	 * Keeps the event id in a field as well, so getEventId returns exactly the value passed in.
	 */
	private static class Track extends BaseStatisticTrack {
		final String eventId;

		public Track(String eventId, String key, Map<String, Object> params) {
			super(StatisticTrack.StatisticTrackType.MONITOR, null, 0, "");
			this.eventId = eventId;
			setEventId(eventId);
			putParams("key", key);
			for (Map.Entry<String, Object> entry : params.entrySet()) {
				// Values are flattened with toString, so an Integer 2 becomes "2".
				putParams(entry.getKey(), entry.getValue().toString());
			}
		}

		@Override
		public String getEventId() {
			return eventId;
		}
	}
}
