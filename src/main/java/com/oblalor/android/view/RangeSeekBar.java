/*
 * Draws a two-thumb range slider whose state lives in the thumb pixel positions leftThumbX and
 * rightThumbX. Touches and setStart/setEnd move those positions, and updateSelectedValues turns
 * them into selectedMin and selectedMax through pixelToValue, then reports the pair to the
 * listener. onDraw recomputes the line height from the view height and paints the selected segment
 * between the thumbs and the unselected ones outside. It then draws the thumbs, their marks and
 * the rounded values. Every position change is followed by postInvalidate so the next frame shows
 * it.
 */
package com.oblalor.android.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.Display;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

public class RangeSeekBar extends View {

    public interface OnRangeChangedListener {
        public void onRangeChanged(float min, float max);
    }

    private Paint bitmapPaint, linePaint, textPaint; // 画笔
    private Bitmap mark; // 游标上方文本显示背景
    private Bitmap leftThumbNormal, rightThumbNormal, leftThumbPressed, rightThumbPressed; // 游标默认和点击时的图片
    private Bitmap leftThumb, rightThumb; // 左右游标
    private int leftLimit, rightLimit; // seekbar 的左右两端所在的实际像素值
    private int leftThumbX, rightThumbX; // 左右游标中点所在的实际位置（像素值）
    private int lineY; // 直线的y坐标值。用来标识三条线段的高度
    private int normalColor; // 两游标外侧的线段颜色
    private int selectedColor; // 两游标内侧的线段颜色
    private int textOffset; // 文本上移动距离。单位dp
    private int textY; // 文本y坐标值。通过计算获取
    private int thumbHeight, thumbWidth; // 游标图片的高宽
    private int markHeight, markWidth; // mark图片长宽
    private int trackWidth; // 滑轨宽度（像素值）

    private boolean leftPressed = false; // 标识left游标是否被选中
    private boolean rightPressed = false;
    private OnRangeChangedListener rangeListener;
    /**
     * 最大绝对值
     */
    private float absoluteMax;

    /**
     * 最小绝对值
     */
    private float absoluteMin;
    private float selectedMin;
    private float selectedMax;

    protected RangeSeekBar() {
        super(null);
    }

    public void setStart(int start) {
        // Start is offset by absoluteMin before scaling, so it lines up with pixelToValue;
        // e.g. track 600, range 0 to 100, start 25 gives 150 + leftLimit.
        leftThumbX = (int) (trackWidth * (start - absoluteMin) / (absoluteMax - absoluteMin)) + leftLimit;
        selectedMin = start;
        // This overwrites selectedMin from the truncated pixel, so the value can drift. With track
        // 600, range 0 to 1000 and start 333, the pixel offset is 199 and the value is about
        // 331.7, shown as 332. The listener is called here too.
        updateSelectedValues();
        postInvalidate();
    }


    public void setEnd(int end) {
        // Mirrors setStart for the right thumb, with the same leftLimit origin.
        rightThumbX = (int) (trackWidth * (end - absoluteMin) / (absoluteMax - absoluteMin)) + leftLimit;
        selectedMax = end;
        updateSelectedValues();
        postInvalidate();
    }

