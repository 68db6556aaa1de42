/*
 * Event object for a batch collection change: it carries a list of car ids and a flag that marks
 * the batch as a delete.
 */
package com.torsavex.cylavik.bls.common.event;

import java.util.List;

/**
 * @description 批量收藏
 */
public class BatchCollectionEvent {
    public BatchCollectionEvent(List<String> carIds, boolean isDelete) {
        mCarIds = carIds;
        this.isDelete = isDelete;
    }

    /**
     * The false default is always replaced, since the only constructor assigns it.
     */
    public boolean isDelete = false;
    public List<String> mCarIds;
}
