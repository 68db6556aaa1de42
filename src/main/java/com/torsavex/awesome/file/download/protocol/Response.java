/*
 * Lists the outcome states a download response can report, starting with OK.
 */
package com.torsavex.awesome.file.download.protocol;

public interface Response {

    public static enum State {
        OK, BAD_URL, TIME_OUT, REQUEST_FAILED, IO_ERROR, UNKNOWN, INVALID_PARAMS
    }

}
