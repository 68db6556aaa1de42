/*
 * Click statistics record for the detail page, keyed by the activity's hash code and class name.
 * It stores the event id in a final field and also passes it to setEventId, and attaches the car
 * id under "carid".
 */
package com.cylavik.framework.service.appointment;

import android.app.Activity;

import com.oblalor.android.statistic.track.BaseStatisticTrack;
import com.oblalor.android.statistic.track.PageType;
import com.cylavik.statistic.StatisticTrack;

public class AppointmentClickTrack extends BaseStatisticTrack{

    final String eventId;

    public AppointmentClickTrack(Activity activity,String eventId,String carId) {
        super(StatisticTrack.StatisticTrackType.CLICK, PageType.DETAIL, activity.hashCode(),activity.getClass().getName());
        this.eventId = eventId;
        setEventId(eventId);
        putParams("carid",carId);
    }

    /**
     * Returns the value kept in the final field, so the id fixed at construction is what this
     * track reports.
     */
    @Override
    public String getEventId() {
        return eventId;
    }
}
