/*
 * Runs a decoding loop fed by a RecordThread that it creates. start() builds the capture thread
 * from the setting and starts both threads. run() then blocks on the capture thread's sample
 * blocks, logs each one and passes it to the Decoder, and offers every byte array the decoder
 * hands back to the SampleQueue given as the store. pause() and isPaused() steer capture, and
 * stopDecoding() drops pending data and re-applies the setting to the decoder. When the loop ends,
 * releaseResources() asks the capture thread to stop.
 */
package com.dorsaza.robert.comm.link;

import com.dorsaza.robert.comm.control.Logger;
import com.dorsaza.robert.comm.decode.Decoder;
import com.dorsaza.robert.comm.setting.AudioSetting;
import com.dorsaza.robert.comm.util.LogFile;
import com.dorsaza.robert.comm.util.StringUtil;

import java.util.Queue;

public class DecodeThread extends Thread {
    private Decoder decoder;
    /**
     * Queue used only by dumpToFile: it is drained to a file when the logging bits allow,
     * otherwise it is cleared.
     */
    private Queue outputQueue;
    private RecordThread recordThread;
    private boolean stopped = false;
    /**
     * Store that receives each decoded byte array; it is cleared on stop and on release.
     */
    private SampleQueue queue;
    private AudioSetting config;

    private void reset() {
        stopDecoding();
    }

    private void releaseResources() {
        if (recordThread != null) {
            recordThread.requestStop();
        }
        if (queue != null) {
            queue.clear();
        }
    }

    /**
     * Drops blocks the capture thread has not handed over yet and any pending output, then
     * re-applies the stored setting to the decoder.
     */
    public void stopDecoding() {
        if (recordThread != null) {
            recordThread.clearQueue();
        }
        if (queue != null) {
            queue.clear();
        }
        if (decoder != null) {
            decoder.configure(config);
        }
    }

    protected void dumpToFile(Queue queue, String filename) {
        // Mask 6 tests the level bits worth 2 and 4. When either is set, every short[] in the
        // given queue is written as bytes to one timestamped .pcm file. Otherwise the outputQueue
        // field is cleared instead.
        if ((Logger.getInstance().getLevel() & 6) != 0) {
            String output = "DecodeThread_RecordFile_" + filename + "_" + System.currentTimeMillis() + ".pcm";
            while (queue.size() > 0) {
                LogFile.writeLog(output,
                        StringUtil.shortArrayToBytes(
                                (short[]) queue.poll()));
            }
            return;
        }
        this.outputQueue.clear();
    }

    public boolean pause() {
        // RecordThread.pause returns only once the capture loop has released its monitor, so
        // stopDecoding runs after capture is parked.
        if (recordThread != null && recordThread.pause()) {
            stopDecoding();
            return true;
        }
        return false;
    }

    public boolean isPaused() {
        if (recordThread != null) {
            // Starts capture if it is paused, retrying up to the capture thread's timeout, and
            // returns whether it is now recording; false when no capture thread exists.
            return recordThread.resumeRecording();
        }
        return false;
    }

    @Override
    protected void finalize() throws Throwable {
        super.finalize();
    }

    public DecodeThread(SampleQueue store, AudioSetting setting, Decoder temp, Queue queue) {
        this.queue = store;
        this.config = setting;
        this.decoder = temp;
        this.outputQueue = queue;
    }

    public void run() {
        synchronized (this) {
            super.run();
            try {
                // Clears leftovers from an earlier run before the first block is read.
                reset();
                while (!stopped) {
                    // Blocks until the capture thread queues a block; null comes back when this
                    // thread is interrupted while that queue is empty.
                    short[] buffer = recordThread.takeSamples();
                    if (buffer != null) {
                        Logger.getInstance().writeBytes("DecodeThread_RecordFile.pcm", StringUtil.shortArrayToBytes(buffer));
                        // A positive result means output is ready; takeOutput is then called until
                        // it returns null, so several arrays from one block are all queued.
                        if (decoder.decode(buffer) > 0) {
                            while (true) {
                                byte[] temp = decoder.takeOutput();
                                if (temp == null) {
                                    break;
                                }
                                queue.offer(temp);
                                Logger.getInstance().log("I-DecodeThread.txt", "Decode complete,length:" + temp.length);
                                Logger.getInstance().log("I-DecodeThread.txt", "Decode Stream:" + StringUtil.toHexString(temp, true));
                                dumpToFile(outputQueue, "SUCCESS");
                            }
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                // Any exception ends the loop; this then stops the capture thread and empties the
                // store.
                releaseResources();
            }
        }
    }

    public synchronized void start() {
        stopped = false;
        // The capture thread is created once, as a daemon so it does not keep the VM alive; a
        // second call to start makes Thread.start throw IllegalThreadStateException.
        if (recordThread == null) {
            recordThread = new RecordThread(config);
            recordThread.setDaemon(true);
        }
        // Capture is started before decoding, but it stays paused until resumeRecording is called.
        recordThread.start();
        super.start();
    }
}
