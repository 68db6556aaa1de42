/*
 * Countdown renderer that puts each shown unit (day, hour, minute, second and optional
 * millisecond) in its own cell. A cell has an optional rounded border, an optional filled rounded
 * background and an optional divider across its middle, with the value centered and a suffix to
 * its right. initStyleAttr reads the look from attributes, initPaint builds paints from those
 * flags, measureTimeText grows the cell to fit the text, and getContentWidth fixes dayWidth.
 * onLayout turns all of these into cell rectangles and baselines, which onDraw only paints. Shown
 * flags, values, suffixes and text paints are inherited from BaseCountdown.
 */
package com.torsavex.cylavik.bls.common.ui.countdown;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;

import com.torsavex.awesome.utils.android.ScreenUtil;
import com.torsavex.cylavik.bls.common.ui.R;

/**
 * @desc 背景框
 */
class BackgroundCountdown extends BaseCountdown {

    /**
     * 天背景
     */
    private RectF dayRect;

    /**
     * Width of the day cell, set by getContentWidth: either the text width plus 8dp or bgSize.
     */
    private float dayWidth;

    /**
     * 时背景
     */
    private RectF hourRect;

    /**
     * 分背景
     */
    private RectF minuteRect;

    /**
     * 秒背景
     */
    private RectF secondRect;

    /**
     * 毫秒背景
     */
    private RectF millisecondRect;

    /**
     * Outer rectangles that include the border, created only when showBorder is set; the matching
     * inner rectangles are inset by borderSize.
     */
    private RectF dayBorderRect;

    private RectF hourBorderRect;

    private RectF minuteBorderRect;

    private RectF secondBorderRect;

    private RectF millisecondBorderRect;

    /**
     * 文本y轴坐标
     */
    private float textBaseline;

    /**
     * 分割线y轴坐标
     */
    private float dividerY;

    /**
     * 边框
     */
    private boolean showBorder;

    /**
     * 边框大小
     */
    private float borderSize;

    /**
     * 边框圆角大小
     */
    private float borderRadius;

    /**
     * 边框颜色
     */
    private int borderColor;

    /**
     * 显示时间背景
     */
    private boolean showBackground;

    /**
     * 显示时间背景分割线
     */
    private boolean showDivisionLine;

    /**
     * 时间背景分割线颜色
     */
    private int divisionLineColor;

    /**
     * 时间背景分割线大小
     */
    private float divisionLineSize;

    /**
     * 时间背景圆角大小
     */
    private float bgRadius;

    /**
     * 时间背景单元格大小
     */
    private float bgSize;

    /**
     * 时间背景颜色
     */
    private int bgColor;

    /**
     * 分割线画笔
     */
    private Paint dividerPaint;

    /**
     * The timeBgSize attribute as read, 0 when absent; measureTimeText uses it to decide whether
     * bgSize may be recomputed from the text.
     */
    private float baseSize;

    /**
     * 时间背景画笔
     */
    private Paint bgPaint;

    /**
     * 边框画笔
     */
    private Paint borderPaint;


    @Override
    public int getContentHeight() {
        // One cell square plus a border on both sides.
        return (int) (bgSize + borderSize * 2);
    }

    @Override
    public int getContentWidth() {
        // Each cell adds borderSize on both sides, just as layoutUnits does when it advances.
        float width = measureContentWidth(bgSize + borderSize * 2);
        if (isShowDay) {
            // 天
            if (isDayWidthByText) {
                Rect rect = new Rect();
                String dayStr = String.valueOf(mDay);
                timeTextPaint.getTextBounds(dayStr, 0, dayStr.length(), rect);
                // Day width follows its digits, e.g. a 20px value with dp2px(2f) at 6px gives 20 +
                // 24 = 44. layoutUnits and onDraw later read this field.
                dayWidth = rect.width() + ScreenUtil.dp2px(2f)*4;
            } else {
                dayWidth = bgSize;
            }
            width += dayWidth + borderSize * 2;
        }

        return (int) Math.ceil(width);
    }

