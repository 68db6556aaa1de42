/*
 * Draws a vertical strip of single letters and turns touches on it into letter selections. setData
 * reduces the given strings to their distinct first characters in order. onDraw spaces those
 * letters evenly down the height and highlights the one at currentIndex. dispatchTouchEvent maps
 * the finger's y to an index, and whenever the finger enters a new letter it notifies the listener
 * and fills an optional preview TextView.
 */
package com.oblalor.android.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.torsavex.galaxy.common.base.Common;
import com.oblalor.android.haoche_c.R;
import com.oblalor.android.utils.DisplayUtil;

import java.util.ArrayList;

/**
 * 带有字母表的一个自定义边栏，通过触摸或者点击，将所在字母传回给调用者。
 */
public class SideBar extends View {

    /**
     * Index into letters of the highlighted letter, or -1 for none.
     */
    private int currentIndex = -1;

    private char[] letters;

    private Paint paint = new Paint();

    private TextView textView;

    private OnTouchingLetterChangedListener listener;

    public interface OnTouchingLetterChangedListener {
        void onTouchingLetterChanged(String s);
    }

    public SideBar(Context context) {
        super(context);
    }

    public SideBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SideBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (letters == null || letters.length == 0) {
            return;
        }
        // Each letter gets an equal slot, and letter i's baseline sits at the bottom of its slot.
        // For example, 260 px and 26 letters give 10 px slots, with letter i drawn at y = 10 * (i
        // + 1).
        int height = getHeight() - getPaddingBottom();
        int width = getWidth();
        int singleHeight = height / letters.length;
        for (int i = 0; i < letters.length; i++) {
            paint.setColor(Color.parseColor("#303741"));
            paint.setAntiAlias(true);
            paint.setTextSize(DisplayUtil.dip2px(Common.getInstance().getAppContext(), 10));
            if (i == currentIndex) {
                paint.setColor(Color.parseColor("#19AC81"));
                paint.setFakeBoldText(true);
            }
            float xPos = width / 2 - paint.measureText(String.valueOf(letters[i])) / 2;
            float yPos = singleHeight * i + singleHeight;
            canvas.drawText(String.valueOf(letters[i]), xPos, yPos, paint);
            // Reset clears the highlight colour and bold so they do not carry over to the next
            // letter, which is why colour, anti-aliasing and size are set again on each pass.
            paint.reset();
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (letters == null || letters.length == 0) {
            return false;
        }
        final int action = event.getAction();
        final float y = event.getY();
        final int oldPosition = currentIndex;
        final OnTouchingLetterChangedListener listener = this.listener;
        // Maps y proportionally onto the letters; for example, y = 55 on a 260 px view with 26
        // letters gives index 5. Results outside 0 to length-1 are ignored below.
        final int position = (int) (y / ((float) getHeight()) * letters.length);
        switch (action) {
            case MotionEvent.ACTION_UP:
                setBackgroundDrawable(new ColorDrawable(0x00000000));
                // On release the highlight is cleared so the next touch on any letter fires again.
                currentIndex = -1;
                invalidate();
                if (textView != null) {
                    textView.setVisibility(INVISIBLE);
                }
                break;
            default:
                setBackgroundResource(R.drawable.sidebar_background);
                // Down, move and every other non-up action land here. The listener and preview
                // update only when the finger crosses into a different letter, and an out-of-range
                // position leaves currentIndex unchanged.
                if (oldPosition != position) {
                    if (position < 0 || position >= letters.length) {
                        break;
                    }
                    if (listener != null) {
                        listener.onTouchingLetterChanged(String.valueOf(letters[position]));
                    }
                    if (textView != null) {
                        textView.setText(String.valueOf(letters[position]));
                        textView.setVisibility(VISIBLE);
                    }
                    currentIndex = position;
                    invalidate();
                }
                break;
        }
        // Returning true keeps this view receiving the rest of the gesture, including the up
        // event.
        return true;
    }

    public void setTextView(TextView textView) {
        this.textView = textView;
    }

    public void setData(ArrayList<String> list) {
        setDataImpl(list);
        requestLayout();
        invalidate();
    }

    private void setDataImpl(ArrayList<String> list) {
        // A null or empty list leaves the current letters as they were.
        if ((list == null) || (list.size() <= 0)) {
            return;
        }
        int listSize = list.size();
        String temp;
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < listSize; i++) {
            temp = list.get(i);
            if (temp.length() > 1) {
                temp = temp.substring(0, 1);
            }
            // Keeps first characters in first-seen order without duplicates; for example, Audi,
            // BMW, Benz gives AB. An empty string is never appended, because indexOf of an empty
            // string returns 0.
            if (sb.indexOf(temp) < 0) {
                sb.append(temp);
            }
        }
        letters = sb.toString().toCharArray();
    }

    public void setOnTouchingLetterChangedListener(OnTouchingLetterChangedListener listener) {
        this.listener = listener;
    }
}
