/*
 * A FrameLayout for an empty-data state. show and hide change its visibility, and showEmpty and
 * showEmptyState lead into showEmptyMessage with state 0 and a default message. showEmptyMessage
 * does nothing in this class, and the getters for the icon, titles and retry button return null.
 */
package com.torsavex.galaxy.common.mvvm.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

public class EmptyView extends FrameLayout {

    public EmptyView(Context context) {
        this(context, null);
    }

    public EmptyView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EmptyView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void showEmpty() {
        showEmptyState(0);
    }

    public void showEmptyState(int state) {
        // The same default message is used for whatever state arrives this way.
        showEmptyMessage(state,"暂无数据");
    }

    public void showEmptyMessage(int state, String message) {

    }

    public void setRetryListener(OnClickListener listener) {

    }

    /**
     * Shows the empty state with the given message.
     */
    public void show(int state, String message) {
        // The message is applied before the view turns visible. show is the only method here that
        // sets VISIBLE, so showEmpty by itself leaves visibility unchanged.
        showEmptyMessage(state, message);
        setVisibility(VISIBLE);
    }

    public void hide() {
        setVisibility(GONE);
    }

    /**
     * Redraws the empty state as last shown; the page calls it when it comes back to the front.
     */
    public void refresh() {
        if (getVisibility() == VISIBLE) {
            invalidate();
        }
    }

    public ImageView getIcon() {
        return null;
    }

    public TextView getMainTitle() {
        return null;
    }

    public TextView getSubTitle() {
        return null;
    }

    public TextView getRetryButton() {
        return null;
    }
}
