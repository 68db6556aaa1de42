package com.cylavik.liveroom.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * Lets the live room content be dragged vertically, to pull the previous (down) or next (up) room
 * in. While dragging the content follows the finger and the listener gets the distance and the
 * direction; on release the listener gets the final distance. The content springs back when
 * rebound is on, or once {@link #needReset} was set.
 */
public class ReBoundLayout extends FrameLayout {
    /**
     * Direction reported for a pull down.
     */
    public static final int DIRECTION_DOWN = 4;
    /**
     * Direction reported for a pull up.
     */
    public static final int DIRECTION_UP = 8;
    private static final float DRAG_RATE = 0.5f;
    private static final long REBOUND_DURATION = 300L;

    /**
     * No dragging while true (e.g. while the room is loading).
     */
    public boolean locked;
    /**
     * The content springs back by itself on release.
     */
    public boolean reboundEnabled;
    /**
     * Set by the page when the pull led nowhere; the content springs back on release.
     */
    public boolean needReset;

    private final int touchSlop;
    private float downX;
    private float downY;
    private boolean dragging;
    private int distance;
    private int direction;
    private OnBounceDistanceChangeListener onBounceDistanceChangeListener;

    public ReBoundLayout(Context context) {
        this(context, null);
    }

    public ReBoundLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ReBoundLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setOnBounceDistanceChangeListener(OnBounceDistanceChangeListener listener) {
        this.onBounceDistanceChangeListener = listener;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (locked || getChildCount() == 0) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - downY;
                float dx = ev.getX() - downX;
                if (Math.abs(dy) > touchSlop && Math.abs(dy) > Math.abs(dx)) {
                    int dir = dy > 0 ? DIRECTION_DOWN : DIRECTION_UP;
                    // Only when the content itself cannot scroll further that way.
                    if (!getChildAt(0).canScrollVertically(dir == DIRECTION_DOWN ? -1 : 1)) {
                        dragging = true;
                        return true;
                    }
                }
                break;
            default:
                break;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (locked || getChildCount() == 0) {
            return super.onTouchEvent(event);
        }
        View content = getChildAt(0);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                float dy = (event.getY() - downY) * DRAG_RATE;
                if (!dragging && Math.abs(dy) * 2 <= touchSlop) {
                    return true;
                }
                dragging = true;
                direction = dy > 0 ? DIRECTION_DOWN : DIRECTION_UP;
                distance = (int) Math.abs(dy);
                content.setTranslationY(dy);
                if (onBounceDistanceChangeListener != null) {
                    onBounceDistanceChangeListener.onDistanceChange(distance, direction);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    dragging = false;
                    if (onBounceDistanceChangeListener != null) {
                        onBounceDistanceChangeListener.onFingerUp(distance, direction);
                    }
                    if (reboundEnabled || needReset) {
                        needReset = false;
                        content.animate().translationY(0).setDuration(REBOUND_DURATION);
                    }
                    distance = 0;
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
