/*
 * Draws a card whose four corners can each have a different radius, read from layout attributes;
 * an attribute that is not set gives 0, a square corner. Drawing first clips the canvas to a
 * rounded-rectangle path built from those radii, and only then lets the card draw, so only what
 * falls inside the path shows.
 */
package com.torsavex.cylavik.bl.content.rtc.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Region;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;

import androidx.cardview.widget.CardView;

import com.torsavex.cylavik.bl.content.rtc.R;

/** 简单的卡键角度控件，只支持fillColor，无描边效果
 *
 */
public class RadiusCardView extends CardView {

    private float topLeftRadius;

    private float topRightRadius;

    private float bottomRightRadius;

    private float bottomLeftRadius;

    public RadiusCardView(Context context) {
        this(context, null);
    }

    public RadiusCardView(Context context, AttributeSet attrs) {
        this(context, attrs, R.attr.materialCardViewStyle);
    }

    public RadiusCardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The card's own uniform radius is set to zero so that only the per-corner clip shapes the
        // corners.
        setRadius(0);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.RadiusCardView);
        topLeftRadius = ta.getDimension(R.styleable.RadiusCardView_round_corner_top_left,0);
        topRightRadius = ta.getDimension(R.styleable.RadiusCardView_round_corner_top_right,0);
        bottomRightRadius = ta.getDimension(R.styleable.RadiusCardView_round_corner_bottom_right,0);
        bottomLeftRadius = ta.getDimension(R.styleable.RadiusCardView_round_corner_bottom_left,0);
        // Swaps the card background for an empty ColorDrawable, whose default color is
        // transparent.
        setBackground(new ColorDrawable());
    }

    private RectF getRectF() {
        Rect rect = new Rect();
        // getDrawingRect gives the visible area in the view's own coordinates, scroll offset
        // included.
        getDrawingRect(rect);
        return new RectF(rect);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Path path = new Path();
        RectF rect = getRectF();
        // addRoundRect takes x and y radius pairs clockwise from the top-left; each pair repeats
        // one value, so every corner is a circular arc.
        path.addRoundRect(rect, new float[]{topLeftRadius,topLeftRadius,
                topRightRadius,topRightRadius,
                bottomRightRadius,bottomRightRadius,
                bottomLeftRadius,bottomLeftRadius}, Path.Direction.CW);
        canvas.clipPath(path, Region.Op.INTERSECT);
        super.onDraw(canvas);
    }
}
