/*
 * Data-binding adapters that fill a FlowLayoutWithFixdCellHeight with small bordered or text tags
 * built from a list of beans. An empty list hides the layout. bindHotTags always rebuilds its
 * BorderTextView children. renderTags and bindTagsText rebuild only when hasMatchingChildren
 * reports a count mismatch, and otherwise rebind the existing children in place. Colors and font
 * sizes missing from a bean fall back to defaults from getStrokeColor, getTextColor and
 * getFontSize.
 */
package com.torsavex.cylavik.bls.common.ui;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.BindingAdapter;

import com.torsavex.awesome.utils.EmptyUtil;
import com.torsavex.awesome.utils.android.ScreenUtil;
import com.torsavex.cylavik.bls.api.BrowseService;
import com.torsavex.cylavik.bls.common.model.HotParamsBean;

import java.util.List;

/**
 *
 * 说明: 共用 bindingAdapter
 */
public class CommonBindingAdapter {
    @BindingAdapter(value = {"browse_hotTags"})
    public static void bindHotTags(final FlowLayoutWithFixdCellHeight layout, List<BrowseService.BrowseHotParams> hotParamsList) {
        if (EmptyUtil.isEmpty(hotParamsList)) {
            layout.setVisibility(View.GONE);
            return;
        }
        // Sizes are given in dp and converted to pixels: a 1 dp stroke, a 2 dp corner radius and 3
        // dp side padding.
        int strokeWidth = ScreenUtil.dip2px(1.0f);
        int mRoundRadius = ScreenUtil.dip2px(2.0f);
        int padding = ScreenUtil.dip2px(3.0f);
        layout.setVisibility(View.VISIBLE);
        // Old tags are removed first, so repeated binds do not stack duplicate children.
        layout.removeAllViews();
        Context context = layout.getContext();
        BorderTextView tv = null;
        for (int i = 0; i < hotParamsList.size(); i++) {
            tv = new BorderTextView(context);
            tv.setText(hotParamsList.get(i).text);
            tv.setVisibility(View.VISIBLE);
            tv.setPaintColor(hotParamsList.get(i).strokeColor);
            // Color.parseColor throws on a null or malformed textColor; such a value keeps the
            // view's default text color.
            try {
                tv.setTextColor(Color.parseColor(hotParamsList.get(i).textColor));
            } catch (Exception e) {
            }
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
            // The bottom padding equals the stroke width, which lifts the text slightly above the
            // lower border.
            tv.setPadding(padding, 0, padding, strokeWidth);
            tv.setGravity(Gravity.CENTER);
            tv.setRoundRadius(mRoundRadius);
            layout.addView(tv);
        }
    }

    /**
     * tagLayout order params operate
     */
    @BindingAdapter(value = {"tags"})
    public static void bindTags(FlowLayoutWithFixdCellHeight layout, List<HotParamsBean> paramsList) {
        // The 14 dp value is both the icon size and the fixed height in each tag's layout params.
        int iconSize = ScreenUtil.dip2px(14.0f);
        renderTags(layout, paramsList, iconSize);
    }

    /**
     * The tag row under a car's title; drawn like the other tag rows.
     */
    public static void bindTitleBottom(FlowLayoutWithFixdCellHeight layout, List<HotParamsBean> paramsList) {
        // This method has no BindingAdapter annotation, so only direct calls reach it. It renders
        // exactly as bindTags does.
        bindTags(layout, paramsList);
    }

