/*
 * Shows a list in a RecyclerView with refresh, load-more paging, header and footer views and an
 * optional floating go-to-top button. Items live in the subclass's MultiTypeAdapter, which is
 * wrapped by a HeaderAndFooterAdapter and then by a LoadMoreAdapter. Only the outermost adapter is
 * attached and notified, so positions given to it are shifted by the header count. Views and
 * RecyclerView parts come from overridable generate hooks, cached by final getters, with the
 * injected BaseListComponent as the default source. onCreateImpl injects that component,
 * onCreateViewImpl builds the root and onViewCreatedImpl builds the adapters most list methods
 * need, in that order.
 */
package common.mvvm.view;

import android.os.Bundle;
import android.support.annotation.CallSuper;
import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import common.adapter.recyclerview.HeaderAndFooterAdapter;
import common.adapter.recyclerview.LoadMoreAdapter;
import common.adapter.recyclerview.MultiTypeAdapter;
import common.adapter.recyclerview.RecyclerViewHelper;
import common.mvvm.ExpandInjection;
import common.mvvm.R;
import common.utils.AnimatorUtils;
import common.utils.UiUtils;
import com.torsavex.galaxy.common.mvvm.view.widget.EdgeStickLayout;

import java.util.List;

import javax.inject.Inject;

/**
 * 有数据列表,页面要带刷新的fragment可以继承该类
 */

public abstract class BaseListFragment<ITEM> extends BaseUiFragment {

    /**
     * Page size that hasMore compares against: a result of 20 or more items counts as a full page,
     * so another page may exist.
     */
    public static final int PAGE_SIZE_DEFAULT = 20;

    /**
     * Distinct flag bits tested against mFragmentFlags with a mask; FLAG_GO_TOP_BUTTON_CLICK makes
     * the view build add a go-to-top button and creates the scroll helper that fades it.
     */
    public static final int FLAG_GO_TOP_TITLE_CLICK = 0x10000;
    public static final int FLAG_GO_TOP_BUTTON_CLICK = 0x20000;

    /**
     * Root view handed to the framework: a subclass layout, an EdgeStickLayout or the RecyclerView
     * itself; cleared in onDestroyViewImpl.
     */
    private ViewGroup mRoot;

    private RecyclerView mRecyclerView;

    /**
     * Cached decoration and animator are not cleared in onDestroyViewImpl, so a recreated view
     * reuses them.
     */
    private RecyclerView.ItemDecoration mItemDecoration;
    private RecyclerView.ItemAnimator mItemAnimator;

    private RecyclerView.LayoutManager mLayoutManager;

    /**
     * Innermost of the three adapters, created once by getDataAdapter and kept across view
     * recreation.
     */
    private MultiTypeAdapter<ITEM> mDataAdapter;

    private HeaderAndFooterAdapter mHeaderAndFooterAdapter;

    /**
     * Outermost adapter, set on the RecyclerView; every change notification goes through it. It is
     * created in onViewCreatedImpl, so methods that touch it must not run before then.
     */
    private LoadMoreAdapter mLoadMoreAdapter;
    private View mNoMoreDataTips;
    private View mLoadMoreView;

    /**
     * Created only when FLAG_GO_TOP_BUTTON_CLICK is set; otherwise it stays null.
     */
    private RecyclerViewHelper mHelp;
    private EdgeStickLayout mEdgeStickLayout;

    private View mGoTopBtnView;

    /**
     * Looks up the button in the root layout first and, when it is absent there or there is no
     * root yet, takes the component's header view.
     */
    protected View generateGoTopBtnView() {
        View viewTemp = null;
        if (mRoot != null) {
            viewTemp = mRoot.findViewById(R.id.go_top_btn_view);
        }
        if (viewTemp == null) {
            //尝试从BaseListComponent 获取
            viewTemp = mBaseListComponent.getHeaderView();
        }
        return viewTemp;
    }

