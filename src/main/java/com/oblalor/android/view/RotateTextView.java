/*
 * Text view that draws its content rotated about its centre by an angle taken from the degree
 * attribute.
 */
package com.oblalor.android.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.TextView;

import com.oblalor.android.haoche_c.R;

public class RotateTextView extends TextView {
    private int degree;

    public RotateTextView(Context context) {
        super(context);
    }

    public RotateTextView(Context context, AttributeSet attrs) {
        super(context, attrs);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.RotateTextView);
        // Read with getDimensionPixelSize and used as degrees; it is 0 when unset, and always 0
        // with the one-argument constructor.
        degree = typedArray.getDimensionPixelSize(R.styleable.RotateTextView_degree, 0);

        typedArray.recycle();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Rotating before super.onDraw turns the normal text rendering, while the view's measured
        // size is unaffected.
        canvas.rotate(degree, getMeasuredWidth() / 2, getMeasuredHeight() / 2);
        super.onDraw(canvas);
    }
}
