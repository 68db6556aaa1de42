/*
 * Data-binding adapter that fills a horizontal LinearLayout with a strict shop's tag labels.
 * setStrictShopTags hides the container for a null shop; otherwise it shows and clears the
 * container and, when tags exist, hands off to addTagViews. addTagViews adds up to three icon
 * labels, and addSpacer puts fixed gaps between them.
 */
package com.oblalor.android.haoche_c.ui.buylist.list;

import android.content.Context;
import android.databinding.BindingAdapter;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.oblalor.android.haoche_c.R;
import com.oblalor.android.network.model.home.StrictShop;
import com.oblalor.android.utils.Utils;

import common.utils.UiUtils;

public class StrictShopAdapter {
    /**
     * Runs each time the bound strict_shop_tags value changes. The removeAllViews call keeps
     * labels from an earlier shop from piling up on rebind.
     */
    @BindingAdapter("strict_shop_tags")
    public static void setStrictShopTags(LinearLayout container, StrictShop shop) {
        if (shop == null) {
            container.setVisibility(View.GONE);
            return;
        }
        container.setVisibility(View.VISIBLE);
        container.removeAllViews();

        Context context = container.getContext();

        // 展示Tag
        if (!Utils.isEmpty(shop.mTags)) {
            addTagViews(container, shop, context);
        }
    }

    private static void addTagViews(LinearLayout container, StrictShop shop, Context context) {
        container.setGravity(Gravity.CENTER);
        final LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        int maxTag = 3;
        // Caps the labels at three: 5 tags give a count of 3, and 2 tags give a count of 2.
        int count = shop.mTags.size() <= maxTag ? shop.mTags.size() : maxTag;
        for (int i = 0; i < count; ++i) {
            String tag = shop.mTags.get(i);
            TextView textView = new TextView(context);
            textView.setText(tag);
            textView.setTextColor(Color.parseColor("#CC976114"));
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            textView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_strict_signal, 0, 0, 0);
            textView.setCompoundDrawablePadding(UiUtils.dp2px(2f));
            container.addView(textView, params);
            // hasNext is measured against the full tag list, not count. So with 5 tags a spacer
            // also follows the third label, while with 2 tags one spacer sits between them.
            addSpacer(container, i < shop.mTags.size() - 1);
        }
    }

    private static void addSpacer(LinearLayout container, boolean hasNext) {
        if (!hasNext) {
            return;
        }

        View spacer = new View(container.getContext());
        // Width is 16dp and height is 0, so the spacer adds only horizontal gap.
        final LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(UiUtils.dp2px(16f), 0);
        container.addView(spacer, params);
    }

}
