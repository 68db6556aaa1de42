package com.cylavik.home.widget.nested;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Feed list inside a {@link GZNestedRecyclerView}. It scrolls through the nested-scrolling chain
 * of RecyclerView, so the parent list can scroll first (until the feed is mounted at the top) and
 * take over again once this list is back at its top. Touches and scroll-state changes are
 * reported to the {@link OnScrollStateListener}.
 */
public class GZNestedChildRecyclerView extends RecyclerView {

    /**
     * Touch and scroll-state callbacks of the feed list; both do nothing unless overridden.
     */
    public interface OnScrollStateListener {
        default void onTouchEvent(@Nullable MotionEvent e) {
        }

        default void onStateChanged(int newState) {
        }
    }

    private OnScrollStateListener scrollStateListener;

    public GZNestedChildRecyclerView(@NonNull Context context) {
        this(context, null);
    }

    public GZNestedChildRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GZNestedChildRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setNestedScrollingEnabled(true);
    }

    public void setScrollStateListener(@Nullable OnScrollStateListener listener) {
        scrollStateListener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (scrollStateListener != null) {
            scrollStateListener.onTouchEvent(e);
        }
        return super.onTouchEvent(e);
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        if (scrollStateListener != null) {
            scrollStateListener.onStateChanged(state);
        }
    }
}
