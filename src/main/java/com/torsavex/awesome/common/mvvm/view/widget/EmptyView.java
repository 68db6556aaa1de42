/*
 * A FrameLayout placeholder for the empty, no-network, retry and error states named by the
 * EMPTY_VIEW_STYLE_* codes. In this class showTips and setRetryListener have empty bodies and the
 * four getters return null. Only hide changes anything: it makes the view GONE.
 */
package com.torsavex.awesome.common.mvvm.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

public class EmptyView extends FrameLayout {

    /**
     * Default tip text; nothing in this class reads it.
     */
    public static final String ERROR_TIPS = "暂无数据";

    /**
     * 默认样式
     */
    public static final int EMPTY_VIEW_STYLE_DEFAULT = 0;
    /**
     * 无数据
     */
    public static final int EMPTY_VIEW_STYLE_NO_DATA = 1;
    /**
     * 无网络
     */
    public static final int EMPTY_VIEW_STYLE_NO_NETWORK = 2;
    /**
     * 重新加载
     */
    public static final int EMPTY_VIEW_STYLE_TRY_AGAIN = 3;

    /**
     * 错误
     */
    public static final int EMPTY_VIEW_STYLE_ERROR = 4;

    public EmptyView(Context context) {
        this(context, null);
    }

    public EmptyView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EmptyView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * style is meant to be one of the EMPTY_VIEW_STYLE_* codes. This body does nothing unless a
     * subclass overrides it.
     */
    public void showTips(int style, String tips) {

    }

    public void setRetryListener(OnClickListener retryListener) {
    }



    /**
     * GONE rather than INVISIBLE, so the view takes no space in its parent.
     */
    public void hide() {
        setVisibility(View.GONE);
    }

    public TextView getRetryButton() {
        return null;
    }

    public TextView getMainTitle() {
        return null;
    }

    public TextView getSubTitle(){
       return null;
    }

    public ImageView getIcon() {
        return null;
    }
}
