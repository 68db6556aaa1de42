/*
 * A FrameLayout title bar that is built either from XML attributes or from Builder Params. Both
 * paths store their settings in fields, then inflate super_title_bar and call setupViews once.
 * setupViews pads the top by the status bar height when immersive, inflates the stock
 * back/title/menu row from a ViewStub unless a custom view is used, places an optional shadow
 * under the bar, and sets a background clipped to the bar so the shadow stays visible. The getters
 * return the stock child views, which stay null when that row is not inflated.
 */
package com.oblalor.android.view;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.support.annotation.ColorInt;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.oblalor.android.haoche_c.R;

import common.utils.SystemBarUtils;
import common.utils.UiUtils;
import common.widget.TitleBar;

public class SuperTitleBar extends FrameLayout implements TitleBar {
    /**
     * Only the XML attribute path changes this, so bars built with the Builder keep it true.
     */
    protected boolean enableImmersive = true;
    private boolean useSystemBar;
    private int systemBarHeight = 0;
    @Nullable
    private Activity activity;
    protected boolean lightTitleBar = true;
    /**
     * Holds dp until setupViews overwrites it with pixels, so getTitleBarHeight is in pixels only
     * after setup.
     */
    protected int barHeight = 44;
    protected boolean enableShadow = false;
    protected int shadowHeight = 0;
    protected boolean isCustomView = false;
    @ColorInt
    private int backgroundColor = Color.WHITE;

    private ImageView backBtn;
    private TextView titleView;
    private ImageView simpleMenuBtn;
    private TextView simpleMenuBtnPoint;
    private TextView simpleMenuTv;
    private View shadow;
    private String title;
    private View titleBarView;

    private View customView;

    /**
     * Fluent collector for Params; build hands them to the Params constructor, which inflates and
     * sets up the bar at once.
     */
    public static class Builder {
        final Controller.Params params;

        public Builder(@NonNull Context context) {
            this.params = new Controller.Params(context);
        }

        public Builder setEnableShadow(boolean enableShadow) {
            this.params.enableShadow = enableShadow;
            return this;
        }

        public Builder setCustomView(View customView) {
            this.params.customView = customView;
            return this;
        }

        public Builder setBackgroundColor(@ColorInt int backgroundColor) {
            this.params.backgroundColor = backgroundColor;
            return this;
        }

        public SuperTitleBar build() {
            return new SuperTitleBar(params);
        }

    }

    public SuperTitleBar(Context context) {
        super(context);
        readAttributes(null);
    }

