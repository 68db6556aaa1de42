/*
 * One visible range of positions for processTask; force is passed to the actions as isDispatch.
 */
package com.cylavik.track.exposure.bussiness;

public class ExpVisibleItemsTask {
    public ExpVisibleItemsTask(int[] positions) {
        this.positions = positions;
        long currentTimeMillis = System.currentTimeMillis();
    }

    public  boolean  force = false;
    
    public int[] positions;
}