    /**
     * Tries the root layout, then the component, and finally inflates the shared RecyclerView
     * layout, so a subclass with no layout of its own still gets a list.
     */
    protected RecyclerView generateRecyclerView() {
        View viewTemp = null;
        if (mRoot != null) {
            viewTemp = mRoot.findViewById(R.id.recycler_view);
        }
        if (viewTemp == null) {
            //尝试从BaseListComponent 获取
            viewTemp = mBaseListComponent.getRecyclerView();
        }
        if (viewTemp == null) {
            viewTemp = View.inflate(getContext(), R.layout.layout_common_recycler_view, null);
        }
        return (RecyclerView) viewTemp;
    }

    /**
     * Null by default, which makes onCreateViewImpl build the root in code; an override must
     * supply a layout holding R.id.recycler_view.
     */
    protected ViewGroup generateRootLayout(){
        return null;
    }

    @Override
    public final ViewGroup getRootLayout() {
        if (mRoot == null) {
            mRoot = generateRootLayout();
        }
        return mRoot;
    }

    protected RecyclerView.ItemDecoration generateItemDecoration() {
        return mBaseListComponent.getItemDecoration();
    }

    protected RecyclerView.ItemAnimator generateItemAnimator() {
        return mBaseListComponent.getItemAnimator();
    }

    /**
     * Default is a vertical linear list.
     */
    protected RecyclerView.LayoutManager generateLayoutManager(){
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        layoutManager.setAutoMeasureEnabled(true);//***适配recycleView的测量模式
        return layoutManager;
    }

    /**
     * Called lazily through getDataAdapter, the first time the adapter chain is built.
     */
    protected abstract MultiTypeAdapter<ITEM> generateAdapter();

    /**
     * Set by ExpandInjection in onCreateImpl; the generate defaults read it, so they must not run
     * earlier.
     */
    @Inject
    BaseListComponent mBaseListComponent;

    /**
     * showNetworkData uses this state to tell a load-more page from other results.
     */
    public boolean isLoadingMore() {
        return mLoadMoreAdapter.isLoading();
    }

    protected boolean needShowEmptyView() {
        return true;
    }
    protected boolean needShowNoMoreDataTips() {
        return true;
    }

    /**
     * External listener; it may be null or replaced at any time, because the adapter is only given
     * mInnerOnLoadMoreListener.
     */
    private LoadMoreAdapter.OnLoadMoreListener mOnLoadMoreListener;

    public void setOnLoadMoreListener(LoadMoreAdapter.OnLoadMoreListener listener) {
        this.mOnLoadMoreListener = listener;
    }

    /**
     * Fixed listener registered with the LoadMoreAdapter; it forwards each load request to the
     * current external listener, or drops it when none is set.
     */
    private LoadMoreAdapter.OnLoadMoreListener mInnerOnLoadMoreListener = new LoadMoreAdapter.OnLoadMoreListener() {
        @Override
        public void onLoadMore() {
            if (mOnLoadMoreListener != null) {
                mOnLoadMoreListener.onLoadMore();
            }
        }
    };

    /**
     * 默认提供商 利于拓展
     */
    protected View generateLoadMoreView() {
        // Default load-more row is the component's error view.
        return mBaseListComponent.getErrorView();
    }

    /**
     * Default end-of-list footer is the component's empty view.
     */
    protected View generateNoMoreDataTips() {
        return mBaseListComponent.getEmptyView();
    }

    /**
     * Example: 20 items gives true, while 19 items or a null list gives false, which turns
     * auto-loading off in showNetworkData.
     */
    protected boolean hasMore(@Nullable List<ITEM> rst) {
        return (rst != null && rst.size() >= PAGE_SIZE_DEFAULT);
    }

    /**
     * Delegates to RecyclerViewHelper, which exists only when the go-to-top flag is set.
     */
    public int getFirstVisibleItemPosition(){
        return mHelp.getFirstVisiblePosition();
    }