    private Context context;
    private int paddingLeft, paddingRight, topPadding, bottomPadding; // 自定义参数，定义显示区域的偏移量（dp）

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = measureWidth(widthMeasureSpec);
        int height = measureHeight(heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    private int measureWidth(int measureSpec) {// 计算控件宽度
        int specMode = MeasureSpec.getMode(measureSpec);
        int specSize = MeasureSpec.getSize(measureSpec);
        int result = 0;
        if (specMode == MeasureSpec.EXACTLY) {
            result = specSize;
        } else {
            // Wraps to two thumbs plus side padding. thumbWidth is only set in onDraw, so before
            // the first draw this is just the padding.
            result = thumbWidth * 2 + paddingLeft + paddingRight;
            if (specMode == MeasureSpec.AT_MOST) {
                result = Math.min(result, specSize);
            }
        }
        return result;
    }

    private int measureHeight(int measureSpec) {
        int specMode = MeasureSpec.getMode(measureSpec);
        int specSize = MeasureSpec.getSize(measureSpec);
        int result = 0;
        if (specMode == MeasureSpec.EXACTLY) {
            // In EXACTLY mode the height is the given size.
            result = specSize;
        } else {
            // The wrapped height stacks the thumb, the top padding converted from dp, and the mark
            // above the thumb.
            result = thumbHeight + dpToPx(context, topPadding) + markHeight;
            if (specMode == MeasureSpec.AT_MOST) {
                result = Math.min(result, specSize);
            }
        }
        return result;
    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Thumb size is read from the right bitmap drawn in the previous frame, before the pressed
        // or normal bitmap is chosen below.
        thumbWidth = rightThumb.getWidth();
        thumbHeight = rightThumb.getHeight();
        // The line sits half a thumb above the bottom padding, so the thumbs are centred on it.
        // The value text sits half a mark plus textOffset above the line.
        lineY = getHeight() - dpToPx(context, bottomPadding) - leftThumb.getHeight() / 2;
        textY = lineY - markHeight / 2 - dpToPx(context, textOffset);
        linePaint.setColor(selectedColor);// 设置选中颜色
        canvas.drawLine(leftThumbX, lineY, rightThumbX, lineY, linePaint);// 画选中线段
        linePaint.setColor(normalColor);// 设置未选中颜色
        canvas.drawLine(leftLimit, lineY, leftThumbX, lineY, linePaint);// 画未选中线段
        canvas.drawLine(rightThumbX, lineY, rightLimit, lineY, linePaint);

        if (leftPressed) {
            leftThumb = leftThumbPressed;
        } else {
            leftThumb = leftThumbNormal;
        }

        if (rightPressed) {
            rightThumb = rightThumbPressed;
        } else {
            rightThumb = rightThumbNormal;
        }

        canvas.drawBitmap(leftThumb, leftThumbX - thumbWidth / 2, lineY - thumbHeight / 2, bitmapPaint); // 画左边的thumb
        canvas.drawBitmap(rightThumb, rightThumbX - thumbWidth / 2, lineY - thumbHeight / 2, bitmapPaint); // 画右边的thumb
        canvas.drawBitmap(mark, leftThumbX - markWidth / 2, lineY - markHeight - thumbHeight / 2, bitmapPaint); // 画左边的mark
        canvas.drawBitmap(mark, rightThumbX - markWidth / 2, lineY - markHeight - thumbHeight / 2, bitmapPaint); // 画右边的mark
        // Values print with no decimals, so 49.6 shows as 50, a further 5 dp above textY.
        canvas.drawText(String.format("%.0f", selectedMin), leftThumbX, textY - dpToPx(context, 5), textPaint);
        canvas.drawText(String.format("%.0f", selectedMax), rightThumbX, textY - dpToPx(context, 5), textPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The base handler runs first, but its result is ignored; this method decides consumption
        // itself.
        super.onTouchEvent(event);
        float x = event.getX();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // A down farther than one thumb height from the line returns false, so the rest of
                // that gesture is not delivered here.
                if (Math.abs(event.getY() - lineY) > thumbHeight) {
                    return false;
                }

                // One touch can grab both thumbs when each is within a thumb width of x. A down at
                // or left of leftLimit grabs the left thumb; one at or past the track end grabs
                // the right.
                if (Math.abs(x - leftThumbX) < thumbWidth || Math.abs(x) <= leftLimit) {
                    leftPressed = true;
                }
                if (Math.abs(x - rightThumbX) < thumbWidth || Math.abs(x) >= leftLimit + trackWidth) {
                    rightPressed = true;
                }
                // A tap on the track more than half a thumb left of the left thumb jumps that
                // thumb to the tap; the next check does the same on the right.
                if (x >= leftLimit && x <= leftThumbX - thumbWidth / 2) {
                    leftThumbX = Math.round(x);
                    updateSelectedValues();
                    postInvalidate();
                }
                if (x <= rightLimit && x >= rightThumbX + thumbWidth / 2) {
                    rightThumbX = Math.round(x);
                    updateSelectedValues();
                    postInvalidate();
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (leftPressed) {
                    // Keeps a minimum gap of trackWidth / 60 * 2 using integer division: a 600 px
                    // track gives 20 px, a 590 px track gives 18 px.
                    if (x >= leftLimit && x < rightThumbX - trackWidth / 60 * 2) {
                        leftThumbX = Math.round(x);
                        updateSelectedValues();
                        postInvalidate();
                    }
                    // Past the left end the thumb snaps to leftLimit instead of staying where the
                    // last move left it.
                    if (x < leftLimit) {
                        x = leftLimit;
                        leftThumbX = Math.round(x);
                        updateSelectedValues();
                        postInvalidate();
                    }
                }
                if (rightPressed) {
                    if (x > leftThumbX + trackWidth / 60 * 2 && x < rightLimit) {
                        rightThumbX = Math.round(x);
                        updateSelectedValues();
                        postInvalidate();
                    }
                    // Beyond the track end the right thumb snaps to leftLimit + trackWidth.
                    if (x > leftLimit + trackWidth) {
                        x = leftLimit + trackWidth;
                        rightThumbX = Math.round(x);
                        updateSelectedValues();
                        postInvalidate();
                    }
                }
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                // Releasing clears both flags, and the redraw switches back to the normal bitmaps.
                leftPressed = false;
                rightPressed = false;
                postInvalidate();
                break;
            default:
                break;
        }
        return true;
    }

    private float pixelToValue(float pixel) {
        // A linear map from track pixels to values. With leftLimit 40, track 600, range 0 to 100
        // and pixel 340, it gives 300 * 100 / 600 + 0 = 50.
        return ((pixel - leftLimit) * (absoluteMax - absoluteMin) / (trackWidth)) + absoluteMin;
    }

    private void updateSelectedValues() {
        // Both values are recomputed even when only one thumb moved, and the listener gets the
        // pair each time.
        selectedMin = pixelToValue(leftThumbX);
        selectedMax = pixelToValue(rightThumbX);
        if (rangeListener != null) {
            rangeListener.onRangeChanged(selectedMin, selectedMax);
        }
    }

    public int getScreenWidth() {// 得到屏幕宽度
        WindowManager windowSice = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        Display display = windowSice.getDefaultDisplay();
        return display.getWidth();
    }

    public static int dpToPx(Context context, float dp) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds to the nearest pixel: 5 dp at density 1.5 gives 7.5
        // + 0.5 = 8.
        return (int) (dp * scale + 0.5f);
    }

    public void setOnRangeChangedListener(OnRangeChangedListener listener) {
        rangeListener = listener;
    }
}
