/*
 * Pages through a list with wraparound, so every page index past the end still yields a full page
 * that cycles back to the start.
 */
package com.cylavik.im.dealersdk.utils;

import java.util.ArrayList;
import java.util.List;

public class CircularPagingList<T> {
    private List<T> data;
    private int pageSize;

    public CircularPagingList(List<T> data, int pageSize) {
        this.data = data;
        this.pageSize = pageSize;
    }

    /**
     * When one page covers the list, including an empty list, the list itself is returned.
     * Otherwise, with 5 items, page size 2 and page 2, the indices are (4+0)%5=4 and (4+1)%5=0.
     */
    public List<T> getPage(int pageIndex) {
        if (pageSize >= data.size()) {
            return data;
        }
        List<T> page = new ArrayList<>();
        for (int i = 0; i < pageSize; i++) {
            int index = (pageIndex * pageSize + i) % data.size();
            page.add(data.get(index));
        }
        return page;
    }
}
