/*
 * Before the text is drawn, shifts the canvas so that the text and its left or right compound
 * drawable sit together in the horizontal middle of the view. The width of the content is the
 * measured text plus the drawable's intrinsic width plus the drawable padding. The right-drawable
 * case also rewrites the view's padding during onDraw, and if both drawables are present the two
 * translations add up.
 */
package com.oblalor.android.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 自定义TextView，让 TextView 可以根据其内容左右居中
 *
 */

public class CenterTextView extends AppCompatTextView {

	public CenterTextView(Context context) {
		super(context);
	}

	public CenterTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public CenterTextView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	@Override
	protected void onDraw(Canvas canvas) {
	    Drawable drawableLeft = getCompoundDrawables()[0];
		if (drawableLeft != null) {
            // Only the left drawable is measured here. With a view width of 300, text of 100,
            // drawable of 24 and padding of 8, the content is 132 wide and the canvas moves right
            // by (300 - 132) / 2 = 84.
            float textWidth = getPaint().measureText(getText().toString());
            int drawablePadding = getCompoundDrawablePadding();
            int drawableWidth = drawableLeft.getIntrinsicWidth();
            float bodyWidth = textWidth + drawableWidth + drawablePadding;
            canvas.translate((getWidth() - bodyWidth) / 2, 0);
        }
		Drawable drawableRight = getCompoundDrawables()[2];
		if (drawableRight != null) {
		    //right
            float textWidth = getPaint().measureText(getText().toString());
            int drawablePadding = getCompoundDrawablePadding();
            int drawableWidth = drawableRight.getIntrinsicWidth();
            float bodyWidth = textWidth + drawableWidth + drawablePadding;
            // The leftover width becomes the right padding. setPadding also sets the left, top and
            // bottom padding to 0, so any padding from the layout is replaced. With the numbers
            // above, the right padding becomes 168.
            int padding =(int) (getWidth()-bodyWidth);
            setPadding(0,0, padding, 0);
            canvas.translate((getWidth() - bodyWidth) / 2, 0);
        }
        super.onDraw(canvas);
	}
}
