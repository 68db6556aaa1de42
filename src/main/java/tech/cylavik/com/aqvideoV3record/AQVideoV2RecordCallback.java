/*
 * Receives the recording outcome and the tracking events sent during the flow.
 */
package tech.cylavik.com.aqvideoV3record;

public interface AQVideoV2RecordCallback {

    void onSuccess(AQVideoRecordModel data);

    void onError(String msg);

    void onCancel(String msg);

    void track(String json);

}
