/*
 * Takes one snapshot of every live thread's stack. For each thread it writes a "Thread name
 * (STATE)" header followed by its frames, one tab-indented "at" line each.
 */
package com.oblalor.gatsdk.collector;

import java.util.Map;

/**
 * The stacks of all live threads of this process.
 */
public class ThreadCollector {

    public static String getAllThreadStacks() {
        StringBuilder sb = new StringBuilder();
        // The snapshot includes the calling thread itself. A thread with no frames gets only its
        // header line.
        for (Map.Entry<Thread, StackTraceElement[]> entry : Thread.getAllStackTraces().entrySet()) {
            Thread thread = entry.getKey();
            sb.append("Thread ").append(thread.getName()).append(" (").append(thread.getState()).append(")\n");
            for (StackTraceElement element : entry.getValue()) {
                sb.append("\tat ").append(element).append('\n');
            }
        }
        return sb.toString();
    }
}
