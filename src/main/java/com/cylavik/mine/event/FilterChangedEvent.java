package com.cylavik.mine.event;

/**
 * 收藏排序条件被改变: the tab it belongs to and the sort order picked.
 */
public class FilterChangedEvent {
    private final String tabStatus;
    private String order;

    public FilterChangedEvent(String tabStatus) {
        this.tabStatus = tabStatus;
    }

    public String getTabStatus() {
        return tabStatus;
    }

    public String getOrder() {
        return order;
    }

    public void setOrder(String order) {
        this.order = order;
    }
}
