/*
 * One page of the guide: highlighted views, each with an optional side layout, a padding applied
 * around every highlight, an optional full-page layout with its inflate callback, and whether a
 * click on the dim layer moves on. The setters return the page for chaining.
 */
package com.torsavex.cylavik.bls.common.ui.guide.model;

import android.view.View;

import com.torsavex.cylavik.bls.common.ui.guide.listener.OnLayoutInflatedListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 一页引导: 若干高亮的 View(各带一个 RelativeGuide)，加一个铺满的引导布局
 */
public class GuidePage {

    /**
     * 一个高亮的 View 和它旁边的引导布局
     */
    public static class HighLight {
        public final View view;
        public final RelativeGuide relativeGuide;

        HighLight(View view, RelativeGuide relativeGuide) {
            this.view = view;
            this.relativeGuide = relativeGuide;
        }
    }

    /**
     * Returned by getHighLights as the live list, so changes made through it affect the page.
     */
    private final List<HighLight> highLights = new ArrayList<>();
    /**
     * Pixels added on each side of every highlight hole.
     */
    private int highLightPadding;
    /**
     * 0 means the page has no full-page layout.
     */
    private int layoutRes;
    private OnLayoutInflatedListener onLayoutInflatedListener;
    private boolean outsideCancelable = true;

    public static GuidePage newInstance() {
        return new GuidePage();
    }

    public GuidePage setHighLightPadding(int padding) {
        this.highLightPadding = padding;
        return this;
    }

    public GuidePage addHighLight(View view, RelativeGuide relativeGuide) {
        if (view != null) {
            // A null view is skipped; a null relativeGuide keeps the hole but adds no side layout.
            highLights.add(new HighLight(view, relativeGuide));
        }
        return this;
    }

    public GuidePage setLayoutRes(int layoutRes) {
        this.layoutRes = layoutRes;
        return this;
    }

    public GuidePage setOnLayoutInflatedListener(OnLayoutInflatedListener listener) {
        this.onLayoutInflatedListener = listener;
        return this;
    }

    /**
     * 点击引导以外的区域是否关闭引导，默认 true
     */
    public GuidePage setOutsideCancelable(boolean cancelable) {
        this.outsideCancelable = cancelable;
        return this;
    }

    public List<HighLight> getHighLights() {
        return highLights;
    }

    public int getHighLightPadding() {
        return highLightPadding;
    }

    public int getLayoutRes() {
        return layoutRes;
    }

    public OnLayoutInflatedListener getOnLayoutInflatedListener() {
        return onLayoutInflatedListener;
    }

    public boolean isOutsideCancelable() {
        return outsideCancelable;
    }
}
