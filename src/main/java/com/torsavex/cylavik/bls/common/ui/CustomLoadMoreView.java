/*
 * Builds a horizontal row in code that is as wide as its parent and 48dp tall, with a 16dp
 * progress spinner and a grey 12sp loading label centred together. Both constructors go through
 * init, so the row looks the same whether it is created in code or inflated with attributes.
 */
package com.torsavex.cylavik.bls.common.ui;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.torsavex.awesome.utils.android.ScreenUtil;

/**
 * 列表加载更多的底部视图: 居中的小菊花加一行提示文字
 */
public class CustomLoadMoreView extends LinearLayout {

    /**
     * Kept as a field so the label can still be reached after init.
     */
    private TextView tvLoading;

    public CustomLoadMoreView(Context context) {
        this(context, null);
    }

    public CustomLoadMoreView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        // The row sets its own params, so a parent that adds it without params keeps the 48dp
        // height.
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, ScreenUtil.dpToPx(48)));
        ProgressBar progressBar = new ProgressBar(context);
        int size = ScreenUtil.dpToPx(16);
        addView(progressBar, new LayoutParams(size, size));
        tvLoading = new TextView(context);
        tvLoading.setText("Loading...");
        tvLoading.setTextColor(Color.parseColor("#999999"));
        tvLoading.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f);
        LayoutParams textParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        textParams.leftMargin = ScreenUtil.dpToPx(8);
        addView(tvLoading, textParams);
    }
}
