/*
 * Inflates a guide layout and sizes and places it in a FrameLayout beside a highlight rect, on the
 * side named by gravity; an optional listener sees the view once its params are set.
 */
package com.torsavex.cylavik.bls.common.ui.guide.model;

import android.graphics.RectF;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * 相对高亮区域摆放的引导布局: gravity 为 TOP/BOTTOM/LEFT/RIGHT，表示布局放在高亮区域的哪一侧
 */
public class RelativeGuide {

    public interface InflateViewListener {
        void onInflated(View view);
    }

    private final int layout;
    private final int gravity;
    private InflateViewListener inflateViewListener;

    public RelativeGuide(int layout, int gravity) {
        this.layout = layout;
        this.gravity = gravity;
    }

    public void setInflateViewListener(InflateViewListener inflateViewListener) {
        this.inflateViewListener = inflateViewListener;
    }

    /**
     * 加载布局并按高亮区域(相对 parent 的坐标)定位
     */
    public View getGuideLayout(ViewGroup parent, RectF highLightRect) {
        View view = LayoutInflater.from(parent.getContext()).inflate(layout, parent, false);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        switch (gravity) {
            case Gravity.TOP:
                params.gravity = Gravity.BOTTOM;
                // Anchored to the parent's bottom with a margin equal to the space below the
                // rect's top, so its bottom edge meets the highlight's top; a parent 1920 high and
                // a rect top of 600 give a margin of 1320.
                params.bottomMargin = (int) (parent.getHeight() - highLightRect.top);
                break;
            case Gravity.LEFT:
                // Its width is the space left of the highlight, starting at the parent's left
                // edge.
                params.width = (int) highLightRect.left;
                params.topMargin = (int) highLightRect.top;
                break;
            case Gravity.RIGHT:
                params.leftMargin = (int) highLightRect.right;
                params.topMargin = (int) highLightRect.top;
                break;
            case Gravity.BOTTOM:
            // Any gravity other than the three above is placed below the highlight.
            default:
                params.topMargin = (int) highLightRect.bottom;
                break;
        }
        view.setLayoutParams(params);
        if (inflateViewListener != null) {
            inflateViewListener.onInflated(view);
        }
        return view;
    }
}
