/*
 * Immutable record of one process's PSS breakdown, filled once through the constructor and read
 * through the getters.
 */
package com.oblalor.android.utils.memory;

/**
 * PSS figures of one process as read from Debug.MemoryInfo, in kB.
 */
public class PssMemoryInfo {
    private final String processName;
    /**
     * Stored as given, not summed here from the three parts.
     */
    private final int totalPss;
    private final int dalvikPss;
    private final int nativePss;
    private final int otherPss;

    /**
     * The four int arguments share one type, so a wrong order compiles; the order is total,
     * dalvik, native, other.
     */
    public PssMemoryInfo(String processName, int totalPss, int dalvikPss, int nativePss, int otherPss) {
        this.processName = processName;
        this.totalPss = totalPss;
        this.dalvikPss = dalvikPss;
        this.nativePss = nativePss;
        this.otherPss = otherPss;
    }

    public String getProcessName() {
        return processName;
    }

    public int getTotalPss() {
        return totalPss;
    }

    public int getDalvikPss() {
        return dalvikPss;
    }

    public int getNativePss() {
        return nativePss;
    }

    public int getOtherPss() {
        return otherPss;
    }
}
