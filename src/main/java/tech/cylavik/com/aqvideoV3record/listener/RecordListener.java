/*
 * Callback told when recording starts and when it stops; neither call carries data.
 */
package tech.cylavik.com.aqvideoV3record.listener;

public interface RecordListener {

    void recordStart();

    void recordStop();

}
