/*
 * Builds a list screen on top of BaseUiFragment: one RecyclerView whose adapter chain is the
 * subclass's MultiTypeAdapter wrapped by a HeaderAndFooterAdapter and then a LoadMoreAdapter.
 * createContentView picks the view tree in one of three ways: a subclass root from createRootView,
 * an EdgeStickLayout holding the list and a go-top button, or the bare RecyclerView. initViews2
 * then sets up the list and, with FLAG_GO_TOP_BUTTON_CLICK, a RecyclerViewHelper whose scroll
 * callbacks show and hide the go-top button. Most views and list helpers come from overridable
 * createX() methods through cached getX() getters, with the injected component as fallback.
 */
package com.torsavex.awesome.common.mvvm.view;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torsavex.awesome.common.adapter.HeaderAndFooterAdapter;
import com.torsavex.awesome.common.adapter.LoadMoreAdapter;
import com.torsavex.awesome.common.adapter.MultiTypeAdapter;
import com.torsavex.awesome.common.adapter.RecyclerViewHelper;
import com.torsavex.awesome.common.mvvm.ExpandInjection;
import com.torsavex.awesome.common.mvvm.R;
import com.torsavex.awesome.common.mvvm.view.widget.EdgeStickLayout;
import com.torsavex.awesome.utils.android.AnimatorUtil;
import com.torsavex.awesome.utils.android.ScreenUtil;

import javax.inject.Inject;

public abstract class BaseListFragment extends BaseUiFragment {

    /**
     * These bits sit above FLAG_BASE_UI_MASK (0xFF00), so they never collide with the base UI
     * flags 0x100 to 0x800.
     */
    public static final int FLAG_GO_TOP_TITLE_CLICK = 0x10000;
    public static final int FLAG_GO_TOP_BUTTON_CLICK = 0x20000;

    public static final int PAGE_SIZE_DEFAULT = 20;

    /**
     * Set by BaseListFragment_MembersInjector.injectComponent; it supplies the default recycler
     * view, go-top button (header view), load-more view (footer view), item animator and
     * decoration.
     */
    @Inject
    BaseListComponent component;

    // 根视图
    private ViewGroup rootView;

    // 重要视图
    private RecyclerView recyclerView;
    /**
     * Each of these is filled on the first call to its getX() and then cached; destroyView clears
     * layoutManager but not itemDecoration, itemAnimator or typeAdapter, so a recreated view
     * reuses those three.
     */
    private RecyclerView.LayoutManager layoutManager;
    private RecyclerView.ItemDecoration itemDecoration;
    private RecyclerView.ItemAnimator itemAnimator;
    private MultiTypeAdapter<String> typeAdapter;
    private HeaderAndFooterAdapter headerFooterAdapter;
    /**
     * Outermost adapter, the one actually set on the RecyclerView; both wrappers are rebuilt on
     * every initViews2.
     */
    private LoadMoreAdapter loadMoreAdapter;
    /**
     * Created only when FLAG_GO_TOP_BUTTON_CLICK is set; handleClick reads its first visible
     * position.
     */
    private RecyclerViewHelper recyclerViewHelper;
    private EdgeStickLayout edgeStickLayout;
    private View goTopButton;

    // 占位布局
    private View placeholderView;
    /**
     * Used as the load-more view of loadMoreAdapter.
     */
    private View emptyView2;

    /**
     * Registered in initViews2 only with the go-top flag: scrolling down scales the go-top button
     * in, scrolling up or reaching the top scales it out.
     */
    private RecyclerViewHelper.ScrollStateListener scrollStateListener = new RecyclerViewHelper.ScrollStateListener() {
        @Override
        public void onScrolledDown() {
            AnimatorUtil.scaleIn(BaseListFragment.this.getGoTopButton(), null);
        }

        @Override
        public void onScrolledUp() {
            AnimatorUtil.scaleOut(BaseListFragment.this.getGoTopButton(), null);
        }

        @Override
        public void onScrolledToTop() {
            AnimatorUtil.scaleOut(BaseListFragment.this.getGoTopButton(), null);
        }
    };

    private LoadMoreAdapter.OnLoadMoreListener loadMoreListener;

    /**
     * The adapter always holds this fixed forwarder, so loadMoreListener can be replaced or left
     * null without touching the adapter; a null listener turns load-more into a no-op.
     */
    private LoadMoreAdapter.OnLoadMoreListener loadMoreForwarder = new LoadMoreAdapter.OnLoadMoreListener() {
        @Override
        public void onLoadMore() {
            if (loadMoreListener != null) {
                loadMoreListener.onLoadMore();
            }
        }
    };

    /**
     * Creates the adapter that holds the list items
     */
    protected abstract MultiTypeAdapter<String> createTypeAdapter();

