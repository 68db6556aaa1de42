/*
 * Immutable holder of four GC statistics kept as strings, set in the constructor and read through
 * the getters.
 */
package com.oblalor.android.utils.memory;

/**
 * GC statistics as the raw strings Debug.getRuntimeStat returned.
 */
public class RuntimeStatInfo {
    /**
     * Kept unparsed; callers that need numbers must parse them.
     */
    private final String gcCount;
    private final String gcTime;
    private final String blockGcCount;
    private final String blockGcTime;

    /**
     * Argument order is the count and time of all GCs, then of blocking GCs.
     */
    public RuntimeStatInfo(String gcCount, String gcTime, String blockGcCount, String blockGcTime) {
        this.gcCount = gcCount;
        this.gcTime = gcTime;
        this.blockGcCount = blockGcCount;
        this.blockGcTime = blockGcTime;
    }

    public String getGcCount() {
        return gcCount;
    }

    public String getGcTime() {
        return gcTime;
    }

    public String getBlockGcCount() {
        return blockGcCount;
    }

    public String getBlockGcTime() {
        return blockGcTime;
    }
}
