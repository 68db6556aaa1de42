/*
 * Static video actions: each wraps its argument in a GzFlexBoxService event and hands it to the
 * event-bus service's register call, with no other logic.
 */
package com.torsavex.cylavik.mp.gzflexbox.flexapimpl;

import com.torsavex.cylavik.mp.api.GzFlexBoxService;
import com.torsavex.cylavik.mp.base.EventBusService;

public class VideoServiceFlexApiImpl {
    public static void doClickFeedCollectionItem(int position) {
        // 选集item点击事件
        GzFlexBoxService.FeedCollectionItemClickEvent event = new GzFlexBoxService.FeedCollectionItemClickEvent(position);
        EventBusService.getInstance().register(event);
    }

    /**
     * The URL goes into the event without any empty check.
     */
    public static void doClickAppointment(String url) {
        GzFlexBoxService.VideoAppointmentEvent event = new GzFlexBoxService.VideoAppointmentEvent(url);
        EventBusService.getInstance().register(event);
    }
}
