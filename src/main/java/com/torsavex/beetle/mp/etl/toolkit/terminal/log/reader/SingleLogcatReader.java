/*
 * Reads one logcat process line by line, starting it in the constructor, so the caller must call
 * stop to destroy it. With filtering on, reading the exact stopLine clears it, after which
 * isComplete reports true.
 */
package com.torsavex.beetle.mp.etl.toolkit.terminal.log.reader;

import com.torsavex.beetle.mp.etl.toolkit.terminal.log.helper.LogcatHelper;
import com.torsavex.beetle.mp.etl.toolkit.terminal.log.helper.RuntimeHelper;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

public class SingleLogcatReader extends AbsLogcatReader {

    private BufferedReader reader;
    private Process process;
    private String stopLine;
    private String tag;

    public SingleLogcatReader(boolean filterEnabled, String tag, String stopLine) throws IOException {
        super(filterEnabled);
        this.tag = tag;
        this.stopLine = stopLine;
        this.start();
    }

    private void start() throws IOException {
        process = LogcatHelper.startLogcat(tag);
        reader = new BufferedReader(new InputStreamReader(process.getInputStream()), 8192);
    }

    @Override
    public void stop() {
        if (process != null) {
            RuntimeHelper.destroy(process);
        }
    }

    @Override
    public boolean isComplete() {
        // If filtering is on but stopLine was null from the start, this is true before any line is
        // read.
        return filterEnabled && stopLine == null;
    }

    @Override
    public String readLine() throws IOException {
        // Returns null at the end of the stream; equals then gives false.
        String line = reader.readLine();
        if (filterEnabled && stopLine != null) {
            if (stopLine.equals(line)) {
                stopLine = null;
            }
        }
        return line;
    }
}
