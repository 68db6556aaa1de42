/*
 * Base fragment for a list screen: it builds or finds a RecyclerView, wraps the subclass adapter
 * in a header/footer adapter and then a load-more adapter, and updates them as pages of data
 * arrive. Default parts come from an injected BaseListComponent; each is created lazily on its
 * first get and cached until the view is destroyed. createContentView runs before safeViewCreated,
 * which sets up the adapters. Every item change goes through the subclass adapter and then
 * notifies loadMoreAdapter, with positions shifted by the header count. updateData tells a first
 * load, a refresh and a load more apart, and uses hasMoreData to switch paging on or off.
 */
package com.torsavex.galaxy.common.mvvm.view;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torsavex.awesome.utils.android.AnimatorUtil;
import com.torsavex.awesome.utils.android.ScreenUtil;
import com.torsavex.galaxy.common.adapter.HeaderAndFooterAdapter;
import com.torsavex.galaxy.common.adapter.LoadMoreAdapter;
import com.torsavex.galaxy.common.adapter.MultiTypeAdapter;
import com.torsavex.galaxy.common.adapter.RecyclerViewHelper;
import com.torsavex.galaxy.common.mvvm.ExpandInjection;
import com.torsavex.galaxy.common.mvvm.R;
import com.torsavex.galaxy.common.mvvm.view.widget.EdgeStickLayout;

import java.util.List;

import javax.inject.Inject;

/**
 * Subclasses must implement createAdapter; every other part has a default that the protected
 * create methods can override.
 */
public abstract class BaseListFragment<ITEM> extends BaseUiFragment {
    /**
     * Set by ExpandInjection.inject in safeCreate; the create methods that read it depend on that
     * call having run first.
     */
    @Inject
    BaseListComponent listComponent;
    /**
     * Either the container from createContainerView or the view that createContentView builds.
     */
    private ViewGroup containerView;
    private RecyclerView recyclerView;
    private RecyclerView.LayoutManager layoutManager;
    private RecyclerView.ItemDecoration itemDecoration;
    private RecyclerView.ItemAnimator itemAnimator;
    private MultiTypeAdapter<ITEM> adapter;
    private HeaderAndFooterAdapter headerAndFooterAdapter;
    private LoadMoreAdapter loadMoreAdapter;
    private RecyclerViewHelper recyclerViewHelper;

    private EdgeStickLayout edgeStickLayout;
    private View goTopButton;
    private View emptyView2;
    private View footerView;

    @Override
    public void safeCreate(Bundle savedInstanceState) {
        super.safeCreate(savedInstanceState);
        setFlags(2048);
        ExpandInjection.inject(this);
    }

