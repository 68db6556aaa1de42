/*
 * Holds one process-wide ListPageModel in a static field. Writes go through a lock, while reads
 * use the volatile field directly, so each reader sees the latest value assigned.
 */
package com.torsavex.cylavik.bls.common.data.cache.memory;

import com.torsavex.cylavik.bls.common.model.ListPageModel;

public class MemoryCacheData {

    private static volatile ListPageModel listPageModel = null;

    private static final Object lock = new Object();

    public static ListPageModel getListPageModel() {
        return listPageModel;
    }

    public static void setListPageModel(ListPageModel listPageModel) {
        synchronized (lock) {
            MemoryCacheData.listPageModel = listPageModel;
        }
    }
}
