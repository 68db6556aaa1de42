/*
 * ScrollView whose height never exceeds one fifth of the screen height, whatever height its parent
 * offers.
 */
package com.cylavik.h5;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ScrollView;

import com.torsavex.awesome.utils.android.ScreenUtil;

public class ScrollviewSupportMaxHeight extends ScrollView {

    public ScrollviewSupportMaxHeight(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ScrollviewSupportMaxHeight(Context context) {
        super(context);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        try {
            // The parent's height spec is replaced by an AT_MOST spec. A 2000 px screen caps the
            // view at 400 px. If the screen height lookup throws, the parent's spec is used
            // unchanged.
            heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(ScreenUtil.getScreenHeight()/5, View.MeasureSpec.AT_MOST);
        } catch (Exception e) {

        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