    @Override
    public final View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // With a supplied container, the list views must already be inside it under the expected
        // ids, and a missing one throws IllegalArgumentException.
        if (getContainer() != null) {
            recyclerView = getContainer().findViewById(R.id.recycler_view);
            if (recyclerView == null) {
                throw new IllegalArgumentException("no RecyclerView");
            }
            // Flag bit 0x20000 turns on the go-top button; the container must then also hold the
            // edge stick layout and the button, and the button starts hidden.
            if ((flags & 0x20000) == 0x20000) {
                edgeStickLayout = getContainer().findViewById(R.id.edge_stick_layout);
                if (edgeStickLayout == null) {
                    throw new IllegalArgumentException("no EdgeStickLayout");
                }
                goTopButton = getContainer().findViewById(R.id.go_top_btn_view);
                if (goTopButton == null) {
                    throw new IllegalArgumentException("no EdgeStickView");
                }
                // Clicks go to onSafeClick, which scrolls back to the top.
                goTopButton.setOnClickListener(this);
                goTopButton.setVisibility(View.GONE);
            }
            return getContainer();
        } else {
            // Without a container, an EdgeStickLayout is built around the RecyclerView only when
            // the flag is set and a go-top button can be obtained; otherwise the RecyclerView
            // itself becomes the content view.
            if ((flags & 0x20000) == 0x20000 && getGoTopButton() != null) {
                // The go-top button is the view this layout lets the user drag.
                edgeStickLayout = new EdgeStickLayout(getContext()) {
                    @Override
                    protected View getDraggableView() {
                        return getGoTopButton();
                    }
                };
                // Stored so getContainer returns this layout instead of calling
                // createContainerView.
                containerView = edgeStickLayout;
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                edgeStickLayout.addView(getRecyclerView(), params);
                //go top button
                if ((flags & 0x20000) == 0x20000) {
                    params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    // Anchored bottom-right, inset 13dp and 23dp converted to pixels for the
                    // screen's density.
                    params.gravity = Gravity.RIGHT | Gravity.BOTTOM;
                    params.rightMargin = ScreenUtil.dp2px(13.0F);
                    params.bottomMargin = ScreenUtil.dp2px(23.0F);
                    getGoTopButton().setOnClickListener(this);
                    getGoTopButton().setVisibility(View.GONE);
                    edgeStickLayout.addView(getGoTopButton(), params);
                }
                return edgeStickLayout;
            } else {
                containerView = getRecyclerView();
                return containerView;
            }
        }
    }

    @Override
    View createView(View originView, LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A view already passed in is kept; only a null one makes createContentView build the
        // content.
        if (originView == null) {
            originView = createContentView(inflater, container, savedInstanceState);
        }
        this.rootView2 = originView;
        return super.createView(originView, inflater, container, savedInstanceState);
    }

    @Override
    public void safeViewCreated(View view, Bundle savedInstanceState) {
        super.safeViewCreated(view, savedInstanceState);
        // Fixed size lets RecyclerView skip measuring itself again on adapter changes; with nested
        // scrolling off it does not pass scroll events to an enclosing scrolling parent.
        getRecyclerView().setHasFixedSize(true);
        getRecyclerView().setNestedScrollingEnabled(false);
        getRecyclerView().setLayoutManager(getLayoutManager2());
        getRecyclerView().addItemDecoration(getItemDecoration());
        if (getItemAnimator() != null) {
            getRecyclerView().setItemAnimator(getItemAnimator());
        }
        // Change animations are turned off on the default animator, so an updated item redraws in
        // place rather than cross-fading.
        if (recyclerView.getItemAnimator() instanceof DefaultItemAnimator) {
            if (recyclerView.getItemAnimator() instanceof DefaultItemAnimator) {
            ((DefaultItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        }
        }
        // Adapter chain: the subclass adapter sits inside the header/footer adapter, which sits
        // inside the load-more adapter. Only the outermost is set on the RecyclerView, so its
        // notify calls are the ones the list sees.
        headerAndFooterAdapter = new HeaderAndFooterAdapter(getAdapter());
        loadMoreAdapter = new LoadMoreAdapter(getRecyclerView(), headerAndFooterAdapter);
        loadMoreAdapter.setLoadMoreView(getFooterView());
        // The delegate is passed rather than loadMoreListener, so setOnLoadMoreListener can swap
        // the listener at any time after this.
        loadMoreAdapter.setLoadMoreListener(loadMoreDelegate);
        getRecyclerView().setAdapter(loadMoreAdapter);

        //处理划上划下滚动时的logic
        if ((flags & 0x20000) == 0x20000) {
            // The helper reports scroll direction to scrollStateListener, which shows or hides the
            // go-top button.
            recyclerViewHelper = new RecyclerViewHelper(getRecyclerView(), loadMoreAdapter);
            recyclerViewHelper.setScrollStateListener(scrollStateListener);
        }
    }

    @Override
    public final ViewGroup getContainer() {
        if (containerView == null) {
            // By default createContainerView returns null, so this stays null and is tried again
            // on each call until createContentView stores a view.
            containerView = createContainerView();
        }
        return containerView;
    }

    public final RecyclerView getRecyclerView() {
        if (recyclerView == null) {
            recyclerView = createRecyclerView();
        }
        return recyclerView;
    }

    protected RecyclerView createRecyclerView() {
        // Looks in the container first, then asks the component, then inflates the library's
        // default layout; getRecyclerView caches whichever is found.
        View view = containerView != null ? containerView.findViewById(R.id.recycler_view) : null;
        if (view == null) {
            view = listComponent.provideRecyclerView();
            if (view == null) {
                view = View.inflate(getContext(), R.layout.layout_common_recycler_view, null);
            }
        }
        return (RecyclerView) view;
    }

    public final View getGoTopButton() {
        if (goTopButton == null) {
            goTopButton = createGoTopButton();
        }
        return goTopButton;
    }

    protected View createGoTopButton() {
        // Same lookup order as createRecyclerView but with no final fallback, so this can return
        // null, and createContentView then leaves the go-top button out.
        View view = containerView != null ? containerView.findViewById(R.id.go_top_btn_view) : null;
        if (view == null) {
            view = listComponent.provideGoTopButton();
        }
        return view;
    }

    public final void addOnScrollListener2(RecyclerView.OnScrollListener listener) {
        getRecyclerView().addOnScrollListener(listener);
    }

    public final RecyclerView.LayoutManager getLayoutManager2() {
        if (layoutManager == null) {
            layoutManager = createLayoutManager();
        }
        return layoutManager;
    }

    protected RecyclerView.LayoutManager createLayoutManager() {
        // Vertical list by default; override for a grid or a horizontal layout.
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        manager.setAutoMeasureEnabled(true);
        return manager;
    }

    public final RecyclerView.ItemDecoration getItemDecoration() {
        if (itemDecoration == null) {
            itemDecoration = createItemDecoration();
        }
        return itemDecoration;
    }

    protected RecyclerView.ItemDecoration createItemDecoration() {
        return listComponent.provideItemDecoration();
    }
    public final RecyclerView.ItemAnimator getItemAnimator() {
        if (itemAnimator == null) {
            itemAnimator = createItemAnimator();
        }
        return itemAnimator;
    }

    protected RecyclerView.ItemAnimator createItemAnimator() {
        return listComponent.provideItemAnimator();
    }

    public final MultiTypeAdapter<ITEM> getAdapter() {
        if (adapter == null) {
            adapter = createAdapter();
        }
        return adapter;
    }

    protected abstract MultiTypeAdapter<ITEM> createAdapter();

    public final View getEmptyView2() {
        if (emptyView2 == null) {
            emptyView2 = createEmptyView2();
        }
        return emptyView2;
    }

    protected View createEmptyView2() {
        return listComponent.provideEmptyView();
    }

    protected boolean shouldShowEmptyView() {
        return true;
    }
    public void showEmptyView() {
        // The empty view is shown as a footer of the header/footer adapter, and this check keeps
        // it from being added twice.
        if (!headerAndFooterAdapter.isFooterView(getEmptyView2())) {
            headerAndFooterAdapter.addFooter(getEmptyView2());
            loadMoreAdapter.notifyDataSetChanged();
        }
    }

    public void hideEmptyView() {
        headerAndFooterAdapter.removeFooter(getEmptyView2());
        loadMoreAdapter.notifyDataSetChanged();
    }
    public final View getFooterView() {
        if (footerView == null) {
            footerView = createFooterView();
        }
        return footerView;
    }

    protected boolean shouldShowFooter() {
        return true;
    }

    protected View createFooterView() {
        return listComponent.provideFooterView();
    }

    public void setOnLoadMoreListener(LoadMoreAdapter.OnLoadMoreListener loadMoreListener) {
        this.loadMoreListener = loadMoreListener;
    }

    public void setLoadMoreEnabled(boolean enable) {
        loadMoreAdapter.setHasMore(enable);
    }

    public boolean isLoadMoreEnabled() {
        return loadMoreAdapter.isLoadMoreEnabled();
    }

    public void resetLoadMore() {
        loadMoreAdapter.resetLoading();
    }

    public final void addHeaderView(View header) {
        headerAndFooterAdapter.addHeader(header);
        loadMoreAdapter.notifyDataSetChanged();
    }

    public final void addItem(ITEM item) {
        adapter.addItem(item);
        loadMoreAdapter.notifyDataSetChanged();
    }

    public final void addItemAt(int index, ITEM item) {
        // The subclass adapter counts from zero but headers come first in the outer adapters, so
        // positions are shifted; with 1 header, index 0 is notified as position 1.
        int position = headerAndFooterAdapter.getHeaderCount() + index;
        adapter.insertItem(index, item);
        loadMoreAdapter.notifyItemInserted(position);
    }

    /**
     * newItems must not be null, since its size is read for the notification.
     */
    public final void addItems(List<ITEM> newItems) {
        // Read before adding, so with 1 header and 10 items the new range is notified from
        // position 11.
        int start = adapter.getItemCount() + headerAndFooterAdapter.getHeaderCount();
        adapter.addItems(newItems);
        loadMoreAdapter.notifyItemRangeInserted(start, newItems.size());
    }

    public final void setItems(List<ITEM> newItems) {
        adapter.replaceItems(newItems);
        loadMoreAdapter.notifyDataSetChanged();
    }

    public final void removeItem(ITEM item) {
        // The index is taken before removal, since afterwards the item can no longer be found.
        int index = adapter.indexOfItem(item) + headerAndFooterAdapter.getHeaderCount();
        adapter.removeItem(item);
        loadMoreAdapter.notifyItemRemoved(index);
    }

    public final void updateData(List<ITEM> newItems) {
        // First load: an empty adapter means this is the first page, so the page empty state is
        // cleared and either the items or the empty state are shown, then refresh and loading
        // views are ended.
        if (adapter.getItemCount() == 0) {
            getEmptyView().hide();
            if (newItems == null || newItems.isEmpty()) {
                if (shouldShowEmptyView()) {
                    getEmptyView().showEmpty();
                }
            } else {
                setItems(newItems);
            }

            if (isRefreshing()) {
                setRefreshing(false);
            }
            getLoadingView().hide();
        } else if (isRefreshing()) { //刷新数据
            setRefreshing(false);
            if (newItems != null) {
                setItems(newItems);
                if (newItems.isEmpty()) {
                    if (shouldShowEmptyView()) {
                        getEmptyView().showEmpty();
                    }
                    return;
                }
            }
        } else if (isLoadMoreEnabled()) {
            //load more
            resetLoadMore();
            // Load more: the loading state is reset so another page can be requested, and only a
            // non-empty page is appended.
            if (newItems != null && (!newItems.isEmpty())) {
                addItems(newItems);
            }
        } else if (newItems != null && (!newItems.isEmpty())) {
            // Neither refreshing nor paging: a non-empty result replaces the list, and an empty
            // one leaves it unchanged.
            setItems(newItems);
        }

        // With a full page, the footer empty view is removed and paging stays on. With a short or
        // null page, paging stops, and the footer empty view is added unless the page empty view
        // is visible or shouldShowFooter returns false.
        if (hasMoreData(newItems)) {
            hideEmptyView();
            setLoadMoreEnabled(true); //还有更多数据，可以load more
        } else {
            if (getEmptyView().getVisibility() != View.VISIBLE && shouldShowFooter()) {
                showEmptyView();
            }
            setLoadMoreEnabled(false); //没有数据，不能load more
        }
    }

    protected boolean hasMoreData(List<ITEM> newData) {
        // The page threshold is 20: a page of 20 items enables load more, and a page of 19
        // disables it; override for another page size.
        return newData != null && newData.size() >= 20;
    }

    public final void notifyDataChanged() {
        loadMoreAdapter.notifyDataSetChanged();
    }

    @Override
    public boolean onSafeClick(View view) {
        if (view == getGoTopButton()) {
            // Far down the list, when the first visible position is past 5, it jumps to position 5
            // first so the smooth scroll only covers the last few rows.
            if (recyclerViewHelper.getFirstVisiblePosition() > 5) {
                //对于超出 5 条的数据，直接跳转到屏幕向下滑动 5 条数据的位置
                getRecyclerView().scrollToPosition(5);
            }
            getRecyclerView().smoothScrollToPosition(0);
            return true;
        }
        return super.onSafeClick(view);
    }

    @Override
    public void safeDestroyView() {
        super.safeDestroyView();
        // View-bound objects are dropped so the next view is built fresh; the subclass adapter,
        // decoration and animator are kept for the next safeViewCreated.
        containerView = null;
        recyclerView = null;
        layoutManager = null;
        emptyView2 = null;
        footerView = null;

        edgeStickLayout = null;
        goTopButton = null;
    }

    /**
     * Null by default; override to supply a container that already holds the list views under the
     * ids checked in createContentView.
     */
    protected ViewGroup createContainerView() {
        return null;
    }

    /**
     * Hides the go-top button when scrolling up or on reaching the top, and shows it when
     * scrolling down.
     */
    private RecyclerViewHelper.ScrollStateListener scrollStateListener = new RecyclerViewHelper.ScrollStateListener() {

        @Override
        public void onScrollingUp() {
            AnimatorUtil.scaleOut(getGoTopButton(), null);
        }

        @Override
        public void onTopReached() {
            AnimatorUtil.scaleOut(getGoTopButton(), null);
        }

        @Override
        public void onScrollingDown() {
            AnimatorUtil.scaleIn(getGoTopButton(), null);
        }
    };
    //onLoadMoreListener
    private LoadMoreAdapter.OnLoadMoreListener loadMoreListener;
    /**
     * A fixed listener handed to loadMoreAdapter that forwards to whatever loadMoreListener is set
     * at that moment, and does nothing while none is set.
     */
    private LoadMoreAdapter.OnLoadMoreListener loadMoreDelegate = new LoadMoreAdapter.OnLoadMoreListener() {
        @Override
        public void onLoadMore() {
            if (loadMoreListener != null) {
                loadMoreListener.onLoadMore();
            }
        }
    };
}
