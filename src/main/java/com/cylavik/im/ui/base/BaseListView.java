/*
 * List view that, together with an IScrollable resolved from its context, holds back item
 * refreshes while a fling runs. Each constructor installs an internal scroll listener, and
 * setOnScrollListener only stores the caller's listener, which the internal one forwards every
 * callback to. When a fling ends the list posts refreshRunnable, which walks the view tree of each
 * child row and calls refresh on every IRefresh view, such as BaseAvatarImageView.
 */
package com.cylavik.im.ui.base;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ListView;

import com.cylavik.im.ui.base.iscroll.IRefresh;
import com.cylavik.im.ui.base.iscroll.IScrollable;
import com.cylavik.im.ui.base.iscroll.IScrollableHelper;

/**
 * BaseListView
 */
public class BaseListView extends ListView {

    private Runnable refreshRunnable = new Runnable() { // 触发列表项的刷新
        @Override
        public void run() {
            // getChildCount covers only the rows currently laid out in the list, not every item in
            // the adapter.
            int childCount = getChildCount();
            for (int i = 0; i < childCount; i++) {
                refreshViewTree(BaseListView.this.getChildAt(i));
            }
        }

        private void refreshViewTree(View view) {
            if (view == null) {
                return;
            }

            // A view that is both IRefresh and a ViewGroup refreshes itself first and then has its
            // descendants refreshed.
            if (view instanceof IRefresh) {
                ((IRefresh) view).refresh();
            }

            if (view instanceof ViewGroup) {
                ViewGroup vp = (ViewGroup) view;
                final int childCount = vp.getChildCount();
                for (int i = 0; i < childCount; i++) {
                    refreshViewTree(vp.getChildAt(i));
                }
            }


        }
    };

    private AbsListView.OnScrollListener userScrollListener;

    private IScrollable scrollable;

    public BaseListView(Context context) {
        super(context);
        initScrollListener();
    }

    public BaseListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initScrollListener();
    }

    public BaseListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initScrollListener();
    }

    /**
     * Register a callback to be invoked when this list is scroll.
     * 覆盖父类实现：保存外部监听器，由内部监听器转发回调
     *
     * @param l The callback that will run
     */
    @Override
    public void setOnScrollListener(AbsListView.OnScrollListener l) {
        // Does not call super, so the internal listener set in initScrollListener stays installed;
        // passing null just stops forwarding.
        userScrollListener = l;
    }

    /**
     * 初始化内部OnScrollListener，惯性滑动时标记滚动状态，停止后刷新列表项
     */
    public void initScrollListener() {
        super.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // Resolved lazily on the first state change and then cached; if it resolves to
                // null it is looked up again on the next change.
                if (scrollable == null) {
                    scrollable = IScrollableHelper.asScrollable(getContext());
                }
                if (scrollable != null) {
                    // Cancel any pending refresh and set the shared flag, which stays true until
                    // the fling ends.
                    if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_FLING) { // 手指放开之后的惯性滑动开始，此时 后面可能减速、加速，尽量不中断滚动，故不触发刷新
                        removeCallbacks(refreshRunnable);
                        scrollable.setIsScroll(true);
                    } else if (scrollable.isScroll()) { // 减速、加速、手指刚开始触屏，此时需要终止滚动，并触发刷新
                        scrollable.setIsScroll(false);
                        // Removing the callback before posting keeps at most one refresh pending.
                        removeCallbacks(refreshRunnable);
                        BaseListView.this.postDelayed(refreshRunnable, 100);
                    }
                }

                if (userScrollListener != null) {
                    userScrollListener.onScrollStateChanged(view, scrollState);
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem,
                                 int visibleItemCount, int totalItemCount) {
                if (userScrollListener != null) {
                    userScrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
                }
            }
        });
    }
}
