/*
 * Wraps a TextView in a ScrollView and sizes itself to the text. Up to three lines, it takes the
 * text view's own height; beyond that, it fixes its height to exactly three lines and lets the
 * rest scroll. Each setText queues one height pass on the text view. That pass computes the
 * height, writes it into the layout params and scrolls back to the top.
 */
package com.torsavex.cylavik.bl.content.rtc.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import com.torsavex.cylavik.bl.content.rtc.R;

/**
 * 可滚动，支持自适应高度的控件
 * 高度设置逻辑，当前控件的最大高度为 三行 文字的高度  三行 文字的高度 = 3 * 文字的行高 - 文字的行间距
 */
public class RtcFoldingMessageView extends ScrollView {
    private TextView contentView;
    private static final String TAG = "RtcFoldingMessageView";

    /**
     * Scale and offset applied to the computed line gap; at 1.0 and 0 they leave it unchanged.
     */
    private float lineSpacingScale = 1.0F;
    private float extraPadding = 0.0F;


    public RtcFoldingMessageView(Context context) {
        super(context);
        initView(context);
    }

    public RtcFoldingMessageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public RtcFoldingMessageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void refreshHeight() {
        // Removing first folds several setText calls in a row into one height pass.
        contentView.removeCallbacks(adjustHeightTask);
        // Posting defers the pass so the text view can lay out the new text before its height and
        // line count are read.
        contentView.post(adjustHeightTask);
    }

    Runnable adjustHeightTask = new Runnable() {
        @Override
        public void run() {
            int contentHeight = contentView.getHeight();
            Log.d(TAG, "contentHeight = " + contentHeight);

            int mResult;

            int mMaxLine = 3;

            int lineCount = contentView.getLineCount();
            // At three lines or fewer, the text view's measured height, padding included, is used
            // as it is.
            if (lineCount <= mMaxLine) {
                mResult = contentHeight;
            } else {
                Paint.FontMetrics fontMetrics = contentView.getPaint().getFontMetrics();
                float lineSpacingExtra = contentView.getLineSpacingExtra();
                // The line gap is estimated from the font descent times the spacing multiplier
                // plus the extra spacing, not from the TextView's own line height.
                float lineBasicHeight = fontMetrics.descent * contentView.getLineSpacingMultiplier();
                // With ascent -30, descent 8, multiplier 1 and no extra spacing, lineSpacing is 8
                // and mLineHeight is 46. Four or more lines then give 3 × 46 − 8 = 130 px plus
                // vertical padding, which shows three full lines without the gap below the last
                // one.
                int lineSpacing = (int) ((lineBasicHeight + lineSpacingExtra) * lineSpacingScale + extraPadding);
                int mLineHeight = (int) (fontMetrics.descent - fontMetrics.ascent + lineSpacing); //每行文字的基本高度

                int paddingTop = contentView.getPaddingTop();
                int paddingBottom = contentView.getPaddingBottom();

                Log.d(TAG, "lineHeight"+" = " + mLineHeight + ", paint.getFontMetrics().descent =" + fontMetrics.descent +
                        ", paint.getFontMetrics().ascent=" + fontMetrics.ascent + ", paddingTop="
                        + paddingTop + ", paddingBottom=" + paddingBottom + ", lineSpacing=" + lineSpacing + ", mTextView.getLineHeight()" + contentView.getLineHeight());

                // 超出 {@mMaxLine} 最大行数的时候，控件高度为  三行文字的高度 = 3 * 文字的行高 - 文字的行间距
                mResult = mMaxLine * mLineHeight  - lineSpacing + paddingTop + paddingBottom;
            }
            setFixedHeight(mResult);
            // Going back to the top shows the first lines after every text change.
            scrollToTop();
         }
    };


    private void initView(Context context) {
        setVerticalScrollBarEnabled(false);
        LayoutInflater.from(context).inflate(R.layout.rtc_scrollable_textview, this);
        contentView = findViewById(R.id.tv_content);
        contentView.setTextColor(Color.WHITE);
    }

    private void scrollToTop() {
        smoothScrollTo(0, 0);
    }

    private void setFixedHeight(int height) {
        // Layout params must already exist, so the view has to be attached to a parent by the time
        // the height pass runs.
        ViewGroup.LayoutParams layoutParams = getLayoutParams();
        layoutParams.height = height;
        Log.d(TAG, "setFixedHeight = " + layoutParams.height);
        setLayoutParams(layoutParams);
    }

    /**
     * Setting text through this TextView directly skips the height pass; only the setText
     * overloads here resize the view.
     */
    public TextView getmTextView() {
        return contentView;
    }

    public void setText(String text) {
        contentView.setText(text);
        refreshHeight();

    }

    public void setText(SpannableString spannableString) {
        contentView.setText(spannableString);
        refreshHeight();
    }

    public void setText(SpannableStringBuilder spannableStringBuilder) {
        contentView.setText(spannableStringBuilder);
        refreshHeight();
    }


}
