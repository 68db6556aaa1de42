package com.torsavex.awesome.apm.job.memory;

/**
 * One memory sample of a process, in kilobytes as Debug.MemoryInfo reports them.
 */
public class MemoryInfo {

    public String processName;

    public int totalPss;

    public int dalvikPss;

    public int nativePss;

    public int otherPss;

    public MemoryInfo(String processName, int totalPss, int dalvikPss, int nativePss, int otherPss) {
        this.processName = processName;
        this.totalPss = totalPss;
        this.dalvikPss = dalvikPss;
        this.nativePss = nativePss;
        this.otherPss = otherPss;
    }
}
