/*
 * Draws a row of equal-width colored blocks, one per entry of starColors, as a rating bar.
 * setRating fills starColorList with one color per block, onSizeChanged records the view size, and
 * onDraw paints the blocks left to right from those two pieces of state. setRating must be called
 * before the first draw.
 */
package com.cylavik.mine.collection.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * 评价/评分视图
 **/
public class GradeView extends View {
    private Paint paint;

    private int viewWidth;

    private int viewHeight;

    private String[] starColors = new String[]{"#FAD961", "#FCC04B", "#FDA141", "#FC813F", "#F8572D"};
    private String emptyStarColor = "#EFF2F6";
    private int cellWidth;
    private int starCount = starColors.length;

    private final List<String> starColorList = new ArrayList<>();

    private int drawOffset;

    public GradeView(Context context) {
        super(context);
        initPaint();
    }

    public GradeView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initPaint();
    }

    public GradeView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaint();
    }

    private void initPaint() {
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    }

    /**
     * 所给分数代表需要填充的星星个数
     */
    public void setRating(int rating) {
        // A rating of 3 gives the first three colors from starColors followed by two empty colors;
        // zero or less leaves every block empty, and 5 or more fills them all.
        starColorList.clear();
        for (int i = 0; i < starCount; i++) {
            if (i + 1 <= rating) {
                starColorList.add(starColors[i]);
            } else
                starColorList.add(emptyStarColor);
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
        // This is integer division: a 103-pixel width gives five 20-pixel blocks and leaves 3
        // pixels unpainted on the right.
        cellWidth = viewWidth / starCount;
        drawOffset = 0;
        for (int i = 0; i < starCount; i++) {
            paint.setColor(Color.parseColor(starColorList.get(i)));
            canvas.drawRect(drawOffset, 0, drawOffset + cellWidth, viewHeight, paint);
            drawOffset += cellWidth;
        }
    }
}
