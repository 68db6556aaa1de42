/*
 * Process-wide singleton that holds a RecordListener. The nested Holder class creates the single
 * instance lazily, on the first getInstance call. JVM class initialisation guarantees that
 * concurrent first calls still see one instance.
 */
package com.torsavex.awesome.finance.aqvideo2.listener;

/**
 * description: 录制状态管理类
 */
public class RecordManager {

    private RecordManager() {
    }

    public static RecordManager getInstance() {
        return Holder.instance;
    }

    public RecordListener getListener() {
        return listener;
    }

    private RecordListener listener;

    private static class Holder {
        private static final RecordManager instance = new RecordManager();
    }
}
