package com.torsavex.cylavik.bls.common.ui;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

import com.torsavex.cylavik.bl.customer.uc.mine.views.HorIndicator;

/**
 * Horizontal scroll indicator under the home gold pager (view_home_gold_pager), the type that its
 * binding names: the mine pages' {@link HorIndicator}, which draws the track and follows a list.
 */
public class HorIndicator2 extends HorIndicator {

    public HorIndicator2(Context context) {
        super(context);
    }

    public HorIndicator2(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public HorIndicator2(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
