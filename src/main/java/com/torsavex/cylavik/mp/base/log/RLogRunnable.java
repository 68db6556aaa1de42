/*
 * Appends one message line to today's log file when run. Before each write it prunes the log
 * directory: when the number of entries reaches the configured maximum, the one with the oldest
 * modification time is deleted. It then opens the file in read-write mode, seeks to its end,
 * writes the message as UTF-8 plus CRLF, and closes it. Errors are printed and swallowed.
 */
package com.torsavex.cylavik.mp.base.log;

import java.io.File;
import java.io.RandomAccessFile;
import java.util.Arrays;
import java.util.Comparator;

class RLogRunnable implements Runnable {

    private String message;

    private RandomAccessFile randomAccessFile;

    private File logFile;

    public RLogRunnable(String msg) {
        message = msg;
    }

    /**
     * With a maximum of 7, a directory holding 7 entries loses one, leaving 6 before today's
     * write. Every listed entry counts, not only log files.
     */
    private void deleteOldestLog() {
        File file = new File(RLogConfig.getInstance().getLogDir());
        if (file.isDirectory()) {
            File[] files = file.listFiles();
            // listFiles gives null when the directory cannot be read.
            if (files != null && files.length >= RLogConfig.getInstance().getMaxLogFiles()) {
                // 按照修改时间排序，删除最旧的RLog_file
                Arrays.sort(files, new FileComparator());
                files[0].delete();
            }
        }
    }

    private synchronized void writeLog() {
        try {
            deleteOldestLog();
            String filePath = RLogConfig.getInstance().getLogDir() + RLogConfig.getInstance().getLogFileName();
            logFile = new File(filePath);

            if (logFile.isDirectory()) {
                if (!logFile.exists()) {
                    logFile.mkdirs();
                }
            } else {
                if (!logFile.getParentFile().exists()) {
                    logFile.getParentFile().mkdirs();
                }
            }
            randomAccessFile = new RandomAccessFile(logFile, "rw");
            // Seeking to the current length makes the write an append instead of overwriting the
            // start.
            randomAccessFile.seek(logFile.length());
            randomAccessFile.write(message.getBytes("utf-8"));
            randomAccessFile.write("\r\n".getBytes());

        } catch (Exception exception) {
            exception.printStackTrace();
        } finally {
            try {
                randomAccessFile.close();
            } catch (Exception ignored) {
            }
        }
    }

    @Override
    public void run() {
        writeLog();
    }

    class FileComparator implements Comparator<File> {
        @Override
        public int compare(File o1, File o2) {
            try {
                // Sorts ascending by modification time, so index 0 is the oldest; equal times
                // return -1.
                if (o1.lastModified() > o2.lastModified()) {
                    return 1;
                } else {
                    return -1;
                }
            } catch (Exception exception) {
                return 0;
            }
        }
    }

}
