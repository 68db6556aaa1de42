// Stand-in for SmartRefreshLayout 1.x: a pull-up footer.
package com.scwang.smartrefresh.layout.api;

public interface RefreshFooter extends RefreshInternal {
    void onPulling(float percent, int offset, int height, int extendHeight);

    void onReleasing(float percent, int offset, int height, int extendHeight);

    void onReleased(RefreshLayout refreshLayout, int height, int extendHeight);

    /** Shows that everything is loaded; true when the footer handles it. */
    default boolean setNoMoreData(boolean noMoreData) {
        return false;
    }
}