    public int getLastVisibleItemPosition(){
        return  mHelp.getLastVisiblePosition();
    }

    /**
     * The outer adapter is notified because it alone is attached to the RecyclerView.
     */
    public final void addHeader(View v) {
        mHeaderAndFooterAdapter.addHeaderView(v);
        mLoadMoreAdapter.notifyDataSetChanged();
    }

    public final boolean hasHeaderView(View v) {
        return mHeaderAndFooterAdapter.isHeader(v);
    }

    public final void removeHeader(View v) {
        mHeaderAndFooterAdapter.removeHeaderView(v);
        mLoadMoreAdapter.notifyDataSetChanged();
    }

    public int getHeadersCount() {
        return mHeaderAndFooterAdapter.getHeadersCount();
    }

    public boolean isHeaderViewPos(int position) {
        return mHeaderAndFooterAdapter.isHeaderPosition(position);
    }

    public int getFootersCount() {
        return mHeaderAndFooterAdapter.getFootersCount();
    }

    public boolean isFooterViewPos(int position) {
        return mHeaderAndFooterAdapter.isFooterPosition(position);
    }

    public boolean isLoadMoreViewPos(int position) {
        return mLoadMoreAdapter.isLoadingPosition(position);
    }

    public final void notifyDataSetChanged() {
        mLoadMoreAdapter.notifyDataSetChanged();
    }

    public final void addItem(int position, ITEM item) {
        // The data position is shifted past the headers for the outer adapter: with 2 headers,
        // inserting at 3 notifies position 5.
        int adapterPosition = mHeaderAndFooterAdapter.getHeadersCount() + position;
        mDataAdapter.insertItem(position, item);
        mLoadMoreAdapter.notifyItemInserted(adapterPosition);
    }

    public final void removeItem(ITEM item) {
        // The position is read before removal, while the item can still be found, then shifted by
        // the header count.
        int position = mDataAdapter.getItemPosition(item) + mHeaderAndFooterAdapter.getHeadersCount();
        mDataAdapter.removeItem(item);
        mLoadMoreAdapter.notifyItemRemoved(position);
    }

    /**
     * Appends and refreshes everything, since no insertion position is worked out here.
     */
    public final void addItem(ITEM item) {
        mDataAdapter.addItem(item);
        mLoadMoreAdapter.notifyDataSetChanged();
    }

    public final void setItems(List<ITEM> list) {
        mDataAdapter.setItems(list);
        mLoadMoreAdapter.notifyDataSetChanged();
    }

    public final void addItems(List<ITEM> list) {
        // The start is computed before appending: with 1 header and 10 items, 20 new items are
        // reported as inserted from position 11. The list must be non-null because its size is
        // read.
        int startPosition = mDataAdapter.getItemCount() + mHeaderAndFooterAdapter.getHeadersCount();
        mDataAdapter.addItems(list);
        mLoadMoreAdapter.notifyItemRangeInserted(startPosition, list.size());
    }

    public final MultiTypeAdapter<ITEM> getDataAdapter() {
        if (mDataAdapter == null) {
            mDataAdapter = generateAdapter();
        }
        return mDataAdapter;
    }

    /**
     * Turns the LoadMoreAdapter's automatic load requests on or off; showNetworkData sets it from
     * hasMore.
     */
    public void setCanLoadMore(boolean canLoadMore) {
        mLoadMoreAdapter.setAutoLoadEnabled(canLoadMore);
    }

    /**
     * Clears the loading state so the next load-more can start.
     */
    public void stopLoadMore() {
        mLoadMoreAdapter.resetLoading();
    }

    @Override
    View internalCreateView(View contentView, LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Builds the content view through onCreateViewImpl when none is passed in, and records it
        // as mRealContentView before the superclass wraps it.
        if (contentView == null) {
            contentView = onCreateViewImpl(inflater, container, savedInstanceState);
        }
        this.mRealContentView = contentView;
        return super.internalCreateView(contentView, inflater, container, savedInstanceState);
    }

