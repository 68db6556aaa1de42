package com.torsavex.cylavik.bls.common.ui.countdown;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.View;

import com.torsavex.awesome.utils.android.ScreenUtil;

/**
 * A countdown drawn as plain text: day, hour, minute, second and millisecond units, each followed
 * by its suffix. Holds the measuring state that subclasses (BackgroundCountdown) lay their cells
 * out with. Call initStyleAttr, then initialize, then setTimes; the owning view calls
 * getContentWidth/getContentHeight to measure, onLayout and onDraw.
 */
class BaseCountdown {

    private static final String DEFAULT_SUFFIX = ":";
    private static final float DEFAULT_SUFFIX_MARGIN_DP = 3;

    public int mDay, mHour, mMinute, mSecond, mMillisecond;

    public boolean isShowDay, isShowHour, isShowMinute, isShowSecond, isShowMillisecond;

    /**
     * When set, the day cell is as wide as its digits instead of one cell.
     */
    public boolean isDayWidthByText;

    protected Context mContext;

    protected Paint timeTextPaint;

    protected Paint suffixTextPaint;

    protected float timeTextSize;

    protected int timeTextColor;

    protected float timeTextWidth;

    protected float timeTextHeight;

    protected float timeTextBaseline;

    /**
     * Moves the time text baseline up by this much.
     */
    protected float timeTextBaselineOffset;

    protected float suffixTextSize;

    protected int suffixTextColor;

    /**
     * 0 top, 1 center, 2 bottom.
     */
    protected int suffixGravity = 1;

    protected String suffix = DEFAULT_SUFFIX;

    protected String suffixDay, suffixHour, suffixMinute, suffixSecond, suffixMillisecond;

    protected float suffixDayTextWidth, suffixHourTextWidth, suffixMinuteTextWidth,
            suffixSecondTextWidth, suffixMillisecondTextWidth;

    protected float suffixDayLeftMargin, suffixDayRightMargin, suffixHourLeftMargin,
            suffixHourRightMargin, suffixMinuteLeftMargin, suffixMinuteRightMargin,
            suffixSecondLeftMargin, suffixSecondRightMargin, suffixMillisecondLeftMargin,
            suffixMillisecondRightMargin;

    protected float suffixDayBaseline, suffixHourBaseline, suffixMinuteBaseline,
            suffixSecondBaseline, suffixMillisecondBaseline;

    /**
     * x of the first unit, set in onLayout.
     */
    protected float left;

    /**
     * Reads the defaults: hour, minute and second shown, 12sp black text, ":" between units. The
     * caller recycles nothing here; subclasses read their own attributes from ta afterwards.
     */
    public void initStyleAttr(Context context, TypedArray ta) {
        mContext = context;
        isShowHour = true;
        isShowMinute = true;
        isShowSecond = true;
        timeTextSize = context.getResources().getDisplayMetrics().scaledDensity * 12;
        timeTextColor = Color.BLACK;
        suffixTextSize = timeTextSize;
        suffixTextColor = Color.BLACK;
    }

    /**
     * Builds the paints and measures the texts; run after initStyleAttr.
     */
    public void initialize() {
        initSuffix();
        initPaint();
        initSuffixMargin();
        measureTimeText();
        measureSuffixText();
    }

    protected void initPaint() {
        timeTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        timeTextPaint.setColor(timeTextColor);
        timeTextPaint.setTextAlign(Paint.Align.CENTER);
        timeTextPaint.setTextSize(timeTextSize);

        suffixTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        suffixTextPaint.setColor(suffixTextColor);
        suffixTextPaint.setTextSize(suffixTextSize);
    }

    /**
     * Width and height of two digits of the time text.
     */
    protected void measureTimeText() {
        Rect rect = new Rect();
        timeTextPaint.getTextBounds("00", 0, 2, rect);
        timeTextWidth = rect.width();
        timeTextHeight = rect.height();
        timeTextBaseline = rect.bottom;
    }

    /**
     * Width of everything but the day cell, with each other shown cell cellWidth wide.
     */
    protected float measureContentWidth(float cellWidth) {
        float width = 0;
        if (isShowDay) {
            width += suffixDayTextWidth + suffixDayLeftMargin + suffixDayRightMargin;
        }
        if (isShowHour) {
            width += cellWidth + suffixHourTextWidth + suffixHourLeftMargin + suffixHourRightMargin;
        }
        if (isShowMinute) {
            width += cellWidth + suffixMinuteTextWidth + suffixMinuteLeftMargin + suffixMinuteRightMargin;
        }
        if (isShowSecond) {
            width += cellWidth + suffixSecondTextWidth + suffixSecondLeftMargin + suffixSecondRightMargin;
            if (isShowMillisecond) {
                width += cellWidth + suffixMillisecondTextWidth + suffixMillisecondLeftMargin + suffixMillisecondRightMargin;
            }
        }
        return width;
    }

    public int getContentWidth() {
        float width = measureContentWidth(timeTextWidth);
        if (isShowDay) {
            width += timeTextPaint.measureText(CountDownUtils.formatTime(mDay));
        }
        return (int) Math.ceil(width);
    }

    public int getContentHeight() {
        return (int) timeTextHeight;
    }

