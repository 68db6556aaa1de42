/*
 * Retry state of the API request or of one package download in RetryWorkMonitor. Each value has a
 * text label and an int code from -1 to 2, and only the code is exposed through a getter.
 */
package com.torsavex.awesome.rncache.retry;

public enum ResultState {

    DEFAULT("default", -1),
    DISABLE("disable", 0),
    ENABLE("enable", 1),
    RETRYING("retrying", 2);

    private final String status;
    private final int statusCode;

    ResultState(String enable, int code) {

        this.status = enable;
        this.statusCode = code;
    }

    public int getStatusCode() {
        return statusCode;
    }

    @Override
    public String toString() {
        return "ResultState{" +
                "statusCode=" + statusCode +
                ", status='" + status + '\'' +
                '}';
    }
}