    public SuperTitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(attrs);
    }

    public SuperTitleBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttributes(attrs);
    }

    /**
     * This path skips readAttributes, so enableImmersive and isCustomView keep their field
     * defaults.
     */
    public SuperTitleBar(Controller.Params params) {
        super(params.context);
        applyParams(params);
    }

    private void applyParams(Controller.Params params) {
        this.useSystemBar = params.useSystemBar;
        this.lightTitleBar = params.lightTitleBar;
        this.barHeight = params.barHeight;
        this.enableShadow = params.enableShadow;
        this.customView = params.customView;
        this.backgroundColor = params.backgroundColor;
        this.title = params.title;

        inflate(getContext(), R.layout.super_title_bar, this);
        setupViews();
    }

    @Override
    public View getView() {
        return this;
    }

    public ImageView getBackBtn() {
        return backBtn;
    }

    public View getShadow() {
        return shadow;
    }

    public ImageView getSimpleMenuBtn() {
        return simpleMenuBtn;
    }

    public TextView getSimpleMenuBtnPoint() {
        return simpleMenuBtnPoint;
    }

    public TextView getSimpleMenuTv() {
        return simpleMenuTv;
    }

    @Override
    public int getTitleBarHeight() {
        // Status bar padding plus the bar in pixels, e.g. 60 + 132 = 192 with a 44dp bar at
        // density 3; systemBarHeight stays 0 unless setupViews applied the top padding.
        return systemBarHeight + barHeight;
    }

    public TextView getTitleView() {
        return titleView;
    }

    /**
     * 是否显示阴影
     *
     * @param isShowShadow 是否显示阴影
     */
    public void setEnableShadow(boolean isShowShadow) {
        // shadow is looked up only when the shadow was enabled at setup, so otherwise this call
        // just stores the flag.
        enableShadow = isShowShadow;
        if (shadow != null) {
            shadow.setVisibility(isShowShadow ? VISIBLE : GONE);
        }
    }

    public void setTitle(String title) {
        this.title = title;
        if (titleView != null) {
            titleView.setText(this.title);
        }
    }

    @Override
    public void applyStatusBar(boolean immersive) {
        // Uses the activity passed to setActivity, so that call must come first; lightTitleBar
        // picks the status bar style.
        if (immersive) {
            SystemBarUtils.setStatusBarStyle(activity, lightTitleBar, false);
        }
    }

    @Override
    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    private void readAttributes(AttributeSet attrs) {
        if (attrs != null) {
            // Attributes are read before setupViews because it branches on enableShadow and
            // isCustomView; the TypedArray is recycled in finally even if a read throws.
            TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.SuperTitleBar);
            try {
                enableImmersive = a.getBoolean(R.styleable.SuperTitleBar_enableImmersive, true);
                lightTitleBar = a.getBoolean(R.styleable.SuperTitleBar_isLightTitleBar, true);
                enableShadow = a.getBoolean(R.styleable.SuperTitleBar_enableShadow, false);
                isCustomView = a.getBoolean(R.styleable.SuperTitleBar_isCustomView, false);
            } finally {
                a.recycle();
            }
        }
        // Inflation and setup run with or without attributes, so the one-argument constructor gets
        // the same layout with defaults.
        inflate(getContext(), R.layout.super_title_bar, this);
        setupViews();
    }

    private void setupViews() {
        barHeight = UiUtils.dp2px(barHeight);
        // useSystemBar is recomputed here, so the value copied from Params does not decide the
        // padding.
        useSystemBar = SystemBarUtils.isSystemBarSupported();
        if (useSystemBar && enableImmersive) {
            systemBarHeight = SystemBarUtils.getStatusBarHeight();
            this.setPadding(0, systemBarHeight, 0, 0);
        }
        // Gives a bar created in code default params, MATCH_PARENT wide and WRAP_CONTENT high,
        // before it is added to a parent.
        if (getLayoutParams() == null) {
            this.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        FrameLayout.LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, barHeight);
        // The stock row is inflated only when there is no custom view object and the XML flag is
        // off; with isCustomView true and no customView no content row is added and the stock
        // getters return null.
        if (customView == null && !isCustomView) {
            titleBarView = ((ViewStub) findViewById(R.id.impl)).inflate();
            titleBarView.setVisibility(VISIBLE);
            titleBarView.setLayoutParams(layoutParams);
            backBtn = titleBarView.findViewById(R.id.back);
            titleView = titleBarView.findViewById(R.id.title);
            titleView.setText(title);
            simpleMenuTv = titleBarView.findViewById(R.id.simple_menu_text);
            simpleMenuBtn = titleBarView.findViewById(R.id.simple_menu_icon);
            simpleMenuBtnPoint = titleBarView.findViewById(R.id.simple_menu_icon_point);
        }
        if (customView != null) {
            addView(customView, layoutParams);
        }
        if (enableShadow) {
            // The shadow's topMargin equals barHeight and FrameLayout places children inside the
            // top padding, so with padding 60 and a bar of 132 the shadow spans 192 to 204 for a
            // 4dp shadow at density 3.
            shadowHeight = UiUtils.dp2px(4.0F);
            shadow = findViewById(R.id.shadow);
            LayoutParams shadowParams = new LayoutParams(LayoutParams.MATCH_PARENT, shadowHeight);
            shadowParams.topMargin = barHeight;
            shadow.setLayoutParams(shadowParams);
            shadow.setVisibility(VISIBLE);
        }
        Drawable background = getBackground();
        // Computed after barHeight and systemBarHeight are final, so its bottom equals the padded
        // bar's bottom edge, 192 in the example above.
        Rect rect = new Rect(0, 0, 0, getTitleBarHeight());
        // No background set: a color fill is installed, clipped to the bar only when a shadow is
        // shown so the shadow area stays uncovered.
        if (background == null) {
            if (backgroundColor != Color.WHITE) {
                setBackground(new ColorDrawableWrapper(backgroundColor, enableShadow ? rect : null));
            } else {
                setBackground(new ColorDrawableWrapper(Color.WHITE, enableShadow ? rect : null));
            }
        } else if (background instanceof ColorDrawable && enableShadow) {
            setBackground(new ColorDrawableWrapper(((ColorDrawable) background).getColor(), rect));
        }
    }

    /**
     * 限制背景色的绘制高度，使其不覆盖下方的阴影区域
     */
    private static class ColorDrawableWrapper extends ColorDrawable {

        /**
         * When non-null, only its bottom is used, as the lowest y the color is drawn to.
         */
        private final Rect bounds;

        public ColorDrawableWrapper(@ColorInt int color, @NonNull Rect bounds) {
            super(color);
            this.bounds = bounds;
        }

        @Override
        public void draw(Canvas canvas) {
            if (bounds != null) {
                // Overwrites the bottom of the rect returned by getBounds before drawing, so the
                // fill stops at the bar edge whatever height the view has.
                getBounds().bottom = bounds.bottom;
            }
            super.draw(canvas);
        }

    }

}