    private static void renderTags(FlowLayoutWithFixdCellHeight layout, List<HotParamsBean> paramsList, int iconSize) {
        // Any exception while building or rebinding is swallowed. The layout keeps whatever
        // children existed when it was thrown.
        try {
            if (EmptyUtil.isEmpty(paramsList)) {
                layout.removeAllViews();
                layout.setVisibility(View.GONE);
                return;
            }
            int strokeWidth = ScreenUtil.dip2px(1.0f);
            int mRoundRadius = ScreenUtil.dip2px(2.0f);
            int padding = ScreenUtil.dip2px(3.0f);
            layout.setVisibility(View.VISIBLE);
            Context context = layout.getContext();
            // Example: with three children and three beans, the existing views are reused. With
            // two children and three beans, all of them are recreated.
            if (hasMatchingChildren(layout, paramsList)) {
                layout.removeAllViews();
                for (int i = 0; i < paramsList.size(); i++) {
                    HotParamsBean bean = paramsList.get(i);
                    BorderTagLayoutView tv = new BorderTagLayoutView(context);
                    ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, iconSize);
                    tv.setBorderColor(getStrokeColor(bean))
                            .setTextColor(getTextColor(bean))
                            .setTagColor(bean.background)
                            .setIconSize(iconSize)
                            .setTextSize(getFontSize(bean, 10))
                            .setTextMargins(padding, 1, padding, 0)
                            .setCornerRadius(mRoundRadius)
                            .setParams(bean)
                            .bind();
                    layout.addView(tv, params);
                }
            } else {
                BorderTagLayoutView view;
                for (int i = 0; i < paramsList.size(); i++) {
                    HotParamsBean bean = paramsList.get(i);

                    // Reuse assumes every child is a BorderTagLayoutView. A child of another type
                    // throws ClassCastException, which the outer catch swallows.
                    view = (BorderTagLayoutView) layout.getChildAt(i);
                    view.setBorderColor(getStrokeColor(bean))
                            .setTextColor(getTextColor(bean))
                            .setTagColor(bean.background)
                            .setIconSize(iconSize)
                            .setTextSize(getFontSize(bean, 10))
                            .setTextMargins(padding, 1, padding, 0)
                            .setCornerRadius(mRoundRadius)
                            .setParams(bean)
                            .bind();
                }
            }
        } catch (Exception e) {
        }
    }

    private static String getStrokeColor(HotParamsBean bean) {
        // A blank or missing strokeColor falls back to a fixed translucent grey.
        return (bean != null && !TextUtils.isEmpty(bean.strokeColor)) ? bean.strokeColor : "#668F96A0";
    }

    private static String getTextColor(HotParamsBean bean) {
        return (bean != null && !TextUtils.isEmpty(bean.textColor)) ? bean.textColor : "#8F96A0";
    }

    private static float getFontSize(HotParamsBean bean, float defSize) {
        // Reads fontSize from the bean's custom attribute map and tolerates a null bean or a null
        // map.
        String fontSize = bean == null ? null : (bean.customAttrMap == null ? null : bean.customAttrMap.fontSize);
        if (!TextUtils.isEmpty(fontSize)) {
            try {
                // Halves the configured value, so "24" gives 12. A value such as "abc" fails to
                // parse and yields defSize.
                return Float.parseFloat(fontSize) * 0.5f;
            } catch (Exception e) {
                return defSize;
            }
        }
        return defSize;
    }


    private static boolean hasMatchingChildren(FlowLayoutWithFixdCellHeight layout, List<HotParamsBean> paramsList) {
        // Returns true when the layout must be rebuilt: the list is empty, the layout is null, or
        // the child count differs from the list size. A layout with no children and a non-empty
        // list is also covered by the count check.
        return EmptyUtil.isEmpty(paramsList) ||
                layout == null ||
                (layout.getChildCount() != paramsList.size()) ||
                (layout.getChildCount() <= 0) ||
                layout.getChildCount() != paramsList.size();
    }

    @BindingAdapter(value = {"tags_text"})
    public static void bindTagsText(FlowLayoutWithFixdCellHeight layout, List<HotParamsBean> paramsList) {
        try {
            if (EmptyUtil.isEmpty(paramsList)) {
                layout.removeAllViews();
                layout.setVisibility(View.GONE);
                return;
            }
            int iconSize = ScreenUtil.dip2px(14.0f);
            layout.setVisibility(View.VISIBLE);
            Context context = layout.getContext();
            // Same rebuild-or-reuse flow as renderTags. Here the children are TextTagLayoutView
            // with wrap-content size and a default font size of 11.
            if (hasMatchingChildren(layout, paramsList)) {
                layout.removeAllViews();
                for (int i = 0; i < paramsList.size(); i++) {
                    HotParamsBean bean = paramsList.get(i);
                    TextTagLayoutView tv = new TextTagLayoutView(context);
                    ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    tv.setTextColorHex(getTextColor(bean))
                            .setTextSizeSp(getFontSize(bean, 11))
                            .setIconMargins(0, 0, 0, 0)
                            .setInfo(bean)
                            .setIconSize(iconSize)
                            .bind();
                    layout.addView(tv, params);
                }
            } else {
                TextTagLayoutView view = null;
                for (int i = 0; i < paramsList.size(); i++) {
                    HotParamsBean bean = paramsList.get(i);
                    // Reuse assumes each child is a TextTagLayoutView. Any failure here is
                    // swallowed by the outer catch.
                    view = (TextTagLayoutView) layout.getChildAt(i);
                    view.setTextColorHex(getTextColor(bean))
                            .setTextSizeSp(getFontSize(bean, 11))
                            .setIconMargins(0, 0, 0, 0)
                            .setInfo(bean)
                            .setIconSize(iconSize)
                            .bind();
                }
            }
        } catch (Exception e) {
        }
    }
}
