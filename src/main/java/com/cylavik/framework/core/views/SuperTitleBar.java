/*
 * A FrameLayout title bar, set up either from XML attributes or from a Builder's Params, that
 * inflates one shared layout and then fills its ViewStub template (back button, title, simple menu
 * text, icon and point) or adds a caller's custom view at bar height. Both paths set the fields
 * first and then run setupTitleBar, which converts barHeight to pixels, pads the top by the status
 * bar height when immersive mode applies, shows the shadow strip under the bar and installs a
 * background that stops at getTitleBarHeight when the shadow is on. bindActivity must run before
 * setTitleBarVisible(true), which passes the stored activity to StatusBarUtil.
 */
package com.cylavik.framework.core.views;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torsavex.awesome.utils.android.ScreenUtil;
import com.torsavex.awesome.utils.android.StatusBarUtil;
import com.torsavex.galaxy.common.mvvm.view.widget.TitleBar;
import com.cylavik.framework.core.R;

/**
 * 代功能更强大的 BaseToolbar
 */
public class SuperTitleBar extends FrameLayout implements TitleBar {
    /**
     * Null until bindActivity runs; setTitleBarVisible passes it to StatusBarUtil as it is.
     */
    private Activity hostActivity;

    /**
     * This field and the four template view fields below are set only when the template stub is
     * inflated; they stay null when customView is set or isCustomView is true, and so do their
     * getters.
     */
    private ImageView backBtn;
    private TextView titleView;
    private TextView simpleMenuTv;
    private ImageView simpleMenuBtn;
    private TextView simpleMenuBtnPoint;
    /**
     * Looked up only when enableShadow is true during setup; otherwise it stays null and
     * setEnableShadow only records the flag.
     */
    private View shadowView;

    /**
     * 是否启用沉浸式
     */
    protected boolean enableImmersive = true;
    /**
     * 是否支持沉浸式
     */
    private boolean statusBarEnabled;

    // 状态栏的高度
    private int statusBarHeight = 0;

    /**
     * The layout that the ViewStub inflated; assigned only on the template path.
     */
    private View titleBarView;

    /**
     * 是否为浅色标题栏
     */
    protected boolean lightTitleBar = true;
    /**
     * 管理 TitleBar 的高度
     */
    protected int barHeight = 44;

    /**
     * 管理阴影是否开启
     */
    protected boolean enableShadow = false;

    /**
     * Filled from Params before setup, so the Builder path shows it at once; on the XML path it is
     * still null when the template is filled.
     */
    private String title;

    /**
     * 阴影的高度
     */
    protected int shadowHeight = 0;

    /**
     * 是否是自定义标题栏
     */
    protected boolean isCustomView = false;

    /**
     * Set only through the Builder; the XML path never adds a view and instead uses isCustomView
     * to skip the template.
     */
    private View customView;

    /// 背景色，默认是白色
    private int backgroundColor = -1;

    /**
     * With no attributes, readAttributes keeps every field initialiser and goes straight to
     * inflating and setup.
     */
    public SuperTitleBar(@NonNull Context context) {
        super(context);
        readAttributes(null);
    }

    public SuperTitleBar(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        readAttributes(attrs);
    }

    public SuperTitleBar(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttributes(attrs);
    }

    /**
     * Builder path: no XML attributes are read, so isCustomView stays false and a null customView
     * yields the template bar.
     */
    public SuperTitleBar(Controller.Params params) {
        super(params.context);
        applyParams(params);
    }

    /**
     * All Params values are copied before inflating because setupTitleBar reads them. Params
     * defaults backgroundColor to Color.WHITE, which as an int equals -1, so setup takes its
     * default branch, which also paints white.
     */
    private void applyParams(Controller.Params params) {
        this.enableImmersive = params.enableImmersive;
        this.lightTitleBar = params.lightTitleBar;
        this.barHeight = params.barHeight;
        this.enableShadow = params.enableShadow;
        this.customView = params.customView;
        this.backgroundColor = params.backgroundColor;
        this.title = params.title;
        inflate(getContext(), R.layout.super_title_bar, this);
        setupTitleBar();
        // backBtn exists only on the template bar (no custom view).
        if (backBtn != null) {
            backBtn.setVisibility(params.showBack ? VISIBLE : GONE);
        }
    }

    /**
     * All four flags fall back to the same defaults as the field initialisers, and recycle in the
     * finally block releases the TypedArray even if a read throws. barHeight is not read here, so
     * XML bars start from 44 before conversion.
     */
    private void readAttributes(AttributeSet attrs) {
        if (attrs != null) {
            Context context = getContext();
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.SuperTitleBar);
            try {
                enableImmersive = typedArray.getBoolean(R.styleable.SuperTitleBar_enableImmersive, true);
                lightTitleBar = typedArray.getBoolean(R.styleable.SuperTitleBar_isLightTitleBar, true);
                enableShadow = typedArray.getBoolean(R.styleable.SuperTitleBar_enableShadow, false);
                isCustomView = typedArray.getBoolean(R.styleable.SuperTitleBar_isCustomView, false);
            } finally {
                typedArray.recycle();
            }
        }

