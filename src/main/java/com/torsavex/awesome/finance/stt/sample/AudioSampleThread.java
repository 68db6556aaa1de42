/*
 * Worker thread that hands queued audio buffers, oldest first, to a SongAnalyzeListener. run calls
 * startAudioRecord with the sample rate, then loops while running. Each pass blocks in takeBuffer
 * until the synchronized list holds a buffer and passes its bytes and size to onAudioData.
 * stopAudioRecord is called once the loop ends.
 */
package com.torsavex.awesome.finance.stt.sample;

import android.util.Log;

import com.torsavex.awesome.finance.stt.analyze.SongAnalyzeListener;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

public class AudioSampleThread extends Thread {
    private static final String TAG = "AudioSampleThread";

    public static class SampleBuffer {
        private byte[] data;
        private int size;

        public SampleBuffer(byte[] data, int size) {
            // The array is cloned so that later writes to the caller's own buffer do not change
            // the queued sample. size may be smaller than data.length and is what the listener
            // receives as length.
            this.data = data.clone();
            this.size = size;
        }
        byte[] getData() {
            return data;
        }
        int getSize() {
            return size;
        }
    }

    private List<SampleBuffer> sampleBuffers = Collections.synchronizedList(new LinkedList<SampleBuffer>());
    private SongAnalyzeListener listener;
    private volatile boolean running = true;
    private int sampleRate;
    private volatile boolean stopping = false;

    public AudioSampleThread(SongAnalyzeListener listener, int sampleRate) {
        this.listener = listener;
        this.sampleRate = sampleRate;
    }

    private void stopRunning() {
        running = false;
    }

    /**
     * When the list is empty the thread waits on its own monitor and rechecks after waking; an
     * interrupt or any other exception is logged and the loop goes on.
     */
    private SampleBuffer takeBuffer() {
        while (true) {
            if ((sampleBuffers == null) || (sampleBuffers.size() == 0)) {
                try {
                    if (stopping) {
                        stopRunning();
                    }
                    synchronized(this) {
                        wait();
                    } }  catch (Exception ex) {
                    Log.e(TAG, ex.getMessage());
                }
            } else {
                return sampleBuffers.remove(0);
            }
        }
    }

    @Override
    public void run() {
        super.run();
        if (listener != null) {
            listener.startAudioRecord(sampleRate);
        }
        while(running) {
            Log.d(TAG, "run: 有数据了");
            SampleBuffer sample = takeBuffer();
            int length = sample.getSize();
            if (listener != null) {
                Log.d(TAG, "run: 返回了");
                listener.onAudioData(sample.getData(), length);
            }
        }
        if (listener != null) {
            listener.stopAudioRecord();
        }
    }

}