    /**
     * See also {@link #getGoTopButton()}}
     */
    protected View createGoTopButton() {
        // Prefers a go_top_btn_view inside the custom root and falls back to the component's
        // header view; rootView is still null while createContentView builds its own root, so that
        // case always gets the fallback.
        View button = rootView != null ? rootView.findViewById(R.id.go_top_btn_view) : null;
        return button != null ? button : component.getHeaderView();
    }

    /**
     * See also {@link #getItemAnimator()}}
     */
    protected RecyclerView.ItemAnimator createItemAnimator() {
        return component.getItemAnimator();
    }

    /**
     * See also {@link #getItemDecoration()}}
     */
    protected RecyclerView.ItemDecoration createItemDecoration() {
        return component.getItemDecoration();
    }

    /**
     * See also {@link #getLayoutManager()}}
     */
    protected RecyclerView.LayoutManager createLayoutManager() {
        // Vertical linear list with auto-measure on, so the list can size itself from its items.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        layoutManager.setAutoMeasureEnabled(true);
        return layoutManager;
    }

    /**
     * See also {@link #getEmptyView2()}}
     */
    protected View createEmptyView2() {
        // The component's footer view becomes the load-more row.
        return component.getFooterView();
    }

    protected RecyclerView createRecyclerView() {
        // Looks first in the custom root, then asks the component, and only then inflates the
        // shared layout; a view under that id that is not a RecyclerView fails the cast.
        View rclView = rootView != null ? rootView.findViewById(R.id.recycler_view) : null;
        if (rclView == null) rclView = component.getRecyclerView();
        return rclView != null ? (RecyclerView) rclView :
                (RecyclerView) View.inflate(getContext(), R.layout.layout_common_recycler_view, null);
    }

    /**
     * See also {@link #getRootContainer()}}
     */
    protected ViewGroup createRootView() {
        // Returning null makes createContentView build the root itself.
        return null;
    }

    /**
     * The final getters below share one rule: call createX() once, cache the result, and return
     * the cache until destroyView clears it.
     */
    public final MultiTypeAdapter<String> getTypeAdapter() {
        if (typeAdapter == null) {
            typeAdapter = createTypeAdapter();
        }
        return typeAdapter;
    }

    public final View getGoTopButton() {
        if (goTopButton == null) {
            goTopButton = createGoTopButton();
        }
        return goTopButton;
    }

    public final RecyclerView.ItemAnimator getItemAnimator() {
        if (itemAnimator == null) {
            itemAnimator = createItemAnimator();
        }
        return itemAnimator;
    }

    public final RecyclerView.ItemDecoration getItemDecoration() {
        if (itemDecoration == null) {
            itemDecoration = createItemDecoration();
        }
        return itemDecoration;
    }

    public final RecyclerView.LayoutManager getLayoutManager() {
        if (layoutManager == null) {
            layoutManager = createLayoutManager();
        }
        return layoutManager;
    }

    public final RecyclerView getRecyclerView() {
        if (recyclerView == null) {
            recyclerView = createRecyclerView();
        }
        return recyclerView;
    }

    public final View getEmptyView2() {
        if (emptyView2 == null) {
            emptyView2 = createEmptyView2();
        }
        return emptyView2;
    }

    @Override
    View createView(View bindingView, LayoutInflater inflater, ViewGroup container,
                    Bundle savedInstanceState) {
        // Building the content here and passing it on as bindingView keeps
        // BaseUiFragment.createView from calling createContentView a second time.
        if (bindingView == null) bindingView = createContentView(inflater, container, savedInstanceState);
        this.contentView2 = bindingView;
        return super.createView(contentView2, inflater, container, savedInstanceState);
    }

    @CallSuper
    @Override
    public boolean handleClick(View v) {
        // Only the go-top button is handled here; clicks on any other view go to the base class.
        if (v == getGoTopButton()) {
            // Jump close to the top first so the smooth scroll stays short
            if(recyclerViewHelper.getFirstVisiblePosition() > 5) {
                // Example: with position 40 first visible, the list jumps to 5 and then animates
                // over 5 items; at position 3 there is no jump.
                getRecyclerView().scrollToPosition(5);
            }
            getRecyclerView().smoothScrollToPosition(0);
            return true;
        }
        return super.handleClick(v);
    }

    @CallSuper
    @Override
    public void readArguments(Bundle arguments) {
        super.readArguments(arguments);
        // Pull-to-refresh is enabled by default
        addFlags(BaseUiFragment.FLAG_WITH_REFRESH);
        // Runs after the refresh flag is added, so the flags are complete before the view is
        // created.
        ExpandInjection.injectBaseListFragment(this);
    }