    @Override
    @CallSuper
    public void onCreateImpl(@Nullable Bundle savedInstanceState) {
        super.onCreateImpl(savedInstanceState);
        // Adds refresh support and injects mBaseListComponent before any view is built, since the
        // generate defaults depend on it.
        addFlags(FLAG_WITH_REFRESH);
        ExpandInjection.inject(this);
    }

    @Override
    public final View onCreateViewImpl(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // A subclass layout must contain R.id.recycler_view, and with the go-to-top flag also
        // R.id.edge_stick_layout and R.id.go_top_btn_view; any missing one throws
        // IllegalArgumentException.
        if (getRootLayout() != null) {
            mRecyclerView = (RecyclerView) getRootLayout().findViewById(R.id.recycler_view);
            if (mRecyclerView == null) {
                throw new IllegalArgumentException("no RecyclerView");
            }
            if ((mFragmentFlags & FLAG_GO_TOP_BUTTON_CLICK) == FLAG_GO_TOP_BUTTON_CLICK) {
                mEdgeStickLayout = (EdgeStickLayout) getRootLayout().findViewById(R.id.edge_stick_layout);
                if (mEdgeStickLayout == null) {
                    throw new IllegalArgumentException("no EdgeStickLayout");
                }
                mGoTopBtnView = getRootLayout().findViewById(R.id.go_top_btn_view);
                if (mGoTopBtnView == null) {
                    throw new IllegalArgumentException("no EdgeStickView");
                }
                // Clicks reach onClickImpl, and the button starts hidden until scrolling fades it
                // in.
                mGoTopBtnView.setOnClickListener(this);
                mGoTopBtnView.setVisibility(View.GONE);
            }
            return getRootLayout();
        } else {
            if ((mFragmentFlags & FLAG_GO_TOP_BUTTON_CLICK) == FLAG_GO_TOP_BUTTON_CLICK) {
                //手动创建 EdgeStickLayout
                mEdgeStickLayout = new EdgeStickLayout(getContext()){
                    // The go-to-top button is the view this layout lets the user drag.
                    @Override
                    protected View getDraggableView() {
                        return getGoTopBtnView();
                    }
                };
                //准备RecyclerView
                mRoot = mEdgeStickLayout;
                // mRoot is already set here, so generateRecyclerView searches this still-empty
                // layout first before falling back to the component or to inflation.
                final FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
                mEdgeStickLayout.addView(getRecyclerView(), layoutParams);

                if ((mFragmentFlags & FLAG_GO_TOP_BUTTON_CLICK) == FLAG_GO_TOP_BUTTON_CLICK) {
                    // The button is pinned bottom-right, 13dp from the right edge and 23dp from
                    // the bottom, and starts hidden.
                    final FrameLayout.LayoutParams layoutParams2 = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
                    layoutParams2.gravity = Gravity.BOTTOM | Gravity.RIGHT;
                    layoutParams2.rightMargin = UiUtils.dp2px(13.0F);
                    layoutParams2.bottomMargin = UiUtils.dp2px(23.0F);
                    getGoTopBtnView().setOnClickListener(this);
                    getGoTopBtnView().setVisibility(View.GONE);
                    mEdgeStickLayout.addView(getGoTopBtnView(), layoutParams2);
                }
            } else {
                // Without the flag the RecyclerView itself is the root.
                mRoot = getRecyclerView();
            }
            return mRoot;
        }

    }

