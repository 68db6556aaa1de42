/*
 * Static facade that forwards analytics events to a single Reporter installed by Common.init,
 * which supplies a no-op Empty when none is configured.
 */
package com.torsavex.galaxy.common.base;

import java.util.Map;

/**
 * 数据上报
 */

public final class Report {

    /**
     * Null until Common.init has run setReporter.
     */
    private static Reporter reporter;


    static void setReporter(Reporter reporter) {
        Report.reporter = reporter;
    }

    public static void report(String eventId, String key, String value) {
        reporter.report(eventId, key, value);
    }

    /**
     * Sends several key/value pairs under one event id in a single call.
     */
    public static void reportMap(String eventId, Map<String, String> values) {
        reporter.reportMap(eventId, values);
    }

    public static void reportException(String eventId, Throwable throwable) {

    }

    public interface Reporter {
        void report(String eventId, String key, String value);

        void reportMap(String eventId, Map<String, String> values);
    }

    static class Empty implements Reporter {

        @Override
        public void report(String eventId, String key, String value) {

        }

        @Override
        public void reportMap(String eventId, Map<String, String> values) {

        }
    }

}
