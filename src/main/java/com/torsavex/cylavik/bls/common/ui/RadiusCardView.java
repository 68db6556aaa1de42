/*
 * CardView that rounds each of its four corners with its own radius, read from XML attributes, by
 * clipping its canvas to a rounded path before drawing.
 */
package com.torsavex.cylavik.bls.common.ui;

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

public class RadiusCardView extends CardView {
    private float topLeftRadius;

    private float bottomRightRadius;

    private float topRightRadius;
    private float bottomLeftRadius;

    public RadiusCardView(Context context) {
        this(context, null);
    }

    public RadiusCardView(Context context, AttributeSet attrs) {
        this(context, attrs, R.attr.materialCardViewStyle);
    }

    public RadiusCardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Zeroing CardView's own uniform radius leaves the per-corner clip in onDraw as the only
        // rounding.
        setRadius(0.f);
        TypedArray a = context.obtainStyledAttributes(attrs,R.styleable.RadiusCardView);
        // Each corner radius defaults to 0, a square corner, when its attribute is absent.
        topLeftRadius = a.getDimension(R.styleable.RadiusCardView_round_corner_top_left,0);
        topRightRadius = a.getDimension(R.styleable.RadiusCardView_round_corner_top_right,0);
        bottomRightRadius = a.getDimension(R.styleable.RadiusCardView_round_corner_bottom_right,0);
        bottomLeftRadius = a.getDimension(R.styleable.RadiusCardView_round_corner_bottom_left,0);
        setBackground(new ColorDrawable());
    }

    private RectF getRectF() {
        Rect rect = new Rect();
        getDrawingRect(rect);
        return new RectF(rect);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Path clipPath = new Path();
        RectF rectF = getRectF();
        float radius[] = new float[8];
        // addRoundRect takes an x and y radius pair per corner in the order top-left, top-right,
        // bottom-right, bottom-left, so each pair repeats one value to give circular corners.
        radius[0] = radius[1] = topLeftRadius;
        radius[2] = radius[3] = topRightRadius;
        radius[4] = radius[5] = bottomRightRadius;
        radius[6] = radius[7] = bottomLeftRadius;
        clipPath.addRoundRect(rectF,radius, Path.Direction.CW);
        // The clip is set before super.onDraw so the card's own drawing is cut to the rounded
        // shape.
        canvas.clipPath(clipPath,Region.Op.INTERSECT);
        super.onDraw(canvas);
    }
}
