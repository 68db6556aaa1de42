/*
 * Records a click statistic for the appointment entry, tagged with the event id and the clue id.
 */
package com.cylavik.framework.service.appointment;

import android.app.Activity;

import com.oblalor.android.statistic.track.BaseStatisticTrack;
import com.oblalor.android.statistic.track.PageType;
import com.cylavik.statistic.StatisticTrack;

class TrackClickAppointment extends BaseStatisticTrack {

    final String eid;

    public TrackClickAppointment(Activity activity, String eid, String clueId) {
        // Records the event as a detail-page click, identified by the activity's hash code and
        // class name.
        super(StatisticTrack.StatisticTrackType.CLICK, PageType.DETAIL, activity.hashCode(), activity.getClass().getName());
        this.eid = eid;
        setEventId(eid);
        putParams("carid", clueId);
    }

    /**
     * Returns the id stored at construction, which the constructor also passes to setEventId.
     */
    @Override
    public String getEventId() {
        return eid;
    }

}
