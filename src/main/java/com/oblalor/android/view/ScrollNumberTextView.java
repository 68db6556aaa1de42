/*
 * Animates the digits of the view's text like an odometer: each digit scrolls upward through a
 * column of ten values until its own value reaches the baseline. startScroll reads the text,
 * builds per-digit state and starts a handler loop that runs every 17 ms, moves every column up by
 * its speed and redraws. drawDigits detects when each column lands and stops the loop once all
 * have landed. After the first frame the normal TextView drawing is skipped, so only the scrolling
 * digits show, and the text must contain only digits.
 */
package com.oblalor.android.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Handler;
import android.util.AttributeSet;
import android.widget.TextView;

import java.util.ArrayList;

public class ScrollNumberTextView extends TextView {
    private int[] finishedFlags; 		// 0->未完成 1->抵达终点 2->绘制完成
    private int[] scrollSpeeds; 		// 滚动速度
    private int[] currentOffsets; 	    // 当前滚动偏移
    private int viewHeight; 			// TextView测量高度
    private int digitHeight; 			// 每个数字的高度
    private int digitCount = 0; 		// 数字个数

    private String text;
    private ArrayList<Integer> digits; 	// 滚动数字
    private float[] charWidths; 		// 文字的宽度
    private Handler handler;
    private boolean firstDraw = true;
    /**
     * Checked by the runnable so that a tick already running after a stop does not post another.
     */
    private boolean scrolling = true;

    private Paint textPaint;

    private final Runnable scrollRunnable = new Runnable() {
        @Override
        public void run() {
            // Reposts before moving, so the loop keeps a fixed 17 ms period until scrolling is
            // cleared.
            if(scrolling) {
                handler.postDelayed(this, 17);
                for (int i = 0; i < digitCount; i++) {
                    currentOffsets[i] -= scrollSpeeds[i];
                }
                invalidate();
            }
        }
    };

    public ScrollNumberTextView(Context context) {
        this(context, null);
    }

    public ScrollNumberTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ScrollNumberTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        textPaint = getPaint();
        handler = new Handler();
    }

    /**
     * Every array is sized to the current text. Speeds rise by one pixel per tick for each later
     * digit (15, 16, 17 and so on), and since every column travels the same distance, later digits
     * land sooner.
     */
    public void resetState() {
        text = getText().toString();
        currentOffsets = new int[text.length()];
        finishedFlags = new int[text.length()];
        scrollSpeeds = new int[text.length()];
        charWidths = new float[text.length()];
        for (int i = 0; i < text.length(); i++) {
            scrollSpeeds[i] = 15 + i;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (firstDraw) {
            firstDraw = false;
            super.onDraw(canvas);

            Paint.FontMetricsInt fontMetricsInt = textPaint.getFontMetricsInt();
            viewHeight = getMeasuredHeight();
            // Baseline y that centres one line of text vertically; the landed digit is drawn here,
            // and each row of a column sits one such step lower.
            digitHeight = (viewHeight - fontMetricsInt.bottom + fontMetricsInt.top) / 2 - fontMetricsInt.top;

            invalidate();
        }
        drawDigits(canvas);
    }

    private void drawDigits(Canvas canvas) {
        for (int i = 0; i < digitCount; i++) {
            // Row j shows the digit minus (9 - j), wrapped to 0-9, at y = digitHeight*j + offset.
            // Row 9 therefore holds the digit itself and lands when its y reaches digitHeight,
            // which is when the offset has fallen to -8 * digitHeight.
            for (int j = 0; j < 10; j++) {
                if (j == 9) {
                    // A landed column is reset to 1 every frame and bumped to 2 when drawn, so
                    // while column i is checked the finished columns count 2 and it counts 1; a
                    // sum of 2n - 1 means all n have landed. Example: with 3 digits and two
                    // already landed, 2 + 2 + 1 = 5.
                    if (digitHeight * j + currentOffsets[i] <= digitHeight) {
                        scrollSpeeds[i] = 0;
                        finishedFlags[i] = 1;
                        int sum = 0;
                        for (int k = 0; k < digitCount; k++) {
                            sum += finishedFlags[k];
                        }
                        if (sum == digitCount * 2 - 1) { // 全部完成滚动
                            stopScroll();
                            invalidate();
                        }
                    }
                }
                // Only unfinished columns draw the moving rows; a landed column draws just its
                // final digit at the baseline.
                if (finishedFlags[i] == 0) { // 滚动
                    drawDigitText(canvas, ""+wrapDigit(digits.get(i), 10 - j - 1), getCharOffsetX(i), (digitHeight * j + currentOffsets[i]));
                } else if (finishedFlags[i] == 1){
                    finishedFlags[i] = finishedFlags[i] + 1;
                    drawDigitText(canvas, ""+ String.valueOf(digits.get(i)), getCharOffsetX(i), digitHeight);
                }
            }
        }
    }

    // 转化超出范围的数字
    // digit 原始数字
    // alteration 转变值
    private int wrapDigit(int digit, int alteration) {
        // Subtracts the alteration modulo 10 and wraps values below zero, so digit 3 with
        // alteration 5 gives 8.
        if (alteration == 0) {
            return digit;
        }
        int temp = digit - alteration % 10;
        if (temp < 0) {
            temp += 10;
        }
        return temp;
    }

    /**
     * The text must be set before this call; the arrays, digitCount and digits all come from that
     * same text.
     */
    public void startScroll() {
        resetState();
        digitCount = text.length();
        // parseDigits also fills charWidths, which getCharOffsetX needs.
        digits = parseDigits(text);
        handler.postDelayed(scrollRunnable, 17);
        scrolling = true;
    }

    // 分割单个数字
    private ArrayList<Integer> parseDigits(String text) {
        ArrayList<Integer> digits = new ArrayList<Integer>();
        int i = 0;
        String temp;
        while(i < text.length()) {
            temp = text.substring(i, i+1);
            charWidths[i] = textPaint.measureText(temp);
            i++;
            // Integer.parseInt throws NumberFormatException on any character that is not a digit.
            digits.add(Integer.parseInt(temp));
        }
        return digits;
    }

    // 获取文字的偏移量
    private float getCharOffsetX(int charIndex) {
        // Accumulates into an int, so each width's fraction is dropped as it is added.
        int offset = 0;
        for (int i = 0; i < charIndex; i++) {
            offset += charWidths[i];
        }
        return offset;
    }

    // 停止滚动
    public void stopScroll() {
        // Clears the flag and removes any pending tick.
        scrolling = false;
        handler.removeCallbacks(scrollRunnable);
    }

    private void drawDigitText(Canvas canvas, String digitStr, float x, float y) {
        // Skips rows more than one view height above the view or two heights below it.
        if (y < -1 * viewHeight || y > 2 * viewHeight) {
            return;
        }
        canvas.drawText(digitStr, x, y, textPaint);
    }
}
