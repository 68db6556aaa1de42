/*
 * Image view that catches any exception thrown while drawing and logs its message, so that frame
 * is skipped instead of the app crashing; otherwise it behaves as AppCompatImageView.
 */
package com.torsavex.cylavik.bls.common.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.util.Log;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * @DESC 修复绘制已回收图片等导致的崩溃: onDraw 的异常只记录日志，本帧不绘制
 */
public class FixImageView extends AppCompatImageView {

    public FixImageView(Context context) {
        super(context);
    }

    public FixImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FixImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        try {
            super.onDraw(canvas);
        } catch (Exception e) {
            // String.valueOf keeps a null message from reaching Log.e by logging the text null
            // instead.
            Log.e("FixImageView", String.valueOf(e.getMessage()));
        }
    }
}
