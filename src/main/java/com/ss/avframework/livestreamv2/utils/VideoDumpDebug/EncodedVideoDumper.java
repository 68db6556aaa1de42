/*
 * Writes the buffer of every video packet straight into a file whose path is given to setupUrl,
 * acting as a sink in place of a network transport. setupUrl prepares the parent directory,
 * removes any old file and opens a fresh stream, reporting progress and failure through onEvent.
 * sendPacket appends while that stream is open. stop, reached from release or finalize, closes the
 * stream, logs the counted frames and resets the count. mOutputStream is null whenever no file is
 * open, so packets that arrive before setupUrl or after stop are dropped.
 */
package com.ss.avframework.livestreamv2.utils.VideoDumpDebug;

import com.ss.avframework.engine.Transport;
import com.ss.avframework.utils.AVLog;
import com.ss.avframework.utils.TEBundle;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class EncodedVideoDumper extends Transport {
    private static final String TAG = "EncodedVideoDumper";

    private FileOutputStream mOutputStream;
    private TEBundle mParameters;
    /**
     * Counts written packets whose flag bit 0 is clear; it is logged and reset to zero only when
     * stop closes an open stream.
     */
    private long frameCount;

    public EncodedVideoDumper() {
        AVLog.iod(TAG, "<init>");
    }

    @Override
    protected void finalize() {
        AVLog.iod(TAG, "finalize");

        stop();
        try {
            super.finalize();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public TEBundle getParameter()  {
        // Created lazily and reused, so every caller gets the same bundle.
        if(null == mParameters)
            mParameters = new TEBundle();
        return mParameters;
    }

    @Override
    public void registerFeedbackObserber(FeedbackObserver l) {

    }

    @Override
    public void release() {
        AVLog.iod(TAG, "release");
        stop();
    }

    @Override
    public void sendPacket(MediaPacket packet) {
        if(null == packet) return;
        if(packet.isVideo && mOutputStream != null) {
            try {
                mOutputStream.getChannel().write(packet.buffer);
                // Packets with bit 0 of flags set are still written but are not counted.
                if((packet.flags & 1) == 0) {
                    frameCount++;
                }
            } catch (Exception e) {
                // Write errors are only printed, so the stream stays open for later packets.
                e.printStackTrace();
            }

        }
    }

    @Override
    public boolean setupUrl(String url) {
        AVLog.iod(TAG, "SetupUri("+url+")");

        onEvent(0, 0, 0, null);

        try {
            File dumpFile = new File(url);
            // A path with no parent gives null here, new File(null) throws NullPointerException,
            // and the catch reports failure.
            String fileDir = dumpFile.getParent();
            File fDir = new File(fileDir);
            if(!fDir.exists()) {
                fDir.mkdirs();
            }
            // Missing or read-only directories are only logged; the real failure, if any, comes
            // from the FileOutputStream constructor below and lands in the catch.
            if(!fDir.exists()) {
                AVLog.ioe(TAG, fileDir + " doesn't exist.");
            }
            if(!fDir.canWrite()) {
                AVLog.ioe(TAG, fileDir + " is forbidden to write.");
            }

            if(dumpFile.exists()) {
                if(dumpFile.isFile()) {
                    dumpFile.delete();
                }
            }

            mOutputStream = new FileOutputStream(dumpFile, false);
        } catch (Exception e) {
            if(null != mOutputStream) {
                try {
                    mOutputStream.close();
                } catch (IOException ex) {
                    ex.printStackTrace();
                }
                mOutputStream = null;
            }
            onEvent(3, -1, 0, e.getMessage());
            return false;
        }

        onEvent(1, 0, 0, null);

        return true;
    }

    @Override
    public void unRegisterFeedbackObserber(FeedbackObserver l) {

    }

    /**
     * Swaps the field to null before closing, so a second call (for example release followed by
     * finalize) returns early and emits event 7 only once.
     */
    public synchronized void stop() {
        AVLog.iod(TAG, "stop");
        FileOutputStream fileOutputStream = mOutputStream;

        mOutputStream = null;
        if(null == fileOutputStream) {
            return;
        }

        try {
            fileOutputStream.close();
        } catch (IOException e) {
            e.printStackTrace();
        }

        AVLog.ioi(TAG, "input frame count "+frameCount);
        frameCount = 0;
        onEvent(7, 0, 0, null);
    }
}
