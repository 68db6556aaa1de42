package com.torsavex.awesome.exposure.bussiness;

/**
 * The exposure task queue of {@link com.torsavex.galaxy.exposure.bussiness.ExpListItemContainer},
 * fed by ExpRecyclerView through appendExpItems.
 */
public class ExpListItemContainer extends com.torsavex.galaxy.exposure.bussiness.ExpListItemContainer {

    /**
     * Queues the visible range for exposure processing after delay ms; see postTask.
     */
    public void appendExpItems(boolean immediately, int[] range, int delay) {
        postTask(immediately, range, delay);
    }
}
