/*
 * Reports a recording request's outcome: an error text or a result model.
 */
package tech.cylavik.com.aqvideo2record;

/**
 * @Description: 视频录制， 接口回调
 */
public interface AQVideoRecordCallback {

    void onError(String error);

    void onSuccess(AQVideoRecordModel model);
}
