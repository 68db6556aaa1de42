/*
 * A loading view that inflates its layout into itself and keeps a reference to the loading image.
 */
package com.cylavik.home.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import com.cylavik.home.R;

/**
 * 加载中loadingview
 */

public class GzAssortmentLoadingView extends RelativeLayout {
    private ImageView loadingImage; // loadingimg
    private boolean isLoading = false;

    /**
     * The shorter constructors chain to the three-argument one, so initView runs once on every
     * creation path.
     */
    public GzAssortmentLoadingView(Context context) {
        this(context, null);
    }

    public GzAssortmentLoadingView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GzAssortmentLoadingView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        // With attachToRoot true, inflate returns this view as the root, so findViewById searches
        // the newly added children.
        View view = LayoutInflater.from(context).inflate(R.layout.view_layout_assortment_loading, this, true);
        if (view == null) {
            return;
        }
        loadingImage = view.findViewById(R.id.iv_loading);
    }


}
