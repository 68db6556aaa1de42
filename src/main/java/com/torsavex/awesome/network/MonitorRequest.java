package com.torsavex.awesome.network;

/**
 * Reports a monitor line (tag, api and detail) as an error log through JGZMonitorRequest.
 */
public class MonitorRequest {

    private static final MonitorRequest INSTANCE = new MonitorRequest();

    private MonitorRequest() {
    }

    public static MonitorRequest getInstance() {
        return INSTANCE;
    }

    public void report(String tag, String api, String info) {
        JGZMonitorRequest.getInstance().postErrorLog(tag, api, info);
    }
}
