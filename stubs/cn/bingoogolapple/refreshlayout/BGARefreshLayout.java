// Stand-in for BGARefreshLayout-Android (not served by Maven Central): a vertical container with a
// pull-down header (from its BGARefreshViewHolder) above one content view. Pulling the content
// down past the header height and letting go asks the delegate to refresh; reaching the end of
// the content asks it to load more, with the holder's footer shown meanwhile.
// endRefreshing / endLoadingMore put the header / footer away again.
package cn.bingoogolapple.refreshlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;

public class BGARefreshLayout extends LinearLayout {
    private BGARefreshLayoutDelegate mDelegate;
    private BGARefreshViewHolder mRefreshViewHolder;
    private boolean mIsShowLoadingMoreView = true;
    private View mHeaderView;
    private View mFooterView;
    private View mContentView;
    private int mHeaderHeight;
    private final int mTouchSlop;
    private float mDownY;
    private float mLastY;
    private boolean mDragging;
    private boolean mRefreshing;
    private boolean mLoadingMore;

    public BGARefreshLayout(Context context) {
        this(context, null);
    }

    public BGARefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setDelegate(BGARefreshLayoutDelegate delegate) {
        mDelegate = delegate;
    }

    public void setIsShowLoadingMoreView(boolean isShowLoadingMoreView) {
        mIsShowLoadingMoreView = isShowLoadingMoreView;
    }

    public void setRefreshViewHolder(BGARefreshViewHolder refreshViewHolder) {
        mRefreshViewHolder = refreshViewHolder;
        if (mHeaderView != null) {
            removeView(mHeaderView);
        }
        mHeaderView = refreshViewHolder.getRefreshHeaderView();
        if (mHeaderView != null) {
            mHeaderView.measure(0, 0);
            mHeaderHeight = mHeaderView.getMeasuredHeight();
            addView(mHeaderView, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            setHeaderPadding(-mHeaderHeight);
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) != mHeaderView) {
                mContentView = getChildAt(i);
                break;
            }
        }
    }

    private void setHeaderPadding(int top) {
        if (mHeaderView != null) {
            mHeaderView.setPadding(mHeaderView.getPaddingLeft(), top, mHeaderView.getPaddingRight(), mHeaderView.getPaddingBottom());
        }
    }

    private boolean contentAtTop() {
        return mContentView == null || !mContentView.canScrollVertically(-1);
    }

    private boolean contentAtBottom() {
        return mContentView != null && !mContentView.canScrollVertically(1);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (mRefreshing || mHeaderView == null) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = mLastY = ev.getY();
                mDragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - mDownY;
                if (dy > mTouchSlop && contentAtTop()) {
                    mDragging = true;
                    mLastY = ev.getY();
                } else if (dy < -mTouchSlop && contentAtBottom()) {
                    // Loading more starts here only from an upward drag with the content already
                    // at its end, not when a fling or scroll reaches the end as in the library.
                    beginLoadingMore();
                }
                break;
            default:
                break;
        }
        return mDragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!mDragging) {
            return super.onTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                int pulled = (int) ((ev.getY() - mDownY) / 2);
                int top = Math.max(-mHeaderHeight, pulled - mHeaderHeight);
                setHeaderPadding(top);
                float scale = mHeaderHeight == 0 ? 1f : Math.min(1f, Math.max(0f, pulled / (float) mHeaderHeight));
                mRefreshViewHolder.handleScale(scale, pulled);
                if (top >= 0) {
                    mRefreshViewHolder.changeToReleaseRefresh();
                } else {
                    mRefreshViewHolder.changeToPullDown();
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mDragging = false;
                if (mHeaderView.getPaddingTop() >= 0) {
                    mRefreshing = true;
                    // The header jumps into place by padding alone, here and on cancel or
                    // endRefreshing; the library animates it there and back.
                    setHeaderPadding(0);
                    mRefreshViewHolder.changeToRefreshing();
                    if (mDelegate != null) {
                        mDelegate.onBGARefreshLayoutBeginRefreshing(this);
                    }
                } else {
                    setHeaderPadding(-mHeaderHeight);
                    mRefreshViewHolder.changeToIdle();
                }
                return true;
            default:
                return true;
        }
    }

    private void beginLoadingMore() {
        if (mLoadingMore || mDelegate == null || mRefreshViewHolder == null) {
            return;
        }
        mLoadingMore = true;
        if (!mDelegate.onBGARefreshLayoutBeginLoadingMore(this)) {
            mLoadingMore = false;
            return;
        }
        if (mIsShowLoadingMoreView && mFooterView == null) {
            mFooterView = mRefreshViewHolder.getLoadMoreFooterView();
            if (mFooterView != null) {
                addView(mFooterView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            }
        }
        if (mFooterView != null) {
            mFooterView.setVisibility(VISIBLE);
        }
    }

    public void endRefreshing() {
        if (mRefreshing) {
            mRefreshing = false;
            mRefreshViewHolder.onEndRefreshing();
            setHeaderPadding(-mHeaderHeight);
            mRefreshViewHolder.changeToIdle();
        }
    }

    public void endLoadingMore() {
        mLoadingMore = false;
        if (mFooterView != null) {
            mFooterView.setVisibility(GONE);
        }
    }

    /**
     * b() / d(): the shortened names com.torsavex MessageListActivity uses where its twins in
     * tech.cylavik.com.message_center call endRefreshing() / endLoadingMore() (after a refresh, after
     * a next page).
     */
    public void b() {
        endRefreshing();
    }

    public void d() {
        endLoadingMore();
    }

    public interface BGARefreshLayoutDelegate {
        void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout);

        boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout);
    }
}
