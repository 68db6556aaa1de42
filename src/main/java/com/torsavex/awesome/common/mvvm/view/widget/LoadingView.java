/*
 * A FrameLayout loading indicator. show and showStyle both go through showMessage, filling in
 * LOADING_VIEW_STYLE_DEFAULT and an empty message. showMessage only makes the view visible, and
 * hide sets it to GONE.
 */
package com.torsavex.awesome.common.mvvm.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;

public class LoadingView extends FrameLayout {

    /**
     * 默认样式
     */
    public static final int LOADING_VIEW_STYLE_DEFAULT = 0;

    /**
     * 页面加载
     */
    public static final int LOADING_VIEW_STYLE_PAGE = 1;

    public LoadingView(Context context) {
        this(context, null);
    }

    public LoadingView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LoadingView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    public void show() {
        showStyle(LOADING_VIEW_STYLE_DEFAULT);
    }

    public void showStyle(int style) {
        showMessage(style, "");
    }

    /**
     * Overrides that render the style or message must call super, or the view stays hidden.
     */
    @CallSuper
    public void showMessage(int style, CharSequence msg) {
        setVisibility(View.VISIBLE);
    }

    public void hide() {
        setVisibility(View.GONE);
    }
}
