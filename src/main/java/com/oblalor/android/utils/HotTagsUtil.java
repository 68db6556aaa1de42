package com.oblalor.android.utils;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;

import com.oblalor.android.network.model.HotParamsBean;
import com.oblalor.android.view.BorderTextView;
import com.oblalor.android.view.FlowLayoutWithFixdCellHeight;

import java.util.List;

/**
 * Fills a car row's tag layout with one bordered chip per hot parameter (text, text colour and
 * border colour from the bean); a null or empty list hides the layout.
 */
public class HotTagsUtil {

    public static void bindHotTags(Context context, FlowLayoutWithFixdCellHeight tagLayout, List<HotParamsBean> tags) {
        if (tagLayout == null) {
            return;
        }
        if (tags == null || tags.isEmpty()) {
            tagLayout.setVisibility(View.GONE);
            return;
        }
        int strokeWidth = DisplayUtil.dip2px(1);
        int roundRadius = DisplayUtil.dip2px(2);
        int padding = DisplayUtil.dip2px(3);
        tagLayout.setVisibility(View.VISIBLE);
        tagLayout.removeAllViews();
        for (HotParamsBean tag : tags) {
            if (tag == null) {
                continue;
            }
            BorderTextView tv = new BorderTextView(context);
            tv.setText(tag.text);
            if (!TextUtils.isEmpty(tag.strokeColor)) {
                tv.setPaintColor(tag.strokeColor);
            }
            if (!TextUtils.isEmpty(tag.textColor)) {
                try {
                    tv.setTextColor(Color.parseColor(tag.textColor));
                } catch (IllegalArgumentException e) {
                    // A malformed colour keeps the default text colour.
                }
            }
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
            tv.setPadding(padding, 0, padding, strokeWidth);
            tv.setGravity(Gravity.CENTER);
            tv.setRoundRadius(roundRadius);
            tagLayout.addView(tv);
        }
    }
}
