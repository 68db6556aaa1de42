/*
 * A LinearLayout that, while its corner radius is non-zero, limits its own onDraw output to a
 * strip along the top edge. setCornerRadius turns this on or off and requests a redraw.
 */
package com.cylavik.im.dealersdk.chatrow.layout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class DynamicCardBgLinearLayout extends LinearLayout {

    /**
     * Starts non-zero, so clipping is on by default; only zero versus non-zero matters, because
     * the clip height does not use this value.
     */
    private float cornerRadius = 30f;

    public DynamicCardBgLinearLayout(Context context) {        //构造器1
        super(context);
    }

    public DynamicCardBgLinearLayout(Context context, AttributeSet attrs) {     //构造器2
        super(context, attrs);
    }

    public DynamicCardBgLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {    //构造器3
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (cornerRadius == 0){
            super.onDraw(canvas);
            return;
        }
        float rectsize = 30;
        // The save and restore pair keeps the fixed 30px clip from affecting later drawing on the
        // same canvas, such as the children drawn after onDraw.
        canvas.save();
        canvas.clipRect(new Rect(0, 0, getWidth(), (int) rectsize));
        super.onDraw(canvas);
        canvas.restore();
    }

    public void setCornerRadius(float cornerRadius){
        this.cornerRadius = cornerRadius;
        invalidate();
    }
}
