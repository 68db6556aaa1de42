/*
 * Binding adapter that fills a store card's tag row: a null shop hides the row, otherwise the row
 * is cleared and refilled with at most three tag labels separated by fixed spacers. The row is
 * emptied on every call, so rebinding does not pile up old tags.
 */
package com.cylavik.buy.list;

import android.content.Context;
import android.databinding.BindingAdapter;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.oblalor.android.haoche_c.R;
import com.oblalor.android.network.model.home.StrictShop;
import com.oblalor.android.utils.Utils;

import common.utils.UiUtils;

public class StrictShopAdapter {
    @BindingAdapter(value = {"strict_shop_tags"})
    public static void bindTags(LinearLayout linearLayout, StrictShop shop) {
        if (shop == null) {
            linearLayout.setVisibility(View.GONE);
        } else {
            linearLayout.setVisibility(View.VISIBLE);
            linearLayout.removeAllViews();
            Context context = linearLayout.getContext();
            // An empty or missing tag list leaves the row visible but empty.
            if (!Utils.isEmpty(shop.mTags)) {
                addTagViews(linearLayout, shop, context);
            }
        }

    }

    private static void addTagViews(LinearLayout linearLayout, StrictShop shop, Context context) {
        linearLayout.setGravity(Gravity.CENTER);
        // Caps the labels at three; five tags give count 3.
        int count = shop.mTags.size() <= 3 ? shop.mTags.size() : 3;
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        for (int i = 0; i < count; i++) {
            String tag = shop.mTags.get(i);
            TextView tagView = new TextView(context);
            tagView.setText(tag);
            tagView.setTextColor(Color.parseColor("#CC976114"));
            tagView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            tagView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_strict_signal, 0, 0, 0);
            tagView.setCompoundDrawablePadding(UiUtils.dip2px(2));
            linearLayout.addView(tagView, layoutParams);
            // Adds a spacer after tag i when more tags follow it; with two tags this gives tag,
            // spacer, tag.
            addSpacing(linearLayout, i < shop.mTags.size() - 1);
        }
    }

    private static void addSpacing(LinearLayout linearLayout, boolean hasNext) {
        if (!hasNext) {
            return;
        }
        View spacingView = new View(linearLayout.getContext());
        // A 16dp-wide, zero-height view serves as the gap between labels.
        linearLayout.addView(spacingView, new LinearLayout.LayoutParams(UiUtils.dip2px(16), 0));
    }
}
