// Stand-in for SmartRefreshLayout 1.x: the refresh container as headers, footers and listeners see it.
package com.scwang.smartrefresh.layout.api;

import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnMultiPurposeListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public interface RefreshLayout {
    RefreshLayout setOnRefreshListener(OnRefreshListener listener);

    RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener);

    RefreshLayout setOnLoadmoreListener(OnLoadmoreListener listener);

    RefreshLayout setOnMultiPurposeListener(OnMultiPurposeListener listener);

    RefreshLayout setDragRate(float rate);

    RefreshLayout setScrollBoundaryDecider(ScrollBoundaryDecider decider);

    RefreshLayout setEnableRefresh(boolean enabled);

    RefreshLayout setEnableLoadMore(boolean enabled);

    RefreshLayout setEnableLoadmore(boolean enabled);

    RefreshLayout finishRefresh();

    RefreshLayout finishRefresh(int delayed);

    boolean autoRefresh();

    RefreshLayout finishLoadMore();

    RefreshLayout finishLoadmore();

    RefreshHeader getRefreshHeader();

    /** o(): ends the refresh, as FragmentWaitLook uses it when the request was a refresh. */
    default RefreshLayout o() {
        return finishRefresh();
    }

    /** n(): ends the load-more (FragmentWaitLook: load-more ends at once, there is no paging). */
    default RefreshLayout n() {
        return finishLoadMore();
    }
}
