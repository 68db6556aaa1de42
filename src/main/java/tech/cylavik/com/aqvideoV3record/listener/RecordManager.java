/*
 * Holds one RecordListener for the whole process behind a single shared instance; the last
 * setRecordListener call wins, and getRecordListener returns null until a listener is set.
 */
package tech.cylavik.com.aqvideoV3record.listener;

public class RecordManager {

    private RecordListener mRecordListener;

    private RecordManager(){}

    public static RecordManager getInstance(){
        return Holder.INSTANCE;
    }

    /**
     * Loaded on the first getInstance call, so the instance is created lazily and only once.
     */
    private static class Holder{
        private static final RecordManager INSTANCE = new RecordManager();
    }

    public RecordListener getRecordListener() {
        return mRecordListener;
    }

    public void setRecordListener(RecordListener recordListener) {
        this.mRecordListener = recordListener;
    }
}