    /**
     * l: view width, t: view height, r: content width, b: content height.
     */
    public void onLayout(View ts, int l, int t, int r, int b) {
        left = (ts.getPaddingLeft() == ts.getPaddingRight()) ? (l - r) / 2 : ts.getPaddingLeft();
        float top = (ts.getPaddingTop() == ts.getPaddingBottom()) ? (t - b) / 2 : ts.getPaddingTop();
        float baseline = top + timeTextHeight - timeTextBaseline - timeTextBaselineOffset;
        suffixDayBaseline = suffixHourBaseline = suffixMinuteBaseline = suffixSecondBaseline =
                suffixMillisecondBaseline = baseline;
    }

    public void onDraw(Canvas canvas) {
        float ox = left;
        float baseline = suffixSecondBaseline;
        if (isShowDay) {
            String day = CountDownUtils.formatTime(mDay);
            float dayWidth = timeTextPaint.measureText(day);
            canvas.drawText(day, ox + dayWidth / 2, baseline, timeTextPaint);
            ox = drawSuffix(canvas, suffixDay, ox + dayWidth, suffixDayLeftMargin, suffixDayRightMargin, suffixDayTextWidth, suffixDayBaseline);
        }
        if (isShowHour) {
            canvas.drawText(CountDownUtils.formatTime(mHour), ox + timeTextWidth / 2, baseline, timeTextPaint);
            ox = drawSuffix(canvas, suffixHour, ox + timeTextWidth, suffixHourLeftMargin, suffixHourRightMargin, suffixHourTextWidth, suffixHourBaseline);
        }
        if (isShowMinute) {
            canvas.drawText(CountDownUtils.formatTime(mMinute), ox + timeTextWidth / 2, baseline, timeTextPaint);
            ox = drawSuffix(canvas, suffixMinute, ox + timeTextWidth, suffixMinuteLeftMargin, suffixMinuteRightMargin, suffixMinuteTextWidth, suffixMinuteBaseline);
        }
        if (isShowSecond) {
            canvas.drawText(CountDownUtils.formatTime(mSecond), ox + timeTextWidth / 2, baseline, timeTextPaint);
            ox = drawSuffix(canvas, suffixSecond, ox + timeTextWidth, suffixSecondLeftMargin, suffixSecondRightMargin, suffixSecondTextWidth, suffixSecondBaseline);
            if (isShowMillisecond) {
                canvas.drawText(CountDownUtils.formatMillisecond(mMillisecond), ox + timeTextWidth / 2, baseline, timeTextPaint);
                drawSuffix(canvas, suffixMillisecond, ox + timeTextWidth, suffixMillisecondLeftMargin, suffixMillisecondRightMargin, suffixMillisecondTextWidth, suffixMillisecondBaseline);
            }
        }
    }

    private float drawSuffix(Canvas canvas, String text, float x, float leftMargin, float rightMargin, float width, float baseline) {
        if (width > 0) {
            canvas.drawText(text, x + leftMargin, baseline, suffixTextPaint);
        }
        return x + leftMargin + width + rightMargin;
    }

    /**
     * Sets the shown values; returns true when the content width may have changed (the day's
     * digit count changed while the day is shown).
     */
    public boolean setTimes(int day, int hour, int minute, int second, int millisecond) {
        boolean widthChanged = isShowDay && String.valueOf(day).length() != String.valueOf(mDay).length();
        mDay = day;
        mHour = hour;
        mMinute = minute;
        mSecond = second;
        mMillisecond = millisecond;
        return widthChanged;
    }

    /**
     * Every unit but the last shown one gets the common suffix; a unit's own suffix wins.
     */
    private void initSuffix() {
        boolean millisecondLast = isShowSecond && isShowMillisecond;
        if (TextUtils.isEmpty(suffixDay) && isShowDay && (isShowHour || isShowMinute || isShowSecond)) {
            suffixDay = suffix;
        }
        if (TextUtils.isEmpty(suffixHour) && isShowHour && (isShowMinute || isShowSecond)) {
            suffixHour = suffix;
        }
        if (TextUtils.isEmpty(suffixMinute) && isShowMinute && isShowSecond) {
            suffixMinute = suffix;
        }
        if (TextUtils.isEmpty(suffixSecond) && millisecondLast) {
            suffixSecond = suffix;
        }
    }

    private void initSuffixMargin() {
        float margin = ScreenUtil.dp2px(DEFAULT_SUFFIX_MARGIN_DP);
        if (!TextUtils.isEmpty(suffixDay)) {
            suffixDayLeftMargin = suffixDayRightMargin = margin;
        }
        if (!TextUtils.isEmpty(suffixHour)) {
            suffixHourLeftMargin = suffixHourRightMargin = margin;
        }
        if (!TextUtils.isEmpty(suffixMinute)) {
            suffixMinuteLeftMargin = suffixMinuteRightMargin = margin;
        }
        if (!TextUtils.isEmpty(suffixSecond)) {
            suffixSecondLeftMargin = suffixSecondRightMargin = margin;
        }
        if (!TextUtils.isEmpty(suffixMillisecond)) {
            suffixMillisecondLeftMargin = suffixMillisecondRightMargin = margin;
        }
    }

    private void measureSuffixText() {
        suffixDayTextWidth = measureSuffix(suffixDay);
        suffixHourTextWidth = measureSuffix(suffixHour);
        suffixMinuteTextWidth = measureSuffix(suffixMinute);
        suffixSecondTextWidth = measureSuffix(suffixSecond);
        suffixMillisecondTextWidth = measureSuffix(suffixMillisecond);
    }

    private float measureSuffix(String text) {
        return TextUtils.isEmpty(text) ? 0 : suffixTextPaint.measureText(text);
    }
}
