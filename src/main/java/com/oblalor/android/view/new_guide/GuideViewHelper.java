/*
 * Builds a highlight overlay over an Activity. Targets are registered by view id, each with a
 * LayoutStyle, and at display time their screen positions become ViewInfo rectangles that
 * GuideView receives and each style uses to place its content. targetViews and layoutStyles are
 * parallel lists matched by index. Padding, extraWidth, lightType and bottomLimit must be set
 * before show, because the rectangles are computed then; showWhenLaidOut waits for the next global
 * layout so that screen locations are valid.
 */
package com.oblalor.android.view.new_guide;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

public class GuideViewHelper {
    private LightType lightType = LightType.Rectangle;

    private List<View> targetViews;
    private List<LayoutStyle> layoutStyles;

    private List<ViewInfo> viewInfos;

    private int offset;

    private int paddingX;
    private int paddingY;
    private int extraWidth;
    private float bottomLimit;
    private Context context;
    private ViewGroup decorView;
    private GuideView guideView;

    public GuideViewHelper(Activity activity) {
        decorView = (ViewGroup) activity.getWindow().getDecorView();
        context = activity;
        guideView = new GuideView(context);
        viewInfos = new ArrayList<>();
        targetViews = new ArrayList<>();
        layoutStyles = new ArrayList<>();
    }

    /**
     * Pulls rectangle and oval highlights in by this amount on both the left and the right; see
     * buildViewInfo.
     */
    public GuideViewHelper setExtraWidth(int pw) {
        extraWidth = pw;
        return this;
    }

    public void showWhenLaidOut() {
        decorView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The listener removes itself before showing, so show runs on the first layout
                // pass only; API levels below 16 offer only the older removal method.
                if (Build.VERSION.SDK_INT < 16) {
                    decorView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                } else {
                    decorView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
                show();
            }
        });
    }

    public void show() {
        display(true);
    }

    /**
     * 设置水平和垂直偏移量
     */
    public GuideViewHelper setPadding(int px, int py) {
        paddingX = px;
        paddingY = py;
        return this;
    }

    public void dismiss() {
        guideView.dismiss();
    }

    /**
     * Rectangle example: at (100,300), size 200x50, paddingX 10, paddingY 5, extraWidth 20 gives x
     * 110, y 295, width 180, height 60.
     */
    private ViewInfo buildViewInfo(View view) {
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        ViewInfo viewInfo = new ViewInfo();
        //单独处理圆形和矩形
        switch (lightType) {
            case Rectangle:
            case Oval:
                viewInfo.x = location[0] - paddingX + extraWidth;
                viewInfo.y = location[1] - paddingY;
                viewInfo.width = view.getWidth() + paddingX * 2 - extraWidth * 2;
                viewInfo.height = view.getHeight() + paddingY * 2;
                // A bottomLimit of 0 means no limit. Otherwise a rectangle crossing it is cut
                // short, less paddingY: with limit 340, 295+60 exceeds it, so the height becomes
                // 340-295-5 = 40.
                if (bottomLimit != 0) {
                    if (viewInfo.y + viewInfo.height > bottomLimit) {
                        viewInfo.height = (int) (bottomLimit - viewInfo.y) - paddingY;
                    }
                }
                break;
            case Circle:
                // The side is the larger padded dimension, and y is shifted so the square's
                // vertical middle sits on the view's middle: 200x50 at (100,300) with padding 10/5
                // gives side 220, x 90, y 215, middle 325.
                int radius = Math.max(view.getWidth() + paddingX * 2, view.getHeight() + paddingY * 2);
                viewInfo.width = viewInfo.height = radius;
                viewInfo.x = location[0] - paddingX;
                viewInfo.y = (location[1] - paddingY) - (radius / 2 - view.getHeight() / 2 - paddingY);
                break;
        }
        return viewInfo;
    }

    /**
     * 添加引导点击上去的控件
     */
    public GuideViewHelper addTarget(int view, LayoutStyle layoutStyle) {
        // The id is looked up in the decor view, so the target must be in this Activity's window;
        // the style goes in at the same index.
        targetViews.add(decorView.findViewById(view));
        layoutStyles.add(layoutStyle);
        return this;
    }

    /**
     * 设置点亮类型
     */
    public GuideViewHelper setLightType(LightType lightType) {
        this.lightType = lightType;
        guideView.setLightType(lightType);
        return this;
    }

    /**
     * Stores the limit view's top on screen at call time, so that view must already be laid out.
     */
    public GuideViewHelper setBottomLimit(View limitView) {
        int[] location = new int[2];
        limitView.getLocationOnScreen(location);
        bottomLimit = location[1];
        return this;
    }

    /**
     * 设置不透明度
     */
    public GuideViewHelper setAlpha(int alpha) {
        guideView.setAlpha(alpha);
        return this;
    }

    /**
     * 设置消失监听
     */
    public GuideViewHelper setOnDismissListener(GuideView.OnDismissListener listener) {
        guideView.setOnDismissListener(listener);
        return this;
    }

    /**
     * 自动下一步
     */
    public GuideViewHelper autoNext() {
        // guideView becomes its own click listener and is flagged to advance automatically.
        guideView.setOnClickListener(guideView);
        guideView.setAutoNext(true);
        return this;
    }

    private void display(boolean show) {
        for (View targetView : targetViews) {
            viewInfos.add(buildViewInfo(targetView));
        }
        // Copies each style's onTop into the rectangle at the same index before the rectangles go
        // to guideView.
        for (int i = 0; i < layoutStyles.size(); i++) {
            viewInfos.get(i).onTop = layoutStyles.get(i).onTop;
        }
        guideView.setViewInfos(viewInfos);
        if (offset != 0) {
            for (LayoutStyle style : layoutStyles) {
                style.addOffset(offset);
            }
        }
        if (show) {
            guideView.showAll();
            for (int i = 0; i < layoutStyles.size(); i++) {
                // Each style places its content from its own rectangle, with guideView as the
                // parent.
                layoutStyles.get(i).apply(viewInfos.get(i), guideView);
            }
        } else {
            layoutStyles.get(0).apply(viewInfos.get(0), guideView);
            guideView.setLayoutStyles(layoutStyles);
        }

        // The overlay is added last, full size on the decor view, so it covers the whole window.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        decorView.addView(guideView, layoutParams);
    }
}
