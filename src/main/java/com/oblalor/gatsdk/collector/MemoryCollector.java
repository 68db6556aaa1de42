/*
 * Gives two memory texts. getSysMemInfo copies /proc/meminfo line by line. getMemInfo reports the
 * Java heap's max, total and free bytes from Runtime, plus the bytes allocated on the native heap.
 */
package com.oblalor.gatsdk.collector;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;

/**
 * Memory figures: the system's /proc/meminfo and this process's heap.
 */
public class MemoryCollector {

    public static String getSysMemInfo() {
        StringBuilder sb = new StringBuilder();
        BufferedReader reader = null;
        try {
            reader = new BufferedReader(new FileReader("/proc/meminfo"), 1024);
            String line;
            while ((line = reader.readLine()) != null) {
                // readLine strips the line break, so it is added back to keep one entry per line.
                sb.append(line).append("\n");
            }
        } catch (IOException e) {
            // A read error after some lines were read still returns only "N/A" and drops the
            // partial text.
            return "N/A";
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException ignored) {
                }
            }
        }
        return sb.toString();
    }

    public static String getMemInfo() {
        Runtime runtime = Runtime.getRuntime();
        return "max=" + runtime.maxMemory() + "\ntotal=" + runtime.totalMemory()
                + "\nfree=" + runtime.freeMemory()
                + "\nnativeHeap=" + android.os.Debug.getNativeHeapAllocatedSize();
    }
}
