/*
 * Holds a list of ids and a select-all flag; the list reference is stored as passed.
 */
package com.oblalor.android.data.event;

import java.util.List;

public class BatchCollectionEvent {
    public List<String> ids;
    public boolean selectAll;

    public BatchCollectionEvent(List<String> list, boolean selectAll) {
        ids = list;
        this.selectAll = selectAll;
    }
}
