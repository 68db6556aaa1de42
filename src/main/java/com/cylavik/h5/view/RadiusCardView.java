/*
 * Draws a CardView whose four corners can each have their own radius, read in the constructor from
 * the round_corner_* XML attributes and defaulting to 0. The card's built-in radius is zeroed, and
 * each onDraw clips the canvas to a rounded rectangle built from the stored radii before the card
 * draws itself.
 */
package com.cylavik.h5.view;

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

import com.cylavik.h5.R;

public class RadiusCardView extends CardView {
    private float bottomLeft;
    private float bottomRight;
    private float topLeft;
    private float topRight;

    public RadiusCardView(Context context) {
        this(context, null);
    }

    public RadiusCardView(Context context, AttributeSet attrs) {
        this(context, attrs, R.attr.materialCardViewStyle);
    }

    public RadiusCardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Zeroes the card's uniform radius so that only the per-corner clip shapes the corners.
        setRadius(0);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.RadiusCardView);
        this.topLeft = typedArray.getDimension(R.styleable.RadiusCardView_round_corner_top_left, 0.0f);
        this.topRight = typedArray.getDimension(R.styleable.RadiusCardView_round_corner_top_right, 0.0f);
        this.bottomLeft = typedArray.getDimension(R.styleable.RadiusCardView_round_corner_bottom_left, 0.0f);
        this.bottomRight = typedArray.getDimension(R.styleable.RadiusCardView_round_corner_bottom_right, 0.0f);
        // A non-null background, here a transparent ColorDrawable, lets this view group draw, so
        // onDraw and its clip actually run.
        setBackground(new ColorDrawable());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Path path = new Path();
        RectF rectF = getRectF();
        // addRoundRect takes x,y radius pairs in the order top-left, top-right, bottom-right,
        // bottom-left, so each corner gets a circular arc; topLeft 12 becomes the pair 12,12.
        float[] fArr = {this.topLeft, this.topLeft, this.topRight, this.topRight, this.bottomRight, this.bottomRight, this.bottomLeft, this.bottomLeft};
        path.addRoundRect(rectF, fArr, Path.Direction.CW);
        canvas.clipPath(path, Region.Op.INTERSECT);
        super.onDraw(canvas);
    }

    private RectF getRectF() {
        Rect rect = new Rect();
        // getDrawingRect includes the scroll offsets, so the clip covers the visible area.
        getDrawingRect(rect);
        return new RectF(rect);
    }
}
