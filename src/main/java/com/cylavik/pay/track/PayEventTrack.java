package com.cylavik.pay.track;

import com.torsavex.awesome.growing.StatisticTrack;
import com.cylavik.framework.core.track.BaseStatisticTrack;

/**
 * A pay event on a page, identified by the page class's hash code and name. The event id is set by
 * the caller through setEventId.
 */
public class PayEventTrack extends BaseStatisticTrack {

    private String eventId;

    public PayEventTrack(StatisticTrack.StatisticTrackType type, StatisticTrack.IPageType pageType, Class<?> cls) {
        super(type, pageType, cls.hashCode(), cls.getName());
    }

    @Override
    public PayEventTrack putParams(String key, String value) {
        super.putParams(key, value);
        return this;
    }

    @Override
    public PayEventTrack setEventId(String eventId) {
        this.eventId = eventId;
        super.setEventId(eventId);
        return this;
    }

    @Override
    public String getEventId() {
        return eventId;
    }
}
