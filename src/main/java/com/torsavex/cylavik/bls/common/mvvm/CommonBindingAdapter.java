/*
 * Fills a FlowLayoutWithFixdCellHeight with small bordered tag views built from lists of hot
 * parameters. bindHotParams always clears and recreates plain BorderTextViews, hiding the layout
 * for an empty list. bindHotParamsWithIcons mixes text tags and 14dp-high images, tagging each
 * child with its HotParamsBean so that needsRebuild can compare the layout against a new list and
 * let matching children be updated in place instead of recreated. Both give text the same styling:
 * 10sp, 3dp side padding, 1dp bottom padding, 2dp corner radius, centered.
 */
package com.torsavex.cylavik.bls.common.mvvm;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import com.torsavex.awesome.utils.EmptyUtil;
import com.torsavex.awesome.utils.android.ScreenUtil;
import com.torsavex.cylavik.bls.common.imageloader.DraweeViewBindingAdapter;
import com.torsavex.cylavik.bls.common.model.HotParamsBean;
import com.torsavex.cylavik.bls.common.ui.BorderTextView;
import com.torsavex.cylavik.bls.common.ui.FlowLayoutWithFixdCellHeight;
import com.facebook.drawee.view.SimpleDraweeView;
import com.torsavex.cylavik.bls.api.BrowseService;

import java.util.List;

