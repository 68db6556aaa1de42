/*
 * Draws a vertical strip of index letters and reports which one a finger is over. setData reduces
 * a list of strings to their distinct first characters, in order of first appearance. onDraw gives
 * each letter an equal slice of the height and highlights the current one. dispatchTouchEvent maps
 * the touch position to a slice, notifying the listener and an optional TextView when the slice
 * changes, and clears the highlight on release.
 */
package com.torsavex.beetle.mp.etl.toolkit.terminal.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.torsavex.awesome.utils.android.ScreenUtil;
import com.torsavex.beetle.mp.etl.toolkit.terminal.R;

import java.util.ArrayList;

public class SideBar extends View {
    /**
     * Stays null until setData gets a non-empty list; while it is null or empty, the view draws
     * nothing and declines touches.
     */
    private char[] letters;

    private Paint paint = new Paint();

    private TextView textView;
    private OnTouchingLetterChangedListener listener;

    /**
     * Highlighted letter index shared by touch handling and drawing, -1 when none.
     */
    private int currentIndex = -1;

    private void setDataImpl(ArrayList<String> data){
        // A null or empty list leaves the previous letters in place.
        if (data != null && data.size() > 0) {
            StringBuilder letterStr = new StringBuilder();

            String tempStr = null;
            for(int i = 0;i < data.size();i++){
                tempStr = data.get(i);
                if(tempStr.length() > 1){
                    tempStr = tempStr.substring(0,1);
                }
                // Repeats are dropped, so Apple, Avocado and Bean give A and B.
                if (letterStr.indexOf(tempStr) < 0) {
                    letterStr.append(tempStr);
                }
            }

            letters = letterStr.toString().toCharArray();
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Returning false leaves the touch unconsumed when there is nothing to pick.
        if(letters == null || letters.length == 0){
            return false;
        }

        final int action = event.getAction();
        final float y = event.getY();
        final int oldChoose = currentIndex;
        final OnTouchingLetterChangedListener listener = SideBar.this.listener;
        // Example: y 55 in a 260 px view with 26 letters gives 5.5, truncated to index 5. Touches
        // above or below the view fall out of range and are ignored.
        final int touchedIndex = (int) (y / getHeight() * letters.length);

        switch (action) {
            case MotionEvent.ACTION_UP:
                setBackgroundDrawable(new ColorDrawable(0x00000000));
                currentIndex = -1;
                invalidate();
                if (textView != null) {
                    textView.setVisibility(View.INVISIBLE);
                }
                break;
            default:
                // Every action other than ACTION_UP shows the pressed background, but the listener
                // fires only when the index changes.
                setBackgroundResource(R.drawable.toolkit_sidebar_background);
                if (oldChoose != touchedIndex) {
                    if (touchedIndex >= 0 && touchedIndex < letters.length) {
                        if (listener != null) {
                            listener.onLetterChanged(String.valueOf(letters[touchedIndex]));
                        }
                        if (textView != null) {
                            textView.setText(String.valueOf(letters[touchedIndex]));
                            textView.setVisibility(View.VISIBLE);
                        }

                        currentIndex = touchedIndex;
                        invalidate();
                    }
                }
                break;
        }
        return true;
    }

    public void setData(ArrayList<String> data) {
        setDataImpl(data);
        requestLayout();
        invalidate();
    }

    /**
     * 为SideBar设置显示字母的TextView
     */
    public void setTextView(TextView textView) {
        this.textView = textView;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if(letters == null || letters.length == 0){
            return;
        }
        int height = getHeight() - getPaddingBottom();
        int width = getWidth();
        // Each letter's baseline sits at the bottom of its slot, measured over the height minus
        // bottom padding.
        int singleHeight = height / letters.length;

        for (int i = 0; i < letters.length; i++) {
            paint.setColor(Color.parseColor("#303741"));
            paint.setAntiAlias(true);
            paint.setTextSize(ScreenUtil.dp2px(10.0F));
            if (i == currentIndex) {
                paint.setColor(Color.parseColor("#19AC81"));
                paint.setFakeBoldText(true);
            }
            float xPos = width / 2 - paint.measureText(String.valueOf(letters[i])) / 2;
            float yPos = singleHeight * i + singleHeight;
            canvas.drawText(String.valueOf(letters[i]), xPos, yPos, paint);
            // Resetting after each letter stops the highlight colour and bold from carrying over,
            // which is why the paint is set up again in every iteration.
            paint.reset();
        }

    }

    public interface OnTouchingLetterChangedListener {
        void onLetterChanged(String letter);
    }

    public void setOnTouchingLetterChangedListener(
            OnTouchingLetterChangedListener listener) {
        this.listener = listener;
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
}
