/*
 * Draws a horizontal bar of five equal cells, colouring the first rating cells from levelColors
 * and the rest with emptyColor. setRating builds cellColors, onSizeChanged stores the size, and
 * onDraw paints one rectangle per cell. onDraw reads cellColors by index, so setRating has to run
 * before the first draw.
 */
package com.cylavik.mine.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class GradeView extends View {

    private int viewWidth;
    private int viewHeight;
    private Paint paint;
    private String[] levelColors = new String[]{"#FAD961", "#FCC04B", "#FDA141", "#FC813F", "#F8572D"};
    private String emptyColor = "#EFF2F6";
    private int cellWidth;
    private int cellOffset;
    private int levelCount = levelColors.length;
    private final List<String> cellColors = new ArrayList<>();

    public GradeView(Context context) {
        super(context);
        initPaint();
    }

    public GradeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaint();
    }

    public GradeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaint();
    }

    private void initPaint() {
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    }

    public void setRating(int rating) {
        // Does not call invalidate, so the new colours appear at the next redraw.
        cellColors.clear();
        for (int i = 0; i < levelCount; ++i) {
            // With rating 3, cells 0 to 2 get the first three level colours and cells 3 and 4 are
            // empty; rating 0 or less leaves all empty and 5 or more fills all.
            if (i + 1 <= rating) {
                cellColors.add(levelColors[i]);
            } else {
                cellColors.add(emptyColor);
            }
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        viewWidth = getWidth();
        viewHeight = getHeight();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Integer division: a width of 103 gives cells of 20, leaving the last 3 pixels unpainted.
        cellWidth = viewWidth / levelCount ;
        cellOffset = 0;
        for (int i = 0; i < levelCount; ++i) {
            paint.setColor(Color.parseColor(cellColors.get(i)));
            canvas.drawRect(cellOffset, 0, cellOffset + cellWidth, viewHeight, paint);
            cellOffset += cellWidth;
        }
    }
}
