package com.cylavik.home.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

/**
 * An image view that takes the height it is given and sizes its width from the drawable's aspect
 * ratio, so a tag icon keeps its proportions at any row height. Without a drawable (or with one
 * that has no intrinsic size) it measures like a plain image view.
 */
public class FullHeightAutoWidthImageView extends AppCompatImageView {

    public FullHeightAutoWidthImageView(Context context) {
        super(context);
    }

    public FullHeightAutoWidthImageView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public FullHeightAutoWidthImageView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Drawable drawable = getDrawable();
        int height = MeasureSpec.getSize(heightMeasureSpec);
        if (drawable == null || height <= 0
                || drawable.getIntrinsicWidth() <= 0 || drawable.getIntrinsicHeight() <= 0) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        int width = height * drawable.getIntrinsicWidth() / drawable.getIntrinsicHeight();
        setMeasuredDimension(width, height);
    }
}
