package com.torsavex.beetle.mp.etl.toolkit.terminal.log.reader;

import com.torsavex.beetle.mp.etl.toolkit.terminal.log.helper.RuntimeHelper;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

/**
 * Makes logcat readers. In recording mode the last line already in the log is looked up first and
 * handed to the reader as its stop line, so the reader is complete once it has replayed the old
 * log and only new lines follow.
 */
public class LogcatReaderLoader {

    private final boolean recordingMode;

    private LogcatReaderLoader(boolean recordingMode) {
        this.recordingMode = recordingMode;
    }

    public static LogcatReaderLoader create(boolean recordingMode) {
        return new LogcatReaderLoader(recordingMode);
    }

    public LogcatReader loadReader() throws IOException {
        String lastLine = recordingMode ? readLastLine() : null;
        return new SingleLogcatReader(recordingMode, null, lastLine);
    }

    /**
     * The last line of the current log ("logcat -d" dumps it and exits), or null when it is empty.
     */
    private static String readLastLine() throws IOException {
        List<String> cmdList = new ArrayList<>();
        cmdList.add("logcat");
        cmdList.add("-d");
        cmdList.add("-v");
        cmdList.add("time");
        Process process = RuntimeHelper.exec2(cmdList);
        String lastLine = null;
        BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()), 8192);
        try {
            String line;
            while ((line = reader.readLine()) != null) {
                lastLine = line;
            }
        } finally {
            reader.close();
            RuntimeHelper.destroy(process);
        }
        return lastLine;
    }
}
