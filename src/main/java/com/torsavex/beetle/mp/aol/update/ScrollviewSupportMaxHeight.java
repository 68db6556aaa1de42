/*
 * ScrollView whose measured height never exceeds one third of the screen height.
 */
package com.torsavex.beetle.mp.aol.update;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

import com.torsavex.awesome.utils.android.ScreenUtil;

public class ScrollviewSupportMaxHeight extends ScrollView {

    public ScrollviewSupportMaxHeight(Context context) {
        super(context);
    }

    public ScrollviewSupportMaxHeight(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        try {
            // Replaces the parent's height spec with AT_MOST a third of the screen, e.g. 800 px on
            // a 2400 px screen. If ScreenUtil throws, the original spec is kept.
            int maxHeightLimit = ScreenUtil.getScreenHeight() / 3;
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(maxHeightLimit, MeasureSpec.AT_MOST);
        } catch (Exception e) {
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
