/*
 * Shrinks the text size in one-pixel steps until the text fits the view's width inside its
 * padding, starting each time from the size the view had when it was built. The fit runs again on
 * every size change and text change. Measuring uses a separate Paint copied at construction, and
 * the chosen size is applied with setTextSize.
 */
package com.torsavex.cylavik.bls.common.ui;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

/**
 * 文字自动修改显示，以确保适应控件宽度
 */
public class AutoFitTextView extends AppCompatTextView {

    // 用于测量文本宽度的 Paint
    private Paint measurePaint;
    // 原始字体大小
    private float originalTextSize;

    public AutoFitTextView(@NonNull Context context) {
        this(context, null);
    }

    public AutoFitTextView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AutoFitTextView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaint();
    }

    private void initPaint() {
        measurePaint = new Paint();
        // A copy taken once, so typeface or style changes made to the view later are not seen when
        // measuring.
        measurePaint.set(getPaint());
        // Each fit starts from this constructor-time size, so a text size set later from outside
        // is replaced on the next fit.
        originalTextSize = getTextSize();
    }

    private void fitTextToWidth(CharSequence text, int width) {
        // The width check also covers onTextChanged calls made while the view is still being
        // constructed, when the width is 0 and measurePaint may not be set yet.
        if (TextUtils.isEmpty(text) || width <= 0) {
            return;
        }
        String content = text.toString();
        // 可用的内容宽度
        int availableWidth = width - getPaddingLeft() - getPaddingRight();
        // 从原始大小开始测量
        float currentSize = originalTextSize;
        // measurePaint keeps the size from the last fit, so it is reset to originalTextSize first.
        measurePaint.setTextSize(currentSize);
        float textWidth = measurePaint.measureText(content);

        // 逐步减小字体直到适应宽度
        while (textWidth > availableWidth && currentSize > 10f) {
            // Example: starting at 40 px with text measuring 250 px and 200 px available, the size
            // drops to 39, 38 and so on until the text measures at most 200 or the size reaches
            // 10; the last size tried is applied even if the text still overflows.
            currentSize -= 1f;
            measurePaint.setTextSize(currentSize);
            textWidth = measurePaint.measureText(content);
        }
        // The unit is pixels because originalTextSize comes from getTextSize, which returns
        // pixels.
        setTextSize(TypedValue.COMPLEX_UNIT_PX, currentSize);
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        fitTextToWidth(getText(), getWidth());
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        fitTextToWidth(text, getWidth());
    }
}