        // 使用基础的模板初始化
        inflate(getContext(), R.layout.super_title_bar, this);
        // Runs on both the null and non-null attrs paths, after the flags are final.
        setupTitleBar();
    }

    private void setupTitleBar() {
        // The field is replaced in place with ScreenUtil.dp2px of itself, so from here on
        // barHeight is in pixels, the same unit as statusBarHeight in getTitleBarHeight.
        barHeight = ScreenUtil.dp2px(barHeight);

        statusBarEnabled = StatusBarUtil.isTranslucentSupported();
        // The top padding pushes all children below the status bar; otherwise statusBarHeight
        // stays 0 and getTitleBarHeight equals barHeight.
        if (statusBarEnabled && enableImmersive) {
            statusBarHeight = StatusBarUtil.getStatusBarHeight();
            setPadding(0, statusBarHeight, 0, 0);
        }

        // MATCH_PARENT width and WRAP_CONTENT height are used only if no parent has given params
        // yet, so the height comes from the padding plus the tallest child.
        if (getLayoutParams() == null) {
            setLayoutParams(new ViewGroup.LayoutParams(-1, -2));
        }
        LayoutParams publicParams = new LayoutParams(-1, barHeight);
        // With isCustomView true and no customView, neither branch adds content, leaving only the
        // shared layout and padding.
        if (customView == null && !isCustomView) {
            // ViewStub.inflate replaces the stub in the hierarchy, so this lookup only works the
            // first time.
            titleBarView = ((ViewStub) findViewById(R.id.impl)).inflate();
            titleBarView.setVisibility(VISIBLE);
            titleBarView.setLayoutParams(publicParams);
            backBtn = titleBarView.findViewById(R.id.back);
            titleView = titleBarView.findViewById(R.id.title);
            titleView.setText(title);
            simpleMenuTv = titleBarView.findViewById(R.id.simple_menu_text);
            simpleMenuBtn = titleBarView.findViewById(R.id.simple_menu_icon);
            simpleMenuBtnPoint = titleBarView.findViewById(R.id.simple_menu_icon_point);
        }

        if (customView != null) {
            addView(customView, publicParams);
        }

        // The shadow's top margin equals the bar height, and FrameLayout measures margins from
        // inside the padding, so the strip starts right below the bar. With a 72 px status bar and
        // a 132 px bar, it starts at y = 204.
        if (enableShadow) {
            shadowHeight = ScreenUtil.dp2px(4.0F);
            shadowView = findViewById(R.id.shadow);
            LayoutParams lp = new LayoutParams(-1, shadowHeight);
            lp.topMargin = barHeight;
            shadowView.setLayoutParams(lp);
            shadowView.setVisibility(VISIBLE);
        }

        // Only the bottom of this rect is used by ColorDrawableWrapper. With the shadow on, the
        // color ends at getTitleBarHeight and the shadow strip below it gets no fill. Example: 72
        // + 132 = 204, so the colored area is rows 0 to 204. A non-color background that the
        // caller set is left unchanged.
        Drawable background = getBackground();
        Rect rect = new Rect(0, 0, 0, getTitleBarHeight());
        if (background == null) {
            if (backgroundColor != -1) {
                setBackground(new ColorDrawableWrapper(backgroundColor, enableShadow ? rect : null));
            } else {
                setBackground(new ColorDrawableWrapper(Color.WHITE, enableShadow ? rect : null));
            }
        } else if (background instanceof ColorDrawable && enableShadow) {
            setBackground(new ColorDrawableWrapper(((ColorDrawable) background).getColor(), rect));
        }
    }

    /**
     * Null when no template was inflated.
     */
    public ImageView getBackBtn() {
        return backBtn;
    }

    /**
     * Shows the title only when the template bar was inflated, because titleView is null otherwise.
     */
    public void setTitle(String title) {
        this.title = title;
        if (titleView != null) {
            titleView.setText(this.title);
        }
    }

    public TextView getTitleView() {
        return titleView;
    }

    public TextView getSimpleMenuTv() {
        return simpleMenuTv;
    }

    public ImageView getSimpleMenuBtn() {
        return simpleMenuBtn;
    }

    public TextView getSimpleMenuBtnPoint() {
        return simpleMenuBtnPoint;
    }

    /**
     * Only toggles a shadow view that setup already found; it neither creates the view nor changes
     * the background clip chosen at setup.
     */
    public void setEnableShadow(boolean enableShadow) {
        this.enableShadow = enableShadow;
        if (shadowView != null) {
            shadowView.setVisibility(enableShadow ? View.VISIBLE : View.GONE);
        }
    }

    public View getShadow() {
        return shadowView;
    }

    /**
     * 绑定宿主 {@link Activity}，用于设置状态栏样式
     */
    @Override
    public void bindActivity(Activity hostActivity) {
        // Stored for setTitleBarVisible; nothing here reads it earlier.
        this.hostActivity = hostActivity;
    }

    /**
     * 状态栏与标题栏的总高度
     */
    @Override
    public int getTitleBarHeight() {
        // Both parts are pixels; with immersive mode off or unsupported, statusBarHeight is 0.
        return statusBarHeight + barHeight;
    }

    /**
     * Only the true case acts, applying the status bar style with lightTitleBar; false leaves the
     * status bar and this view untouched.
     */
    @Override
    public void setTitleBarVisible(boolean isVisible) {
        if (isVisible) {
            StatusBarUtil.setStatusBarStyle(hostActivity, lightTitleBar, false);
        }
    }

    /**
     * The bar itself is the view that the TitleBar interface hands out.
     */
    @Override
    public View getView() {
        return this;
    }

    /**
     * 利用 {@link ColorDrawable} 来模拟阴影的效果，当然需要设置一定的限制
     */
    private static class ColorDrawableWrapper extends ColorDrawable {
        /**
         * Only the bottom edge is used; null means the drawable fills its whole bounds.
         */
        private final Rect clipBounds;

        public ColorDrawableWrapper(@ColorInt int color, @Nullable Rect clipBounds) {
            super(color);
            this.clipBounds = clipBounds;
        }

        /**
         * Moves the bottom of the bounds rect to clipBounds.bottom before filling, so the color
         * covers only the area from the top down to that line.
         */
        @Override
        public void draw(@NonNull Canvas canvas) {
            if (clipBounds != null) {
                getBounds().bottom = clipBounds.bottom;
            }
            super.draw(canvas);
        }
    }

    static class Controller {
        static class Params {
            /**
             * Becomes the bar's context in the SuperTitleBar(Params) constructor.
             */
            private final Context context;
            private boolean enableImmersive = true;

            /**
             * 是否为浅色标题栏
             */
            private boolean lightTitleBar = true;
            /**
             * 管理 TitleBar 的高度
             */
            private int barHeight = 44;

            /**
             * 管理阴影是否开启
             */
            private boolean enableShadow = false;

            /**
             * Null selects the template; non-null replaces it and leaves the template getters
             * null.
             */
            private View customView;

            private String title;

            /// 背景色，默认是白色
            private int backgroundColor = Color.WHITE;

            /**
             * 由标题栏托管的导航栏，可为空
             */
            private com.oblalor.android.view.navigation.NavigationBar navigationBar;

            /**
             * 是否显示返回按钮，默认显示
             */
            private boolean showBack = true;

            /**
             * Only the context is required; every other field keeps its default unless a Builder
             * setter changes it.
             */
            Params(Context context) {
                this.context = context;
            }
        }
    }

    /**
     * Setters write into one shared Params; each build() creates a new bar from its current
     * values.
     */
    public static class Builder {
        final Controller.Params params;

        public Builder(@NonNull Context context) {
            params = new Controller.Params(context);
        }

        /**
         * Sets the same shadow flag that the enableShadow XML attribute sets.
         */
        public Builder setEnableShadow2(boolean enableShadow2) {
            params.enableShadow = enableShadow2;
            return this;
        }

        /**
         * Same flag as the enableImmersive XML attribute: room is kept for the status bar.
         */
        public Builder setImmersive(boolean immersive) {
            params.enableImmersive = immersive;
            return this;
        }

        /**
         * Shows or hides the back button of the template bar.
         */
        public Builder setShowBack(boolean showBack) {
            params.showBack = showBack;
            return this;
        }

        public Builder setCustomView(View customView) {
            params.customView = customView;
            return this;
        }

        /**
         * Color.WHITE equals -1 and is treated as the default, which is also white.
         */
        public Builder setBackgroundColor(@ColorInt int backgroundColor) {
            params.backgroundColor = backgroundColor;
            return this;
        }

        /**
         * The navigation bar gets the built title bar as its parent.
         */
        public Builder setNavigationBar(com.oblalor.android.view.navigation.NavigationBar navigationBar) {
            params.navigationBar = navigationBar;
            return this;
        }

        /**
         * The navigation bar is given its parent only after construction, so it gets a bar that is
         * already set up.
         */
        public SuperTitleBar build() {
            SuperTitleBar titleBar = new SuperTitleBar(params);
            if (params.navigationBar != null) {
                params.navigationBar.setParent(titleBar);
            }
            return titleBar;
        }
    }
}