    @Override
    @CallSuper
    public void onViewCreatedImpl(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreatedImpl(view, savedInstanceState);

        getRecyclerView().setHasFixedSize(true);
        // Stops the RecyclerView from passing its scrolling to a nested-scrolling parent.
        getRecyclerView().setNestedScrollingEnabled(false);

        getRecyclerView().setLayoutManager(getLayoutManager());
        getRecyclerView().addItemDecoration(getItemDecoration());
        // Change animations are turned off only when the animator in use is a DefaultItemAnimator.
        if (getItemAnimator() != null) {
            getRecyclerView().setItemAnimator(getItemAnimator());
        }
        if (mRecyclerView.getItemAnimator() instanceof DefaultItemAnimator) {
            ((DefaultItemAnimator) mRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        }

        // Builds the chain data, then headers and footers, then load-more; only the outermost is
        // attached, so later notifications must go through mLoadMoreAdapter.
        mHeaderAndFooterAdapter = new HeaderAndFooterAdapter(getDataAdapter());
        mLoadMoreAdapter = new LoadMoreAdapter(getRecyclerView(), mHeaderAndFooterAdapter);
        mLoadMoreAdapter.setLoadingView(getLoadMoreView());
        mLoadMoreAdapter.setOnLoadMoreListener(mInnerOnLoadMoreListener);

        getRecyclerView().setAdapter(mLoadMoreAdapter);
        // The scroll helper, and with it the button fading, exists only with the go-to-top flag.
        if((mFragmentFlags&FLAG_GO_TOP_BUTTON_CLICK) == FLAG_GO_TOP_BUTTON_CLICK) {
            mHelp = new RecyclerViewHelper(getRecyclerView(), mLoadMoreAdapter);
            mHelp.setScrollStateListener(mScrollStateListener);
        }
    }

    /**
     * Hides the go-to-top button at the top of the list and shows it while scrolling in either
     * direction.
     */
    private RecyclerViewHelper.ScrollStateListener mScrollStateListener = new RecyclerViewHelper.ScrollStateListener() {
        @Override
        public void onScrolledToTop() {
            AnimatorUtils.fadeOut(getGoTopBtnView(), null);
        }

        @Override
        public void onScrollingDown() {
            AnimatorUtils.fadeIn(getGoTopBtnView(), null);
        }

        @Override
        public void onScrollingUp() {
            AnimatorUtils.fadeIn(getGoTopBtnView(), null);
        }
    };

    @CallSuper
    @Override
    public boolean onClickImpl(View v) {
        // Consumes clicks on the go-to-top button; every other view goes to the superclass.
        if (v == getGoTopBtnView()) {
            // Example: with item 40 first visible, the list jumps to 5 and then animates the last
            // 5 rows up to 0; at 5 or less it only animates.
            if(mHelp.getFirstVisiblePosition() >5) {
                getRecyclerView().scrollToPosition(5);
            }
            getRecyclerView().smoothScrollToPosition(0);
            return  true;
        }else{
             return super.onClickImpl(v);
        }
    }

    @Override
    public void onDestroyViewImpl() {
        super.onDestroyViewImpl();
        // Drops view references so the next view build regenerates them; the data adapter,
        // decoration and animator are kept and reused.
        mRoot = null;
        mRecyclerView = null;
        mLayoutManager = null;
        mNoMoreDataTips = null;
        mLoadMoreView= null;
        mEdgeStickLayout = null;
        mGoTopBtnView = null;
    }

    public final void onScrollListener(final RecyclerView.OnScrollListener listener) {
        getRecyclerView().addOnScrollListener(listener);
    }

    public ITEM getItem(int position) {
        return mDataAdapter.getItem(position);
    }

    /**
     * With no items yet, a page counts as a first load that shows the items or the empty view and
     * ends the refresh and loading view. During a refresh the page replaces the items, and during
     * load-more a non-empty page is appended after loading stops. Otherwise only a non-empty page
     * replaces the items.
     */
    public final void showNetworkData(List<ITEM> rst) {
        if (mDataAdapter.getItemCount() == 0) {
            getEmptyView().hide();
            //首次加载
            if (rst == null || rst.isEmpty()) {
                if (needShowEmptyView()) {
                    getEmptyView().showDefaultEmpty();
                }
            } else {
                setItems(rst);
            }
            if (isRefreshing()) {
                setRefreshing(false);
            }
            getLoadingView().hide();
        } else if (isRefreshing()) {
            setRefreshing(false);
            // A null result during refresh keeps the current items, while an empty list clears
            // them.
            if (rst != null) {
                setItems(rst);
                if (rst.isEmpty()) {
                    if (needShowEmptyView()) {
                        getEmptyView().showDefaultEmpty();
                    }
                    // Returning here skips the hasMore step, leaving auto-load and the footer as
                    // they were.
                    return;
                }
            }
        } else if (isLoadingMore()) {
            stopLoadMore();
            if (rst == null || rst.isEmpty()) {//就不改变偏移
            } else {
                addItems(rst);
            }
        } else {
            if (rst != null && !rst.isEmpty()) {
                setItems(rst);
            }
        }

        // Example: a load-more page of 7 items is appended, hasMore is false, so the end footer
        // appears and auto-load stops; a page of 20 enables it again.
        if (hasMore(rst)) {
            dismissNoMoreDataTips();
            setCanLoadMore(true);
        } else {
            // The end footer is never added over a visible empty view.
            if (getEmptyView().getVisibility() != View.VISIBLE && needShowNoMoreDataTips()) {
                showNoMoreDataTips();
            }
            setCanLoadMore(false);
        }
    }

    public void dismissNoMoreDataTips() {
        mHeaderAndFooterAdapter.removeFooterView(getNoMoreDataTips());
        mLoadMoreAdapter.notifyDataSetChanged();
    }

    public void showNoMoreDataTips() {
        // Checking first keeps the footer from being added twice.
        if (!mHeaderAndFooterAdapter.isFooter(getNoMoreDataTips())) {
            mHeaderAndFooterAdapter.addFooterView(getNoMoreDataTips());
            mLoadMoreAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Also removes the end footer and stops auto-loading, since nothing is left to page.
     */
    public final void clearItems() {
        mDataAdapter.clearItems();
        dismissNoMoreDataTips();
        mLoadMoreAdapter.notifyDataSetChanged();
        setCanLoadMore(false);
    }

    public final RecyclerView getRecyclerView() {
        // Each getter below calls its generate hook only while the cached field is null, so the
        // hook runs once per view, or once overall for fields onDestroyViewImpl keeps.
        if (mRecyclerView == null) {
            mRecyclerView = generateRecyclerView();
        }
        return mRecyclerView;
    }

    public final View getLoadMoreView() {
        if (mLoadMoreView == null) {
            mLoadMoreView = generateLoadMoreView();
        }
        return mLoadMoreView;
    }

    public final View getNoMoreDataTips() {
        if (mNoMoreDataTips == null) {
            mNoMoreDataTips = generateNoMoreDataTips();
        }
        return mNoMoreDataTips;
    }

    public final View getGoTopBtnView() {
        if (mGoTopBtnView == null) {
            mGoTopBtnView = generateGoTopBtnView();
        }
        return mGoTopBtnView;
    }

    public final RecyclerView.LayoutManager getLayoutManager() {
        if (mLayoutManager == null) {
            mLayoutManager = generateLayoutManager();
        }
        return mLayoutManager;
    }

    public final RecyclerView.ItemDecoration getItemDecoration() {
        if (mItemDecoration == null) {
            mItemDecoration = generateItemDecoration();
        }
        return mItemDecoration;
    }


    public final RecyclerView.ItemAnimator getItemAnimator() {
        if (mItemAnimator == null) {
            mItemAnimator = generateItemAnimator();
        }
        return mItemAnimator;
    }

    /**
     * The LoadMoreAdapter attached to the RecyclerView; null before onViewCreatedImpl.
     */
    public final RecyclerView.Adapter getOutmostAdapter() {
        return mLoadMoreAdapter;
    }
}
