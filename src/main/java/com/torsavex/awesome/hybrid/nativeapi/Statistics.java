package com.torsavex.awesome.hybrid.nativeapi;

import java.util.Map;

/**
 * Reports native api results; the hybrid module has no tracking backend of its own, so reports go
 * to the hybrid log.
 */
public class Statistics {

    public static void report(String eventId, String eventType, boolean success, Map<String, String> params) {
        HybridLog.debug("statistics eventId %s, type %s, success %s, params %s", eventId, eventType, success, params);
    }
}
