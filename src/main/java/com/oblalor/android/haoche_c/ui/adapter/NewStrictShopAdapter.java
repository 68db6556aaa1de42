/*
 * Binding adapter for the strictShopTags attribute. It fills a LinearLayout with up to three
 * white, 12sp tag labels taken from a StrictShop, each with an icon, and puts fixed spacers
 * between them. bindTags hides the row when the shop is null. Otherwise it clears the row and
 * rebuilds it on every binding, so repeated binds never stack up views.
 */
package com.oblalor.android.haoche_c.ui.adapter;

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

public class NewStrictShopAdapter {

    @BindingAdapter("strictShopTags")
    public static void bindTags(LinearLayout tagsView, StrictShop shop) {

        if (shop == null) {
            tagsView.setVisibility(View.GONE);
            return;
        }
        tagsView.setVisibility(View.VISIBLE);
        //删除所有的子控件
        tagsView.removeAllViews();
        Context context = tagsView.getContext();
        // With an empty tag list the row stays visible but has no children.
        if (!Utils.isEmpty(shop.mTags)) {
            addTagViews(tagsView, shop, context);
        }
    }

    private static void addTagViews(LinearLayout tagsView, StrictShop shop, Context context) {
        // 居中对齐
        tagsView.setGravity(Gravity.CENTER);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // Caps the count at three: 5 tags give 3, and 2 tags give 2.
        int count = shop.mTags.size() <= 3 ? shop.mTags.size() : 3;
        for (int i = 0; i < count; i++) {
            String value = shop.mTags.get(i);
            TextView tv = new TextView(context);
            tv.setText(value);
            tv.setTextColor(Color.parseColor("#FFFFFF"));
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            tv.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_white_strict_signal, 0, 0, 0);
            tv.setCompoundDrawablePadding(UiUtils.dp2px(2f));

            tagsView.addView(tv, layoutParams);
            // A spacer goes only between labels. With 3 tags, i = 0 and i = 1 add one and i = 2
            // does not, giving label, space, label, space, label.
            addSpacer(tagsView, i < count - 1);
        }
    }

    private static void addSpacer(LinearLayout tagsView, boolean flag) {
        if (!flag) {
            return;
        }
        View spaceView = new View(tagsView.getContext());
        // A blank view 16dp wide and 0 high that acts only as a horizontal gap.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(UiUtils.dp2px(16f), 0);
        tagsView.addView(spaceView, params);
    }
}
