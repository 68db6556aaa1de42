/*
 * ScrollView whose height is capped at a third of the screen, whatever its parent allows.
 */
package com.torsavex.cylavik.mp.update;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

import com.torsavex.awesome.utils.android.ScreenUtil;

class ScrollviewSupportMaxHeight extends ScrollView {

    public ScrollviewSupportMaxHeight(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        int heightSpec;

        // 最大显示高度为屏幕的 1/3
        try {
            // On a 2,400-pixel screen this gives AT_MOST 800; if the screen-size lookup throws,
            // the parent's spec is used unchanged.
            heightSpec = MeasureSpec.makeMeasureSpec(ScreenUtil.getScreenHeight() / 3,
                    MeasureSpec.AT_MOST);
        } catch (Exception e) {
            heightSpec = heightMeasureSpec;
        }

        super.onMeasure(widthMeasureSpec, heightSpec);
    }
}
