/*
 * TextView that rotates its canvas about its centre by an angle from the degree attribute before
 * drawing, so the text appears turned.
 */
package com.torsavex.cylavik.bls.common.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.TextView;

public class RotateTextView extends TextView {
    private int degree;

    public RotateTextView(Context context) {
        super(context);
    }

    public RotateTextView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        TypedArray typedArray = context.obtainStyledAttributes(attributeSet, R.styleable.RotateTextView);
        // Defaults to 0, which leaves the text unrotated; the one-argument constructor also leaves
        // it at 0.
        degree = typedArray.getDimensionPixelSize(R.styleable.RotateTextView_degree, 0);
        typedArray.recycle();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The centre uses integer halves, so a width of 101 gives 50.
        canvas.rotate(this.degree, (float) (this.getMeasuredWidth() / 2), (float) (this.getMeasuredHeight() / 2));
        super.onDraw(canvas);
    }
}
