/*
 * Receives the outcome of one recording: a result model or an error message.
 */
package com.torsavex.awesome.finance.aqvideo;

public interface AQVideoRecordCallback {
    void onSuccess(AQVideoRecordModel model);

    void onError(String msg);
}
