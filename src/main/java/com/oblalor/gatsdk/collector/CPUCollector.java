/*
 * Reads the first line of /proc/stat for the whole system and of /proc/<pid>/stat for this
 * process. Both go through one helper, so callers get a line or "N/A", never null.
 */
package com.oblalor.gatsdk.collector;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;

/**
 * CPU figures from /proc: the whole system's first "cpu" line and this process's stat line.
 */
public class CPUCollector {

    public static String getCPUStat() {
        return readFirstLine("/proc/stat");
    }

    public static String getMyAppCPUStat() {
        return readFirstLine("/proc/" + android.os.Process.myPid() + "/stat");
    }

    static String readFirstLine(String path) {
        BufferedReader reader = null;
        try {
            reader = new BufferedReader(new FileReader(path), 1024);
            String line = reader.readLine();
            // An empty file gives "N/A", the same as a read error below.
            return line == null ? "N/A" : line;
        } catch (IOException e) {
            return "N/A";
        } finally {
            // The reader is closed on every path; a close error is ignored because the line has
            // already been taken.
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException ignored) {
                }
            }
        }
    }
}
