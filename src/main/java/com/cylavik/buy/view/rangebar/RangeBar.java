/*
 * Lays out a horizontal track with one tick per option, places the two thumbs from leftIndex and
 * rightIndex, and turns touches into new indices. setTickCount must come before setThumbIndices,
 * because the indices are checked against tickCount; setCondition and setDisplayList only change
 * labels and never the tick count. Each draw recomputes the thumb positions from the indices and
 * the current width, so between events the indices and the thumbs' pressed flags are the state
 * that matters. Index changes reach OnRangeBarChangeListener from setThumbIndices and from
 * dragging; OnRangeBarTouchUpListener fires when a press ends.
 */
package com.cylavik.buy.view.rangebar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import com.cylavik.buy.model.Tag;

import java.util.List;

/**
 * Two-thumb range slider of the list filters (price, licence age, mileage): the thumbs snap to the
 * ticks of the condition values, the labels under the ticks come from the display list (falling
 * back to the condition values). Reports index changes while dragging and a touch-up when the drag
 * ends; the selected span between the thumbs is drawn by a ConnectingLine.
 */
public class RangeBar extends View {

    public interface OnRangeBarChangeListener {
        void onIndexChangeListener(RangeBar rangeBar, int leftThumbIndex, int rightThumbIndex);
    }

    public interface OnRangeBarTouchUpListener {
        void onTouchUp();
    }

    private static final int BAR_COLOR = 0xFFE5E5E5;
    private static final int LINE_COLOR = 0xFF22AC38;
    private static final int THUMB_COLOR = 0xFFFFFFFF;
    private static final int THUMB_PRESSED_COLOR = 0xFFF2F2F2;
    private static final int THUMB_STROKE_COLOR = 0xFFCCCCCC;
    private static final int LABEL_COLOR = 0xFF999999;
    private static final float THUMB_RADIUS_DP = 12;

    /**
     * Values the ticks stand for and the fallback labels, matched by index; never null, because
     * setCondition swaps null for an empty array.
     */
    private String[] condition = new String[0];
    private List<Tag> displayList;
    /**
     * Kept at 2 or more so tickX and nearestTick never divide by zero; with 5 ticks they sit at 0,
     * 1/4, 1/2, 3/4 and the whole track length.
     */
    private int tickCount = 2;
    /**
     * leftIndex never exceeds rightIndex and both stay within 0..tickCount-1; the two thumbs may
     * share a tick.
     */
    private int leftIndex = 0;
    private int rightIndex = 1;

    private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint labelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float thumbRadius;
    private final float barHeight;
    private final float labelGap;
    private final Thumb leftThumb;
    private final Thumb rightThumb;
    private final ConnectingLine connectingLine;

    private OnRangeBarChangeListener changeListener;
    private OnRangeBarTouchUpListener touchUpListener;

    public RangeBar(Context context) {
        this(context, null);
    }

