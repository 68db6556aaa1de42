/*
 * A FrameLayout for a loading state. Every show variant ends in showLoadingMessage, which in this
 * class only makes the view visible and ignores the state and text. hide and dismiss both set it
 * to GONE.
 */
package com.torsavex.galaxy.common.mvvm.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class LoadingView extends FrameLayout {

    public LoadingView(Context context) {
        this(context, null);
    }

    public LoadingView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LoadingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void showLoading() {
        showLoadingState(0);
    }

    public void showLoadingState(int state) {
        showLoadingMessage(state,"");
    }

    public void showLoadingMessage(int state, CharSequence text) {
        // Only visibility changes here, so the state and text passed in have no visible effect in
        // this class.
        setVisibility(VISIBLE);
    }

    public void show() {
        showLoading();
    }

    public void show(int state) {
        showLoadingState(state);
    }

    public void hide() {
        setVisibility(GONE);
    }

    /**
     * The same as hide.
     */
    public void dismiss() {
        hide();
    }

}
