/*
 * A queued check holding the positions to examine, its creation time, and the forced flag handed
 * to the callbacks.
 */
package com.torsavex.galaxy.exposure.bussiness;

public class ExpVisibleItemsTask {
    public int[] positions;
    public long timestamp;
    public boolean forced = false;

    public ExpVisibleItemsTask(int[] positions) {
        this.positions = positions;
        this.timestamp = System.currentTimeMillis();
    }
}
