/*
 * Event carrying a filter value fixed at construction and an optional pending value that stays
 * null until setPendingValue is called.
 */
package com.oblalor.android.haoche_c.ui.more.event;

/**
 * 筛选条件被改变
 */
public class FilterChangedEvent {
    private String pendingValue;
    private String filterValue;

    public FilterChangedEvent(String filterValue) {
        this.filterValue = filterValue;
    }

    public String getFilterValue() {
        return filterValue;
    }

    public String getPendingValue() {
        return pendingValue;
    }

    public void setPendingValue(String pendingValue) {
        this.pendingValue = pendingValue;
    }
}
