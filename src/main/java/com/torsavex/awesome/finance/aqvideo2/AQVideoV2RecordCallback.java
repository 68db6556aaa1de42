/*
 * Receives the recording outcome (success, error or cancel) plus tracking JSON events.
 */
package com.torsavex.awesome.finance.aqvideo2;

public interface AQVideoV2RecordCallback {

    void onSuccess(AQVideoRecordModel model);

    void onError(String message);

    void onCancel(String toast);

    void onTrack(String jsonString);

}
