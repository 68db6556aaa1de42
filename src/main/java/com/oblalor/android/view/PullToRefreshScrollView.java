/*
 * Plugs a vertical ScrollView into the pull-to-refresh base. createRefreshableView builds an inner
 * OverScrollView, which the base reaches as refreshableView, and isAtTop and isAtBottom tell the
 * base when a content edge is reached. The inner view passes every over-scroll to OverScrollHelper
 * along with its remaining scroll range. It also reports each scroll position to the optional
 * OnScrollListener and ignores touches while setScrollable(false) is in effect.
 */
package com.oblalor.android.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ScrollView;

import com.oblalor.android.haoche_c.R;
import com.oblalor.android.haoche_c.ui.main.MainActivity;

public class PullToRefreshScrollView extends PullToRefreshBase<ScrollView> {
    private OnScrollListener scrollListener;
    DisplayMetrics displayMetrics;
    int screenHeight;
    private boolean scrollable = true;// 是否能够滚动
    public boolean refreshing = false;

    public PullToRefreshScrollView(Context context) {
        super(context);
    }

    public PullToRefreshScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PullToRefreshScrollView(Context context, Mode mode) {
        super(context, mode);
    }

    public PullToRefreshScrollView(Context context, Mode mode, AnimationStyle animStyle) {
        super(context, mode, animStyle);
    }

    public void setOnScrollListener(OnScrollListener scrollListener) {// 设置控件的滚动监听
        this.scrollListener = scrollListener;
    }

    @Override
    public final Orientation getPullToRefreshScrollDirection() {
        return Orientation.VERTICAL;
    }

    @Override
    protected ScrollView createRefreshableView(Context context, AttributeSet attrs) {// 创建原始控件，并记录屏幕高度
        ScrollView scrollView = new OverScrollView(context, attrs);
        displayMetrics = new DisplayMetrics();
        // The context must be a MainActivity or this cast throws ClassCastException; it is used
        // only to read the default display's height into screenHeight.
        MainActivity mainActivity = (MainActivity) context;
        mainActivity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        screenHeight = displayMetrics.heightPixels;
        scrollView.setId(R.id.myScrollView);
        return scrollView;
    }

    @Override
    protected boolean isAtTop() {// 判断原始控件是否滚动到最顶端
        return refreshableView.getScrollY() == 0;
    }

    @Override
    protected boolean isAtBottom() {// 判断原始控件是否滚动到最底端
        View scrollViewChild = refreshableView.getChildAt(0);
        if (null != scrollViewChild)
            return refreshableView.getScrollY() >= (scrollViewChild.getHeight() - getHeight());
        return false;
    }

    /**
     * 控件滚动监听接口
     */
    public interface OnScrollListener {
        void onScroll(int scrollY);
    }

    /**
     * 滚动越界效果类
     */
    @TargetApi(9)
    final class OverScrollView extends ScrollView {

        public OverScrollView(Context context, AttributeSet attrs) {
            super(context, attrs);
        }

        @Override
        protected boolean overScrollBy(int deltaX, int deltaY, int scrollX, int scrollY, int scrollRangeX, int scrollRangeY, int maxOverScrollX, int maxOverScrollY, boolean isTouchEvent) {
            // The super result is returned unchanged, so the caller gets ScrollView's own
            // over-scroll answer whatever the helper does.
            boolean returnValue = super.overScrollBy(deltaX, deltaY, scrollX, scrollY, scrollRangeX, scrollRangeY, maxOverScrollX, maxOverScrollY, isTouchEvent);
            // 处理越界滚动
            OverScrollHelper.overScrollBy(PullToRefreshScrollView.this, deltaX, scrollX, deltaY, scrollY, computeOverScrollRange(), isTouchEvent);
            return returnValue;
        }

        //计算剩余可滚动范围
        private int computeOverScrollRange() {
            // Content height minus the inner space (height less top and bottom padding), floored
            // at 0. A child 1500 high in a 600-high view with 20 padding on each side gives 1500 -
            // 560 = 940; no child gives 0.
            final int contentHeight = getChildCount() > 0 ? Math.max(0, getChildAt(0).getHeight() - (getHeight() - getPaddingBottom() - getPaddingTop())) : 0;
            return contentHeight;
        }

        @Override
        protected void onScrollChanged(int l, int t, int oldl, int oldt) {
            super.onScrollChanged(l, t, oldl, oldt);
            // Requires the inner view's first child to be a ViewGroup, or this line throws on
            // every scroll.
            final View contentView = ((ViewGroup) refreshableView.getChildAt(0)).getChildAt(0);
            if (contentView instanceof WebView) {
            }
            if (null != scrollListener) {
                // 通知外部控件滚动了
                scrollListener.onScroll(getScrollY());
            }
        }

        @Override
        public boolean onTouchEvent(MotionEvent ev) {
            // Returning false leaves the event unconsumed, so drags do not scroll the inner view
            // while scrolling is switched off.
            if (scrollable) {
                return super.onTouchEvent(ev);
            } else {
                return false;
            }
        }
    }

    /**
     * 滚动到底部监听接口
     */
    public interface OnScrollBottomListener {
    }

    private OnScrollBottomListener scrollBottomListener;

    /**
     * 设置控件滚动到底部的监听
     *
     * @param sbListener
     */
    public void setScrollBottomListener(OnScrollBottomListener sbListener) {
        this.scrollBottomListener = sbListener;
    }

    public void setScrollable(boolean isScrollable) {
        this.scrollable = isScrollable;
    }
}
