/*
 * Appends one message as a line to the current day's log file. Before each write it removes one
 * file, the least recently modified, if the log folder already holds maxLogFiles or more files. It
 * then opens the file, seeks to its end so earlier lines are kept, writes the text as UTF-8
 * followed by CRLF and closes the file in finally. Errors are printed and dropped, so a failed
 * write never reaches the caller.
 */
package com.torsavex.beetle.mp.bsl.base.log;

import java.io.File;
import java.io.RandomAccessFile;
import java.util.Arrays;
import java.util.Comparator;

class RLogRunnable implements Runnable {

    private RandomAccessFile writer;

    private String message;

    private File logFile;

    public RLogRunnable(String message) {
        this.message = message;
    }

    @Override
    public void run() {
        writeLog();
    }

    private void trimOldLogs() {
        File dir = new File(RLogConfig.getInstance().getLogDir());
        if (dir.isDirectory()) {
            File files[] = dir.listFiles();
            // With the cap of 7 and seven files present, one is deleted, leaving six before
            // today's file is written or extended.
            if (files != null && files.length >= RLogConfig.getInstance().getMaxLogFiles()) {
                // Sorting orders files by ascending modification time, so files[0] is the oldest.
                Arrays.sort(files, new FileComparator());
                files[0].delete();
            }

        }
    }

    private synchronized void writeLog() {
        try {
            trimOldLogs();
            String file = RLogConfig.getInstance().getLogDir() + RLogConfig.getInstance().getLogFileName();
            logFile = new File(file);

            if (logFile.isDirectory()) {
                if (!logFile.exists()) {
                    logFile.mkdirs();
                }
            } else {
                if (!logFile.getParentFile().exists()) {
                    logFile.getParentFile().mkdirs();
                }
            }
            writer = new RandomAccessFile(logFile, "rw");
            // Seeking to the current length makes the write an append rather than overwriting the
            // start of the file.
            writer.seek(logFile.length());

            writer.write(message.getBytes("utf-8"));
            writer.write("\r\n".getBytes());

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                // Any error while closing is ignored.
                writer.close();
            } catch (Exception e) {
            }
        }
    }

    class FileComparator implements Comparator<File> {
        @Override
        public int compare(File o1, File o2) {
            try {
                // A later-modified file sorts after the other, and equal times return -1.
                if (o1.lastModified() > o2.lastModified()) {
                    return 1;
                }
            } catch (Exception e) {
                return 0;
            }

            return -1;
        }

    }
}
