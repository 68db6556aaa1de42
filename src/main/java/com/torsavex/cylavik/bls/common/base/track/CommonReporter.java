/*
 * Routes Report callbacks into monitor tracking. Each method builds a params map carrying the
 * event id with ITrackingService.ParamsBuilder and hands it to TrackingHelper.trackMonitor, which
 * looks up the id under the "eventid" key.
 */
package com.torsavex.cylavik.bls.common.base.track;

import com.torsavex.awesome.common.base.Report;
import com.torsavex.beetle.mp.bsal.api.ITrackingService;

import java.util.Map;

public class CommonReporter implements Report.Reporter {
    @Override
    public void reportMap(String eventId, Map<String, String> map) {
        Map<String, String> params = new ITrackingService.ParamsBuilder().setEventId(eventId).putAll(map).getParams();
        TrackingHelper.trackMonitor(params);
    }

    @Override
    public void reportMessage(String eventId, String errorCode, String errorMessage) {
        // The error code itself becomes the key and the message its value; for example, code "E1"
        // with message "timeout" adds the entry E1=timeout.
        Map<String, String> params = new ITrackingService.ParamsBuilder().
                setEventId(eventId).
                put(errorCode, errorMessage).
                getParams();

        TrackingHelper.trackMonitor(params);
    }
}