    public RangeBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        thumbRadius = dp(THUMB_RADIUS_DP);
        barHeight = dp(3);
        labelGap = dp(8);
        barPaint.setColor(BAR_COLOR);
        barPaint.setStrokeWidth(barHeight);
        barPaint.setStrokeCap(Paint.Cap.ROUND);
        labelPaint.setColor(LABEL_COLOR);
        labelPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12,
                getResources().getDisplayMetrics()));
        labelPaint.setTextAlign(Paint.Align.CENTER);
        // Thumb converts the dp radius itself, matching thumbRadius; the y given here is replaced
        // on every draw, since padding and size can change after construction.
        leftThumb = new Thumb(context, barY(), THUMB_RADIUS_DP, THUMB_COLOR, THUMB_PRESSED_COLOR, THUMB_STROKE_COLOR);
        rightThumb = new Thumb(context, barY(), THUMB_RADIUS_DP, THUMB_COLOR, THUMB_PRESSED_COLOR, THUMB_STROKE_COLOR);
        connectingLine = new ConnectingLine(context, barY(), barHeight, LINE_COLOR);
    }

    private float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    /**
     * Only the labels change; the number of ticks stays as set by setTickCount.
     */
    public void setCondition(String[] condition) {
        this.condition = condition == null ? new String[0] : condition;
        invalidate();
    }

    public void setDisplayList(List<Tag> displayList) {
        this.displayList = displayList;
        invalidate();
    }

    /** Sets the number of ticks and puts the thumbs on the first and last tick. */
    public void setTickCount(int tickCount) {
        // A count below 2 is raised to 2, so 0 or 1 still gives one tick at each end. The listener
        // is not called here.
        this.tickCount = Math.max(2, tickCount);
        leftIndex = 0;
        rightIndex = this.tickCount - 1;
        invalidate();
    }

    /** Moves the thumbs to the given ticks; out-of-range or crossed indices are ignored. */
    public void setThumbIndices(int left, int right) {
        // With 5 ticks, (1, 3) is accepted, while (3, 1) or (0, 5) leaves the thumbs in place and
        // calls no listener. An accepted call notifies the listener even when the indices did not
        // change.
        if (left < 0 || right >= tickCount || left > right) {
            return;
        }
        leftIndex = left;
        rightIndex = right;
        invalidate();
        if (changeListener != null) {
            changeListener.onIndexChangeListener(this, leftIndex, rightIndex);
        }
    }

    public void setOnRangeBarChangeListener(OnRangeBarChangeListener listener) {
        this.changeListener = listener;
    }

    public void setOnRangeBarTouchUpListener(OnRangeBarTouchUpListener listener) {
        this.touchUpListener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // Height covers the thumb diameter, the label gap, one line of label text, padding and 4dp
        // more; the width is whatever the parent offers.
        int height = (int) (thumbRadius * 2 + labelGap + labelPaint.getTextSize() + getPaddingTop()
                + getPaddingBottom() + dp(4));
        setMeasuredDimension(width, resolveSize(height, heightMeasureSpec));
    }

    private float barLeft() {
        // The track is inset by one thumb radius on each side, so a thumb centred on the first or
        // last tick stays inside the view.
        return getPaddingLeft() + thumbRadius;
    }

    private float barRight() {
        return getWidth() - getPaddingRight() - thumbRadius;
    }

    private float barY() {
        return getPaddingTop() + thumbRadius;
    }

    private float tickX(int index) {
        // With no padding, a 300px width and a 36px radius, the track runs from 36 to 264; with 4
        // ticks, index 2 sits at 36 + 228 * 2 / 3 = 188.
        return barLeft() + (barRight() - barLeft()) * index / (tickCount - 1);
    }

    private int nearestTick(float x) {
        // The step is zero or negative when the view is narrower than two thumb radii, for example
        // before layout when the width is 0; every touch then maps to tick 0.
        float step = (barRight() - barLeft()) / (tickCount - 1);
        if (step <= 0) {
            return 0;
        }
        // Rounds to the nearest tick and then clamps, so touches beyond either end land on the
        // first or last tick. With a track from 36 to 264 and 4 ticks the step is 76, and x = 120
        // gives round(84 / 76) = 1.
        int index = Math.round((x - barLeft()) / step);
        return Math.max(0, Math.min(tickCount - 1, index));
    }

    private String labelAt(int index) {
        // The display list name is used first. A null list, a list too short, a null entry or a
        // null name falls back to condition, and a tick beyond both gets no label.
        if (displayList != null && index < displayList.size() && displayList.get(index) != null
                && displayList.get(index).mName != null) {
            return displayList.get(index).mName;
        }
        if (index < condition.length) {
            return condition[index];
        }
        return null;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float y = barY();
        canvas.drawLine(barLeft(), y, barRight(), y, barPaint);
        leftThumb.setY(y);
        rightThumb.setY(y);
        leftThumb.setX(tickX(leftIndex));
        rightThumb.setX(tickX(rightIndex));
        connectingLine.setLineY(y);
        // The span is drawn before the labels and the thumbs, and the thumbs are drawn last so
        // they cover the ends of the line and the track.
        connectingLine.draw(canvas, leftThumb, rightThumb);
        // Labels sit below the thumb's bottom edge plus the gap; the text size is added because
        // drawText takes the baseline y.
        float labelY = y + thumbRadius + labelGap + labelPaint.getTextSize();
        for (int i = 0; i < tickCount; i++) {
            String label = labelAt(i);
            if (label != null) {
                canvas.drawText(label, tickX(i), labelY, labelPaint);
            }
        }
        leftThumb.draw(canvas);
        rightThumb.draw(canvas);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A disabled bar consumes no touches, so they go to the parent.
        if (!isEnabled()) {
            return false;
        }
        float x = event.getX();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // The nearer thumb is taken; on a tie the one on the touched side.
                float toLeft = Math.abs(x - tickX(leftIndex));
                float toRight = Math.abs(x - tickX(rightIndex));
                // A tie happens when both thumbs share a tick or the touch is exactly midway
                // between them. A touch left of the left thumb's tick takes the left thumb,
                // otherwise the right one, so a drag from a shared tick can still widen the range
                // either way.
                if (toLeft == toRight) {
                    (x < tickX(leftIndex) ? leftThumb : rightThumb).press();
                } else {
                    (toLeft < toRight ? leftThumb : rightThumb).press();
                }
                if (getParent() != null) {
                    // Stops a scrolling parent from taking over the gesture while a thumb is
                    // dragged; this is undone on up or cancel.
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                // The thumb jumps to the tick nearest the touch at once, not only on the first
                // move.
                moveThumb(x);
                return true;
            case MotionEvent.ACTION_MOVE:
                moveThumb(x);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Up or cancel with no pressed thumb does nothing, so the touch-up listener fires
                // once per press. A cancel also snaps the thumb to the last x and fires onTouchUp.
                if (leftThumb.isPressed() || rightThumb.isPressed()) {
                    moveThumb(x);
                    leftThumb.release();
                    rightThumb.release();
                    invalidate();
                    if (getParent() != null) {
                        getParent().requestDisallowInterceptTouchEvent(false);
                    }
                    if (touchUpListener != null) {
                        touchUpListener.onTouchUp();
                    }
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    /**
     * Snaps x to a tick and moves only the pressed thumb, clamped so it cannot pass the other one.
     * With the right thumb on tick 2, dragging the left thumb to tick 4 leaves it on tick 2.
     */
    private void moveThumb(float x) {
        int tick = nearestTick(x);
        int newLeft = leftIndex;
        int newRight = rightIndex;
        if (leftThumb.isPressed()) {
            newLeft = Math.min(tick, rightIndex);
        } else if (rightThumb.isPressed()) {
            newRight = Math.max(tick, leftIndex);
        } else {
            return;
        }
        // The listener hears only real index changes; the redraw still runs in the else branch so
        // the pressed fill shows on a touch that moves nothing.
        if (newLeft != leftIndex || newRight != rightIndex) {
            leftIndex = newLeft;
            rightIndex = newRight;
            invalidate();
            if (changeListener != null) {
                changeListener.onIndexChangeListener(this, leftIndex, rightIndex);
            }
        } else {
            invalidate();
        }
    }
}
