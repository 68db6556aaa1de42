/*
 * ScrollView whose height is capped at half the screen height; content shorter than that still
 * takes its normal size.
 */
package com.cylavik.android.update;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

import com.torsavex.awesome.utils.android.ScreenUtil;

class ScrollviewSupportMaxHeight extends ScrollView {
    public ScrollviewSupportMaxHeight(Context context) {
        super(context);
    }

    public ScrollviewSupportMaxHeight(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        try {
            int totalHeight = ScreenUtil.getScreenHeight();

            // Replaces the parent's height spec with AT_MOST half the screen, e.g. a 2340 px
            // screen gives at most 1170. If the lookup throws, the parent's spec is kept.
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(totalHeight / 2, MeasureSpec.AT_MOST);
        }
        catch (Exception e) {

        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

}
