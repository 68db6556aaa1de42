/*
 * Immutable holder of Java heap figures, set once in the constructor and only read through the
 * getters.
 */
package com.oblalor.android.utils.memory;

/**
 * Java heap figures from Runtime, in bytes, plus the allocated share of the max heap.
 */
public class JavaMemoryInfo {
    private final long maxMemory;
    private final long totalMemory;
    private final long freeMemory;
    /**
     * Stored as given; the class does not check it against totalMemory minus freeMemory.
     */
    private final long allocMemory;
    /**
     * Stored as the caller passes it; nothing here derives it from the other fields.
     */
    private final float usedProportion;

    /**
     * Four of the five arguments are longs, so passing two in the wrong order still compiles.
     */
    public JavaMemoryInfo(long maxMemory, long totalMemory, long freeMemory, long allocMemory, float usedProportion) {
        this.maxMemory = maxMemory;
        this.totalMemory = totalMemory;
        this.freeMemory = freeMemory;
        this.allocMemory = allocMemory;
        this.usedProportion = usedProportion;
    }

    public long getMaxMemory() {
        return maxMemory;
    }

    public long getTotalMemory() {
        return totalMemory;
    }

    public long getFreeMemory() {
        return freeMemory;
    }

    public long getAllocMemory() {
        return allocMemory;
    }

    public float getUsedProportion() {
        return usedProportion;
    }
}