    @Override
    public final View createContentView(LayoutInflater inflater, ViewGroup container,
                                        Bundle savedInstanceState) {
        // A subclass root must already contain the list, and with the go-top flag also the edge
        // layout and the button; a missing one throws IllegalArgumentException.
        View mRootView2 = getRootContainer();
        if (mRootView2 != null) {
            // Assigned directly, so createRecyclerView is bypassed for a custom root.
            recyclerView = (RecyclerView) mRootView2.findViewById(R.id.recycler_view);
            if (recyclerView == null) {
                throw new IllegalArgumentException("no RecyclerView");
            }
            if ((flags & FLAG_GO_TOP_BUTTON_CLICK) == FLAG_GO_TOP_BUTTON_CLICK) {
                edgeStickLayout = (EdgeStickLayout) mRootView2.findViewById(R.id.edge_stick_layout);
                if (edgeStickLayout == null) {
                    throw new IllegalArgumentException("no EdgeStickLayout");
                }
                goTopButton = mRootView2.findViewById(R.id.go_top_btn_view);
                if (goTopButton == null) {
                    throw new IllegalArgumentException("no EdgeStickView");
                }
                goTopButton.setOnClickListener(this);
                // Starts hidden; only scrollStateListener's scale-in shows it.
                goTopButton.setVisibility(View.GONE);
            }
            return mRootView2;
        }

        // Reached only when createRootView returned null: the list fills an EdgeStickLayout and
        // the button is pinned bottom-right, 13dp from the right and 23dp from the bottom.
        if ((flags & FLAG_GO_TOP_BUTTON_CLICK) == FLAG_GO_TOP_BUTTON_CLICK && getGoTopButton() != null) {
            // The go-top button is the child this layout lets the user drag.
            rootView = edgeStickLayout = new EdgeStickLayout(getContext()) {
                @Override
                protected View getDraggableView() {
                    return BaseListFragment.this.getGoTopButton();
                }
            };
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT);
            edgeStickLayout.addView(getRecyclerView(), lp);

            if ((flags & FLAG_GO_TOP_BUTTON_CLICK) == FLAG_GO_TOP_BUTTON_CLICK) {
                FrameLayout.LayoutParams lp2 = new FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.WRAP_CONTENT,
                        FrameLayout.LayoutParams.WRAP_CONTENT);
                lp2.gravity = Gravity.RIGHT | Gravity.BOTTOM;
                lp2.rightMargin = ScreenUtil.dp2px(13.0F);
                lp2.bottomMargin = ScreenUtil.dp2px(23.0F);
                getGoTopButton().setOnClickListener(this);
                getGoTopButton().setVisibility(View.GONE);
                edgeStickLayout.addView(getGoTopButton(), lp2);
            }
            return edgeStickLayout;
        }

        // Without a custom root, the go-top flag or a go-top button, the RecyclerView itself is the
        // content.
        return rootView = getRecyclerView();
    }

    @Override
    public void destroyView() {
        // Views tied to the old hierarchy are dropped so the next createContentView builds or
        // looks them up again.
        super.destroyView();
        rootView = null;
        recyclerView = null;
        layoutManager = null;

        placeholderView = null;
        emptyView2 = null;
        edgeStickLayout = null;
        goTopButton = null;
    }

    @CallSuper
    @Override
    public void initViews2(View contentView, Bundle savedInstanceState) {
        super.initViews2(contentView, savedInstanceState);

        // Fixed size and disabled nested scrolling are set on every new view, before the adapter
        // is attached.
        getRecyclerView().setHasFixedSize(true);
        getRecyclerView().setNestedScrollingEnabled(false);
        getRecyclerView().setLayoutManager(getLayoutManager());
        getRecyclerView().addItemDecoration(getItemDecoration());
        if (getItemAnimator() != null) {
            getRecyclerView().setItemAnimator(getItemAnimator());
        }
        // Turning off change animations keeps an updated item from cross-fading when its data
        // changes.
        if (getRecyclerView().getItemAnimator() instanceof DefaultItemAnimator) {
            ((DefaultItemAnimator) getRecyclerView().getItemAnimator()).setSupportsChangeAnimations(false);
        }

        // The type adapter is cached, so after a view is recreated the same items are wrapped
        // again.
        headerFooterAdapter = new HeaderAndFooterAdapter(getTypeAdapter());
        loadMoreAdapter = new LoadMoreAdapter(getRecyclerView(), headerFooterAdapter);
        loadMoreAdapter.setLoadMoreView(getEmptyView2());
        loadMoreAdapter.setOnLoadMoreListener(loadMoreForwarder);
        getRecyclerView().setAdapter(loadMoreAdapter);

        if ((flags & FLAG_GO_TOP_BUTTON_CLICK) == FLAG_GO_TOP_BUTTON_CLICK) {
            recyclerViewHelper = new RecyclerViewHelper(getRecyclerView(), loadMoreAdapter);
            recyclerViewHelper.setScrollStateListener(scrollStateListener);
        }
    }

    @Override
    public final ViewGroup getRootContainer() {
        // Overrides the base version, which returns the content FrameLayout; here it is the list's
        // own root, created at most once per view.
        if (rootView == null) {
            rootView = createRootView();
        }
        return rootView;
    }

}
