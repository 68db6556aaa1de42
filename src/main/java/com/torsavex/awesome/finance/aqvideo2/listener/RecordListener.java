/*
 * Callback pair notified when recording starts and when it stops.
 */
package com.torsavex.awesome.finance.aqvideo2.listener;

/**
 * description: 开始/结束录制监听
 * <p>
 */

public interface RecordListener {

    void onRecordStart();

    void onRecordStop();
}
