/*
 * File helpers. They write a byte array or a string to a file, close streams while swallowing
 * close errors, and schedule a WAV header for a raw audio file. Write errors are printed, not
 * thrown, so callers get no sign of failure.
 */
package com.torsavex.awesome.finance.aqvideo2.util;

import com.torsavex.awesome.finance.stt.WavUtils;
import com.torsavex.awesome.utils.concurrent.ThreadManager;

import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;

public class StreamUtils {

    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException ioe) {
                ioe.printStackTrace();
            }
        }
    }

    public static void writeBytes(byte[] bytes, File file) {
        FileOutputStream outputStream = null;
        try {
            if (!file.exists()) {
                file.createNewFile();
            }
            // `FileOutputStream` without the append flag truncates the file, so any existing
            // content is replaced. If the parent directory is missing, file creation throws, the
            // exception is printed and nothing is written.
            outputStream = new FileOutputStream(file);
            outputStream.write(bytes, 0, bytes.length);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (outputStream != null) {
                closeQuietly(outputStream);
            }
        }
    }


    /**
     * Runs on a background thread after 200 ms. The size passed to the header is the file's length
     * at that moment, so the file should be fully written by then. Example: 10 s of 16 kHz mono
     * 16-bit audio is 16000 × 2 × 10 = 320000 bytes.
     */
    public static void addWavHeader(final File file) {
        ThreadManager.postToBackgroundThreadDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    int bufferSize = (int) file.length();
                    // 采样率16000，单声道，16位
                    byte[] header = WavUtils.buildHeader(bufferSize,
                            16000,
                            1,
                            16);
                    WavUtils.overwriteFile(file, header);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, 200);
    }

    /**
     * `FileWriter` uses the default charset and truncates the file. `divide` is the text that gets
     * written, and it is flushed before the writer is closed.
     */
    public static void writeString(String divide, File file) {
        FileWriter fw = null;
        try {
            if (!file.exists()) {
                file.createNewFile();
            }
            fw = new FileWriter(file);
            fw.write(divide);
            fw.flush();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (fw != null) {
                closeQuietly(fw);
            }
        }
    }

}