    @Override
    protected void initPaint() {
        super.initPaint();

        // bgPaint is always created; the border and divider paints are made only when their
        // feature is on, and onDraw uses them only under the same flags.
        bgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        bgPaint.setStyle(Paint.Style.FILL);
        bgPaint.setColor(bgColor);

        if (showBorder) {
            // init border paint
            initBorderPaint();

        }

        if (showDivisionLine) {
            // divider paint
            initDividerPaint();
        }


    }

    @Override
    public void initStyleAttr(Context context, TypedArray ta) {
        // Must run before initPaint reads these flags; the TypedArray is recycled in finally, so
        // nothing may read it after this returns.
        super.initStyleAttr(context, ta);

        try {
            // 背景
            bgColor = ta.getColor(R.styleable.CountdownView_timeBgColor, Color.DKGRAY);
            bgRadius = ta.getDimension(R.styleable.CountdownView_timeBgRadius, 0);
            showDivisionLine = ta.getBoolean(R.styleable.CountdownView_isShowTimeBgDivisionLine, true);
            divisionLineColor = ta.getColor(R.styleable.CountdownView_timeBgDivisionLineColor, Color.parseColor("#30FFFFFF"));
            divisionLineSize = ta.getDimension(R.styleable.CountdownView_timeBgDivisionLineSize, ScreenUtil.dp2px(0.5f));
            // 0 means no fixed size, and measureTimeText then sizes the cell from the text.
            bgSize = ta.getDimension(R.styleable.CountdownView_timeBgSize, 0);
            baseSize = bgSize;
            // border
            borderSize = ta.getDimension(R.styleable.CountdownView_timeBgBorderSize, ScreenUtil.dp2px(1f));
            borderRadius = ta.getDimension(R.styleable.CountdownView_timeBgBorderRadius, 0);
            borderColor = ta.getColor(R.styleable.CountdownView_timeBgBorderColor, Color.BLACK);

            // With a border and no explicit timeBgColor the background is off, and the border is
            // then drawn as an outline.
            showBorder = ta.getBoolean(R.styleable.CountdownView_isShowTimeBgBorder, false);
            // 非显示边框时默认显示背景
            showBackground = ta.hasValue(R.styleable.CountdownView_timeBgColor) || !showBorder;
        } finally {
            ta.recycle();
        }
    }

    @Override
    protected void measureTimeText() {
        // bgSize is recomputed when no size was given or the given size is narrower than the text.
        super.measureTimeText();
        // 时间背景
        if (baseSize == 0 || bgSize < timeTextWidth) {
            // Text width plus 8dp, e.g. 30px with dp2px(2f) at 6px gives 54.
            bgSize = timeTextWidth + ScreenUtil.dp2px(2f)*4;
        }
    }

