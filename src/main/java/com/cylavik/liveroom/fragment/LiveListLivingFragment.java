/*
 * Shows each page of the live list response and keeps the refresh control, footer and page state
 * in step with it. onLiveListLoaded records the anchors and notice flag and ends the pull
 * animation. It then hands the page to showListState, which appends live items and anchors to both
 * items and the adapter, and finally picks the empty or content state. After a refreshed page with
 * content, initViews runs 500 ms later and starts exposure one of two ways depending on
 * isTechAbTestEnabled. onVisibility starts exposure when the view is shown and stops it when
 * hidden.
 */
package com.cylavik.liveroom.fragment;

import android.view.View;

import com.torsavex.awesome.utils.EmptyUtil;
import com.torsavex.galaxy.common.base.ThreadManager;
import com.torsavex.galaxy.exposure.DLog;
import com.torsavex.galaxy.exposure.view.ExpRecyclerView;
import com.torsavex.galaxy.network.Model;
import com.oblalor.android.network.model.liveroom.LiveAnchorModel;
import com.oblalor.android.network.model.liveroom.LiveListItemModel;
import com.oblalor.android.network.model.liveroom.LiveListModel;

import java.util.ArrayList;
import java.util.List;

public class LiveListLivingFragment extends BaseLiveListFragment {

    @Override
    protected void onLiveListLoaded(Model<LiveListModel> model) {
        // Without an adapter nothing can be shown, so the whole response is dropped, including the
        // anchor and notice updates.
        if (model == null || model.data == null || adapter == null) {
            return;
        }
        List<LiveAnchorModel> anchorList = model.data.anchorList;
        anchors = anchorList;

        if (viewModel != null) {
            viewModel.setNoticeOpen(model.data.noticeOpen);
        }
        // 处理上拉或下拉刷新状态
        finishRefreshOrLoad();
        // 设置刷新控件, 是否可加载更多
        totalPages = model.data.totalPage;
        // Load-more stays on only while pages remain: on page 2 of 3 it is enabled, on page 3 of 3
        // it is disabled.
        binding.refreshLayout.setEnableLoadMore(currentPage < totalPages);
        // 处理列表数据
        showListState(model.data);
        // 设置页面状态
        if (EmptyUtil.isEmpty(items)
                && EmptyUtil.isEmpty(model.data.anchorList)
                && currentPage >= totalPages) {
            // The empty state needs all three: nothing accumulated in items, no anchors in this
            // response, and no further pages.
            showEmptyState();
        } else {
            showContentState();
            if (isRefresh) {
                // Exposure starts on ThreadManager after 500 ms, so it runs after the adapter
                // notifications issued above.
                ThreadManager.postDelayed(() -> initViews(), 500);
            }
        }
    }

    private void initViews() {
        if (isTechAbTestEnabled()) {
            itemViewType.exposureView.startExposure();
        } else {
            reportExposure();
        }
    }

    /**
     * When the page has no live items, only anchors and the end-of-list footer are applied; a
     * load-more page just refreshes the footer row.
     */
    private void showListState(LiveListModel model) {
        if (!EmptyUtil.isEmpty(model.liveList)) {
            appendLiveAndAnchors(convertLiveList(model), model.anchorList);
        } else {
            if (isRefresh) {
                if (!EmptyUtil.isEmpty(model.anchorList)) {
                    adapter.addAnchors(0, model.anchorList);
                }
                if (currentPage >= totalPages) {
                    adapter.setFooterText("到底了～");
                }
                adapter.notifyDataSetChanged();
            } else {
                if (currentPage >= totalPages) {
                    adapter.setFooterText("到底了～");
                    // The footer row is taken to sit at index items.size(), right after the
                    // accumulated items.
                    adapter.notifyItemRangeChanged(items.size(), 1);
                }
            }
        }
    }

    @Override
    protected void onVisibility(int visibility) {
        super.onVisibility(visibility);
        // Exposure is started only when it is enabled and not already running, so repeated
        // visibility events do not start it twice.
        if (visibility == View.VISIBLE && itemViewType != null && itemViewType.exposureView != null
                && itemViewType.exposureView.isExposureEnabled() && !itemViewType.exposureView.isExposing()) {
            DLog.warning(ExpRecyclerView.TAG, "onVisibilityImpl");
            itemViewType.exposureView.startExposure();
        } else if (visibility != View.VISIBLE && itemViewType != null && itemViewType.exposureView != null) {
            itemViewType.exposureView.stopExposure();
            DLog.warning(ExpRecyclerView.TAG, "onVisibilityImpl false");
        }
    }

    private void appendLiveAndAnchors(List<LiveListItemModel> list, List<LiveAnchorModel> anchorList) {
        // Taken before adding, so it marks where the new rows begin for the load-more range
        // notification.
        int sizeBeforeAdd = adapter.getItemCount();
        if (!EmptyUtil.isEmpty(list)) {
            items.addAll(list);
            adapter.addItems(list);
        } else {
            list = new ArrayList<>();
        }
        if (isRefresh) {
            if (!EmptyUtil.isEmpty(anchorList)) {
                // Anchors go at index 1 when the adapter already has rows, else at 0. For example,
                // with 5 items they land at position 1.
                adapter.addAnchors(adapter.getItemCount() <= 0 ? 0 : 1,
                                   anchorList);
            }
            if (currentPage >= totalPages) {
                adapter.setFooterText("到底了～");
            }
            adapter.notifyDataSetChanged();
        } else {
            if (currentPage >= totalPages) {
                adapter.setFooterText("到底了～");
                // The range covers the new rows plus one for the footer. With 10 rows before and 4
                // added, positions 10 to 14 are refreshed.
                adapter.notifyItemRangeChanged(sizeBeforeAdd, list.size() + 1);
            } else {
                adapter.notifyItemRangeChanged(sizeBeforeAdd, list.size());
            }
        }
    }

    @Override
    protected int getListType() {
        // The fixed list type this fragment reports to BaseLiveListFragment.
        return 23;
    }
}