public class CommonBindingAdapter {
    public static void bindHotParams(FlowLayoutWithFixdCellHeight flowLayout,
                                     List<BrowseService.BrowseHotParams> list) {
        // An empty list hides the layout but leaves its old children in place.
        if (EmptyUtil.isEmpty(list)) {
            flowLayout.setVisibility(View.GONE);
            return;
        } else {
            flowLayout.setVisibility(View.VISIBLE);
        }
        // Children built here carry no tag, so a later bindHotParamsWithIcons on the same layout
        // always rebuilds.
        flowLayout.removeAllViews();
        //重新创建所有TextView
        Context content = flowLayout.getContext();
        for (int i = 0, size = list.size(); i < size; i++) {
            BorderTextView textView = new BorderTextView(content);
            textView.setText(list.get(i).text);
            textView.setVisibility(View.VISIBLE);
            textView.setPaintColor(list.get(i).strokeColor);
            // Color.parseColor throws on a null or malformed color; such entries keep the default
            // text color.
            if (!TextUtils.isEmpty(list.get(i).textColor)) {
                try {
                    textView.setTextColor(Color.parseColor(list.get(i).textColor));
                } catch (IllegalArgumentException e) {
                    // keep the default text color
                }
            }
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10.0F);
            textView.setPadding(ScreenUtil.dp2px(3.0F), ScreenUtil.dp2px(0.0F), ScreenUtil.dp2px(3.0F), ScreenUtil.dp2px((1.0F)));
            textView.setGravity(Gravity.CENTER);
            textView.setRoundRadius(ScreenUtil.dp2px(2.0F));
            flowLayout.addView(textView);

        }
    }

    //增加icon文本，图文 混排
    public static void bindHotParamsWithIcons(FlowLayoutWithFixdCellHeight flowLayout, List<HotParamsBean> list) {
        // The whole body sits in a catch-all, so any exception, such as Color.parseColor rejecting
        // textColor, stops binding at that entry and leaves earlier children as already set.
        try {
            if (EmptyUtil.isEmpty(list)) {
                // Unlike bindHotParams, the empty case also removes the old children.
                flowLayout.removeAllViews();
                flowLayout.setVisibility(View.GONE);
                return;
            } else {
                flowLayout.setVisibility(View.VISIBLE);
            }

            Context context = flowLayout.getContext();
            //数量和 子view的type和子view的对应 只要有一个不同，就重新加载
            if (!needsRebuild(flowLayout, list)) {
                // Reuse path: counts match and every position keeps the same text-or-icon kind, so
                // each child is rewritten in place instead of recreated.
                for (int i = 0; i < list.size(); i++) {
                    HotParamsBean data = list.get(i);
                    if (flowLayout.getChildAt(i) instanceof BorderTextView) {
                        BorderTextView textView = (BorderTextView) flowLayout.getChildAt(i);
                        textView.setText(list.get(i).text);
                        textView.setVisibility(View.VISIBLE);
                        textView.setPaintColor(list.get(i).strokeColor);
                        textView.setTextColor(Color.parseColor(list.get(i).textColor));
                        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10.0F);
                        textView.setPadding(ScreenUtil.dp2px(3.0F), ScreenUtil.dp2px(0.0F), ScreenUtil.dp2px(3.0F), ScreenUtil.dp2px((1.0F)));
                        textView.setGravity(Gravity.CENTER);
                        textView.setRoundRadius(ScreenUtil.dp2px(2.0F));
                    } else if (flowLayout.getChildAt(i) instanceof SimpleDraweeView) {
                        SimpleDraweeView imageView = (SimpleDraweeView) flowLayout.getChildAt(i);
                        // The image reloads only when the icon string differs from the one stored
                        // in the view's tag, and the tag is then replaced; an unchanged icon skips
                        // loadImage.
                        HotParamsBean hptag = (HotParamsBean) imageView.getTag();
                        if (!hptag.icon.equals(data.icon)) {
                            imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ScreenUtil.dp2px(14.0F)));
                            DraweeViewBindingAdapter.loadImage(imageView, data.icon, 3, "");
                            imageView.setTag(data);
                        }
                    }
                }

            } else {
                flowLayout.removeAllViews();
                for (int i = 0, size = list.size(); i < size; i++) {
                    HotParamsBean data = list.get(i);
                    // An empty icon selects a text tag; a non-empty icon selects an image, and
                    // that entry's text is not shown.
                    if (TextUtils.isEmpty(data.icon)) {
                        BorderTextView textView = new BorderTextView(context);
                        textView.setText(list.get(i).text);
                        textView.setVisibility(View.VISIBLE);
                        textView.setPaintColor(list.get(i).strokeColor);
                        textView.setTextColor(Color.parseColor(list.get(i).textColor));
                        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10.0F);
                        textView.setPadding(ScreenUtil.dp2px(3.0F), ScreenUtil.dp2px(0.0F), ScreenUtil.dp2px(3.0F), ScreenUtil.dp2px((1.0F)));
                        textView.setGravity(Gravity.CENTER);
                        textView.setRoundRadius(ScreenUtil.dp2px(2.0F));
                        // Both kinds of child are tagged with their bean; needsRebuild and the
                        // reuse path read these tags on the next bind.
                        textView.setTag(data);
                        flowLayout.addView(textView);
                    } else {
                        SimpleDraweeView imageView = new SimpleDraweeView(context);
                        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ScreenUtil.dp2px(14.0F)));
                        DraweeViewBindingAdapter.loadImage(imageView, data.icon, 3, "");
                        imageView.setTag(data);
                        flowLayout.addView(imageView);
                    }
                }
            }
        } catch (Exception e) {
            //ignore
        }
    }

    //判断是否需要重新创建view
    private static boolean needsRebuild(FlowLayoutWithFixdCellHeight flowLayout, List<HotParamsBean> list) {
        // Returns true when the list or layout is missing, the counts differ, the layout has no
        // children, any child lacks a HotParamsBean tag, or a position switches between having and
        // not having an icon. Example: old icon "a.png" with new icon "" rebuilds; old "a.png"
        // with new "b.png" returns false, and the caller only reloads that image.
        if (EmptyUtil.isEmpty(list) || flowLayout == null || flowLayout.getChildCount() != list.size() || flowLayout.getChildCount() <= 0
                || flowLayout.getChildCount() != list.size()) {
            return true;
        }
        for (int i = 0; i < list.size(); i++) {
            HotParamsBean bean = list.get(i);
            Object tag = flowLayout.getChildAt(i).getTag();
            if (!(tag instanceof HotParamsBean)) {
                return true;
            }
            HotParamsBean bean1 = (HotParamsBean) flowLayout.getChildAt(i).getTag();
            if (bean == null || bean1 == null) {
                return true;
            }
            // True only when exactly one of the two icons is empty; both empty or both non-empty
            // pass.
            if ((!TextUtils.isEmpty(bean.icon) || !TextUtils.isEmpty(bean1.icon)) && (TextUtils.isEmpty(bean.icon) || TextUtils.isEmpty(bean1.icon))) {
                return true;
            }
        }
        return false;
    }

}