    @Override
    public void onDraw(Canvas canvas) {

        // ox advances by the same amounts as in layoutUnits, so suffix and divider x positions
        // line up with the rectangles laid out there.
        float ox = left;
        if (isShowDay) {
            // day
            if (showBorder) {
                // With a background, the border paint fills the outer rectangle and the background
                // covers the inner one, leaving a frame borderSize wide.
                canvas.drawRoundRect(dayBorderRect, borderRadius, borderRadius, borderPaint);
            }

            if (showBackground) {
                canvas.drawRoundRect(dayRect, bgRadius, bgRadius, bgPaint);
                if (showDivisionLine) {
                    // The divider spans the inner cell width, between the borders.
                    canvas.drawLine(ox + borderSize, dividerY, ox + dayWidth + borderSize, dividerY, dividerPaint);
                }
            }

            canvas.drawText(CountDownUtils.formatTime(mDay), dayRect.centerX(), textBaseline, timeTextPaint);
            // suffix
            if (suffixDayTextWidth > 0) {
                // The suffix starts after the cell and both borders, plus its left margin.
                canvas.drawText(suffixDay, ox + dayWidth + suffixDayLeftMargin + borderSize * 2, suffixDayBaseline, suffixTextPaint);
            }

            ox += dayWidth + suffixDayTextWidth + suffixDayLeftMargin + suffixDayRightMargin + borderSize * 2;
        }

        if (isShowHour) {
            // hour

            if (showBorder) {
                canvas.drawRoundRect(hourBorderRect, borderRadius, borderRadius, borderPaint);
            }

            if (showBackground) {
                canvas.drawRoundRect(hourRect, bgRadius, bgRadius, bgPaint);
                if (showDivisionLine) {
                    canvas.drawLine(ox + borderSize, dividerY, ox + bgSize + borderSize, dividerY, dividerPaint);
                }
            }

            canvas.drawText(CountDownUtils.formatTime(mHour), hourRect.centerX(), textBaseline, timeTextPaint);
            // suffix
            if (suffixHourTextWidth > 0) {
                canvas.drawText(suffixHour, ox + bgSize + suffixHourLeftMargin + borderSize * 2, suffixHourBaseline, suffixTextPaint);
            }

            ox += bgSize + suffixHourTextWidth + suffixHourLeftMargin + suffixHourRightMargin + borderSize * 2;
        }

        if (isShowMinute) {
            // minute
            if (showBorder) {
                canvas.drawRoundRect(minuteBorderRect, borderRadius, borderRadius, borderPaint);
            }

            if (showBackground) {
                canvas.drawRoundRect(minuteRect, bgRadius, bgRadius, bgPaint);
                if (showDivisionLine) {
                    canvas.drawLine(ox + borderSize, dividerY, ox + bgSize + borderSize, dividerY, dividerPaint);
                }
            }

            canvas.drawText(CountDownUtils.formatTime(mMinute), minuteRect.centerX(), textBaseline, timeTextPaint);
            // suffix
            if (suffixMinuteTextWidth > 0) {
                canvas.drawText(suffixMinute, ox + bgSize + suffixMinuteLeftMargin + borderSize * 2, suffixMinuteBaseline, suffixTextPaint);
            }

            ox += bgSize + suffixMinuteTextWidth + suffixMinuteLeftMargin + suffixMinuteRightMargin + borderSize * 2;
        }

        if (isShowSecond) {
            // second
            if (showBorder) {
                canvas.drawRoundRect(secondBorderRect, borderRadius, borderRadius, borderPaint);
            }

            if (showBackground) {
                canvas.drawRoundRect(secondRect, bgRadius, bgRadius, bgPaint);
                if (showDivisionLine) {
                    canvas.drawLine(ox + borderSize, dividerY, ox + bgSize + borderSize, dividerY, dividerPaint);
                }
            }

            canvas.drawText(CountDownUtils.formatTime(mSecond), secondRect.centerX(), textBaseline, timeTextPaint);
            // suffix
            if (suffixSecondTextWidth > 0) {
                canvas.drawText(suffixSecond, ox + bgSize + suffixSecondLeftMargin + borderSize * 2, suffixSecondBaseline, suffixTextPaint);
            }

            // Milliseconds are drawn only inside the second unit, so they also need isShowSecond.
            if (isShowMillisecond) {
                ox += bgSize + suffixSecondTextWidth + suffixSecondLeftMargin + suffixSecondRightMargin + borderSize * 2;
                // millisecond
                if (showBorder) {
                    canvas.drawRoundRect(millisecondBorderRect, borderRadius, borderRadius, borderPaint);
                }

                if (showBackground) {
                    canvas.drawRoundRect(millisecondRect, bgRadius, bgRadius, bgPaint);
                    if (showDivisionLine) {
                        canvas.drawLine(ox + borderSize, dividerY, ox + bgSize + borderSize, dividerY, dividerPaint);
                    }
                }

                canvas.drawText(CountDownUtils.formatMillisecond(mMillisecond), millisecondRect.centerX(), textBaseline, timeTextPaint);
                // suffix
                if (suffixMillisecondTextWidth > 0) {
                    canvas.drawText(suffixMillisecond, ox + bgSize + suffixMillisecondLeftMargin + borderSize * 2, suffixMillisecondBaseline, suffixTextPaint);
                }
            }
        }

    }

    @Override
    public void onLayout(View ts, int l, int t, int r, int b) {
        // Suffix baselines are computed in the same call as the vertical offset. The horizontal
        // start is (l - r) / 2 when left and right padding match, otherwise the left padding.
        float oy = computeTextOffset(t, ts.getPaddingTop(), ts.getPaddingBottom(), b);

        // ts horizontal offset
        left = (ts.getPaddingLeft() == ts.getPaddingRight()) ? (l - r) / 2 : ts.getPaddingLeft();

        layoutUnits(oy);
    }

    /**
     * compute text vertical offset in draw area
     */
    private float computeTextOffset(int mHeight, int paddingTop, int paddingBottom, int mMeasuredHeight) {
        // The difference is halved in integer arithmetic before widening, so an odd difference
        // loses the half pixel. It is used only when top and bottom padding match; otherwise the
        // top padding is the offset.
        float centerOffset = (mHeight - mMeasuredHeight) / 2;
        float oy = (paddingTop == paddingBottom) ? centerOffset : paddingTop;
        if (isShowDay && suffixDayTextWidth > 0) {
            suffixDayBaseline = measureTextOffset(suffixDay, oy);
        }

        if (isShowHour && suffixHourTextWidth > 0) {
            suffixHourBaseline = measureTextOffset(suffixHour, oy);
        }

        if (isShowMinute && suffixMinuteTextWidth > 0) {
            suffixMinuteBaseline = measureTextOffset(suffixMinute, oy);
        }

        if (suffixSecondTextWidth > 0) {
            suffixSecondBaseline = measureTextOffset(suffixSecond, oy);
        }

        if (isShowMillisecond && suffixMillisecondTextWidth > 0) {
            suffixMillisecondBaseline = measureTextOffset(suffixMillisecond, oy);
        }

        return oy;
    }

    /**
     * measure text vertical offset
     */
    private float measureTextOffset(String text, float baseOffset) {

        // Adds a baseline shift chosen by suffixGravity. 0 puts the text top at the cell top, and
        // 2 puts the text bottom at the bottom of the bordered cell. 1 or any other value adds
        // half the cell, half the text height and one border.
        Rect rect = new Rect();
        suffixTextPaint.getTextBounds(text, 0, text.length(), rect);

        switch (suffixGravity) {
            // rect.top is negative for glyphs above the baseline, so subtracting it lowers the
            // baseline by the text's height above it.
            case 0:
                // top
                baseOffset += 0 - rect.top;
                break;
            case 1:
                // center
                baseOffset += bgSize - bgSize / 2 + rect.height() / 2 + borderSize;
                break;
            case 2:
                // bottom
                baseOffset += bgSize - rect.bottom + borderSize * 2;
                break;
            default:
                baseOffset += bgSize - bgSize / 2 + rect.height() / 2 + borderSize;
                break;
        }

        return baseOffset;
    }

    /**
     * layout units
     *
     * @param oy top offset
     */
    private void layoutUnits(float oy) {

        // Builds each shown unit's rectangles left to right from left and oy; cells without a
        // border are bgSize (or dayWidth by bgSize) rectangles. flag makes textBaseline and
        // dividerY come from the first shown unit among hour, minute and second, or from the day
        // when it is shown alone. All cells share the same top and height.
        float ox = left;
        boolean flag = true;
        if (isShowDay) {
            if (showBorder) {
                dayBorderRect = new RectF(ox, oy, ox + dayWidth + borderSize * 2, oy + bgSize + borderSize * 2);
                dayRect = new RectF(ox + borderSize, oy + borderSize, ox + dayWidth + borderSize, oy + bgSize + borderSize);
            } else {
                dayRect = new RectF(ox, oy, ox + dayWidth, oy + bgSize);
            }

            // The advance always includes borderSize * 2, even without a border, matching
            // getContentWidth.
            ox += dayWidth + suffixDayTextWidth + suffixDayLeftMargin + suffixDayRightMargin + borderSize * 2;
            if (!isShowHour && !isShowMinute && !isShowSecond) {
                flag = false;
                updateTextPositions(dayRect);
            }
        }

        if (isShowHour) {
            if (showBorder) {
                hourBorderRect = new RectF(ox, oy, ox + bgSize + borderSize * 2, oy + bgSize + borderSize * 2);
                hourRect = new RectF(ox + borderSize, oy + borderSize, ox + bgSize + borderSize, oy + bgSize + borderSize);
            } else {
                hourRect = new RectF(ox, oy, ox + bgSize, oy + bgSize);
            }

            ox += bgSize + suffixHourTextWidth + suffixHourLeftMargin + suffixHourRightMargin + borderSize * 2;
            if (flag) {
                flag = false;
                updateTextPositions(hourRect);
            }
        }

        if (isShowMinute) {
            if (showBorder) {
                minuteBorderRect = new RectF(ox, oy, ox + bgSize + borderSize * 2, oy + bgSize + borderSize * 2);
                minuteRect = new RectF(ox + borderSize, oy + borderSize, ox + bgSize + borderSize, oy + bgSize + borderSize);
            } else {
                minuteRect = new RectF(ox, oy, ox + bgSize, oy + bgSize);
            }

            ox += bgSize + suffixMinuteTextWidth + suffixMinuteLeftMargin + suffixMinuteRightMargin + borderSize * 2;
            if (flag) {
                flag = false;
                updateTextPositions(minuteRect);
            }
        }

        if (isShowSecond) {
            if (showBorder) {
                secondBorderRect = new RectF(ox, oy, ox + bgSize + borderSize * 2, oy + bgSize + borderSize * 2);
                secondRect = new RectF(ox + borderSize, oy + borderSize, ox + bgSize + borderSize, oy + bgSize + borderSize);
            } else {
                secondRect = new RectF(ox, oy, ox + bgSize, oy + bgSize);
            }

            ox += bgSize + suffixSecondTextWidth + suffixSecondLeftMargin + suffixSecondRightMargin + borderSize * 2;
            // The millisecond cell follows the second's suffix and is laid out only when seconds
            // are shown.
            if (isShowMillisecond) {
                if (showBorder) {
                    millisecondBorderRect = new RectF(ox, oy, ox + bgSize + borderSize * 2, oy + bgSize + borderSize * 2);
                    millisecondRect = new RectF(ox + borderSize, oy + borderSize, ox + bgSize + borderSize, oy + bgSize + borderSize);
                } else {
                    millisecondRect = new RectF(ox, oy, ox + bgSize, oy + bgSize);
                }
            }

            if (flag) {
                updateTextPositions(secondRect);
            }
        }
    }

    /**
     * update text baseline
     */
    private void updateTextPositions(RectF rectF) {
        // Centers the font's top-to-bottom box in the rectangle, then subtracts
        // timeTextBaselineOffset; e.g. top 0, bottom 60, fm.top -40 and fm.bottom 10 give (60 -
        // 50) / 2 + 40 = 45. The divider sits below center by the full line size when that equals
        // the 0.5dp default, and by half of it otherwise.
        Paint.FontMetrics fontMetrics = timeTextPaint.getFontMetrics();
        textBaseline = (rectF.bottom - rectF.top - fontMetrics.bottom + fontMetrics.top) / 2 - fontMetrics.top + rectF.top - timeTextBaselineOffset;
        dividerY = rectF.centerY() + ((divisionLineSize == ScreenUtil.dp2px(0.5f)) ? divisionLineSize : divisionLineSize / 2);
    }

    /**
     * init divider painter
     */
    private void initDividerPaint() {
        // Created once; later initPaint calls keep the first paint with its color and width.
        if (dividerPaint != null) {
            return;
        }
        dividerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        dividerPaint.setColor(divisionLineColor);
        dividerPaint.setStrokeWidth(divisionLineSize);
    }

    /**
     * init border painter
     */
    private void initBorderPaint() {
        if (borderPaint != null) {
            return;
        }

        borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        borderPaint.setColor(borderColor);
        // The border is an outline only when there is no background; otherwise it stays filled,
        // and the background drawn over it leaves the frame.
        if (!showBackground) {
            borderPaint.setStrokeWidth(borderSize);
            borderPaint.setStyle(Paint.Style.STROKE);
        }
    }
}
