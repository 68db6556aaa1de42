/*
 * Provides a title bar as a FrameLayout built either from XML attributes or from a Builder's
 * Params. Both paths inflate the same layout and then run setupViews. setupViews turns the dp bar
 * height into px and pads the top by the status bar height when immersive mode is on and
 * supported. It also inflates the default back button and title unless a custom view is requested,
 * shows the shadow strip and sets a color background. ColorDrawableWrapper stops that color at the
 * bar's bottom, so the shadow area below is not painted with it.
 */
package com.torsavex.cylavik.bls.common.ui;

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

import com.torsavex.awesome.common.mvvm.view.widget.TitleBar;
import com.torsavex.awesome.utils.android.ScreenUtil;
import com.torsavex.awesome.utils.android.StatusBarUtil;
import com.torsavex.cylavik.bls.common.R;

/**
 * 超级Titlebar，该TitleBar 通过{@link Builder}创建，提供了一些快捷设置，但也支持自定义xml的方式创建可供业务需求
 */
public class SuperTitleBar extends FrameLayout implements TitleBar {

    /**
     * Set only through attachActivity. setDarkMode passes it to StatusBarUtil, so attachActivity
     * must be called first.
     */
    @Nullable
    private Activity activity;

    protected boolean enableImmersive = true;       // 是否需要沉浸样式
    private boolean immersiveSupported;             // 系统是否支持沉浸样式
    private int statusBarHeight = 0;                // 沉浸样式高度
    protected boolean lightTitleBar = true;         // 亮色样式
    /**
     * Holds dp until setupViews converts it to px in place; getTitleBarHeight relies on the px
     * value.
     */
    protected int titleBarHeight = DEFAULT_REAL_TITLE_BAR_HEIGHT;   // 标题栏真实高度
    protected boolean enableShadow = false;             // 增加阴影(耦合样式，仅供参考)
    protected int shadowHeight = 0;                 // 阴影高度(耦合样式，仅供参考)
    /**
     * Only the XML path can set this; the Params path leaves it false.
     */
    protected boolean customView = false;           // 是否定制布局；

    private View contentView;       // 主体布局
    private View shadowView;        // 分界阴影View(耦合样式，仅供参考)

    private ImageView backBtn;      // 返回按钮
    private TextView titleView;     // 标题文本

    private String title;           // 标题文本
    private @ColorInt
    int backgroundColor = Color.WHITE; // TitleBar颜色

    public static final int DEFAULT_REAL_TITLE_BAR_HEIGHT = 44;
    public static final int DEFAULT_SHADOW_HEIGHT = 4;

    /**
     * Takes its context and all settings from Params; Builder.build calls this.
     */
    public SuperTitleBar(Controller.Params params) {
        super(Controller.Params.getContext(params));
        initFromParams(params);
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
     * Reads four boolean attributes and recycles the TypedArray even if a read throws, then
     * inflates and sets up. On this path, title stays null, height stays 44 dp and the color stays
     * white.
     */
    private void readAttributes(AttributeSet attrs) {
        if (attrs != null) {
            TypedArray a = getContext()
                    .obtainStyledAttributes(attrs, R.styleable.SuperTitleBar);
            try {
                enableImmersive = a.getBoolean(R.styleable.SuperTitleBar_enableImmersive, true);
                lightTitleBar = a.getBoolean(R.styleable.SuperTitleBar_isLightTitleBar, true);
                enableShadow = a.getBoolean(R.styleable.SuperTitleBar_enableShadow, false);
                customView = a.getBoolean(R.styleable.SuperTitleBar_isCustomView, false);

            } finally {
                a.recycle();
            }
        }

        View.inflate(getContext(), R.layout.super_title_bar, this);
        setupViews();
    }

    private void initFromParams(Controller.Params params) {
        enableImmersive = Controller.Params.isImmersive(params);
        lightTitleBar = Controller.Params.isLightTitleBar(params);
        titleBarHeight = Controller.Params.getTitleBarHeight(params);
        enableShadow = Controller.Params.isShadowEnabled(params);
        backgroundColor = Controller.Params.getBackgroundColor(params);
        title = Controller.Params.getTitle(params);

        View.inflate(getContext(), R.layout.super_title_bar, this);
        setupViews();
    }

    private void setupViews() {

        // The conversion happens once per constructor: 44 dp at a density of 3 becomes 132 px.
        titleBarHeight = ScreenUtil.dip2px(titleBarHeight);
        immersiveSupported = StatusBarUtil.isTranslucentSupported();
        // Top padding makes room for the status bar. Otherwise statusBarHeight stays 0, and
        // getTitleBarHeight depends on that.
        if (immersiveSupported && enableImmersive) {
            // 设置statusBar高度
            statusBarHeight = StatusBarUtil.getStatusBarHeight();
            setPadding(0, statusBarHeight, 0, 0);
        }

        // A MATCH_PARENT by WRAP_CONTENT layout is applied only when none is set, so the height
        // comes from the padding plus the children.
        if (getLayoutParams() == null) {
            setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, titleBarHeight);

        // With a custom view the stub is not inflated, so backBtn and titleView stay null.
        if (!customView) {
            ViewStub viewStub = findViewById(R.id.impl);
            contentView = viewStub.inflate();
            contentView.setVisibility(VISIBLE);
            contentView.setLayoutParams(lp);

            backBtn = contentView.findViewById(R.id.back);
            titleView = contentView.findViewById(R.id.title);
            // On the XML path, title is still null here.
            titleView.setText(title);
        }


        if (enableShadow) {
            shadowHeight = ScreenUtil.dip2px((float) DEFAULT_SHADOW_HEIGHT);
            shadowView = findViewById(R.id.shadow);
            LayoutParams shadowLp = new LayoutParams(LayoutParams.MATCH_PARENT, shadowHeight);
            // FrameLayout measures the margin from inside the top padding, so the shadow starts at
            // statusBarHeight + titleBarHeight, just under the bar.
            shadowLp.topMargin = titleBarHeight;
            shadowView.setLayoutParams(shadowLp);
            shadowView.setVisibility(VISIBLE);
        }

        Rect bounds;
        Drawable background = getBackground();
        // ColorDrawableWrapper uses only the bottom of this rect: the full status bar plus bar
        // height in px.
        bounds = new Rect(0, 0, 0, getTitleBarHeight());


        // With no background, the bar gets backgroundColor, clipped when the shadow is on. A plain
        // ColorDrawable background is rewrapped only when the shadow is on, and any other
        // background is kept as it is.
        if (background == null) {
            if (backgroundColor != Color.WHITE) {
                setBackground(new ColorDrawableWrapper(backgroundColor, !enableShadow ? null : bounds));
            } else {
                setBackground(new ColorDrawableWrapper(Color.WHITE, !enableShadow ? null : bounds));
            }
        } else if (background instanceof ColorDrawable && enableShadow) {
            int solidColor = ((ColorDrawable) background).getColor();
            setBackground(new ColorDrawableWrapper(solidColor, bounds));
        }
    }

    /**
     * Params carries the settings from Builder to the constructor, and the constructor reads them
     * through these static accessors.
     */
    static class Controller {
        static class Params {

            private final Context context;

            private boolean immersive = true;       // 是否需要沉浸样式
            private boolean lightTitleBar = true;   // 亮色模式
            private int titleBarHeight = DEFAULT_REAL_TITLE_BAR_HEIGHT;     // TitleBar显示区域高度(非沉浸区域)
            private boolean enableShadow = false;   // 是否显示分界阴影
            private @ColorInt
            int backgroundColor = Color.WHITE;      // 背景色
            private String title;                    // 标题

            Params(@NonNull Context context) {
                this.context = context;
            }

            static int getBackgroundColor(final Params params) {
                return params.backgroundColor;
            }

            static Context getContext(final Params params) {
                return params.context;
            }

            static boolean isImmersive(final Params params) {
                return params.immersive;
            }

            static boolean isShadowEnabled(final Params params) {
                return params.enableShadow;
            }

            static boolean isLightTitleBar(final Params params) {
                return params.lightTitleBar;
            }

            static int getTitleBarHeight(final Params params) {
                return params.titleBarHeight;
            }

            static String getTitle(final Params params) {
                return params.title;
            }

            static void setShadowEnabled(final Params params, boolean enableShadow) {
                params.enableShadow = enableShadow;
            }
        }
    }

    /**
     * SuperTitleBar常用样式的创建器
     */
    public static class Builder {
        final Controller.Params params;

        /**
         * Builder exposes only immersive mode, so a built bar keeps every other default: white, 44
         * dp high, no shadow and no title.
         */
        public Builder(@NonNull Context context) {
            this.params = new Controller.Params(context);
        }

        public Builder setImmersive(boolean enableImmersive) {
            params.immersive = enableImmersive;
            return this;
        }

        public SuperTitleBar build() {
            return new SuperTitleBar(params);
        }
    }

    @Override
    public void attachActivity(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void setDarkMode(boolean darkMode) {
        // Acts only when darkMode is true; false leaves the status bar style unchanged.
        if (darkMode) {
            StatusBarUtil.setStatusBarStyle(activity, lightTitleBar, false);
        }
    }


    public ImageView getBackBtn() {
        return backBtn;
    }

    public View getShadow() {
        return shadowView;
    }

    @Override
    public int getTitleBarHeight() {
        // Height in px including the status bar padding; for example, 72 px of status bar plus 132
        // px of bar gives 204 px.
        return statusBarHeight + titleBarHeight;
    }

    @Override
    public View getView() {
        return this;
    }

    /**
     * The title is stored even with a custom view, where titleView is null and nothing is
     * displayed.
     */
    public void setTitle(String title) {
        this.title = title;
        if (titleView != null) {
            titleView.setText(title);
        }
    }

    // 用于处理通过设置TitleBar颜色，但是又要对分界阴影绘制时设置DrawBounds
    private static class ColorDrawableWrapper extends ColorDrawable {

        /**
         * May be null when setupViews passes no clip; the full bounds are then painted.
         */
        private final Rect clipRect;

        public ColorDrawableWrapper(@ColorInt int color, @NonNull Rect clipRect) {
            super(color);
            this.clipRect = clipRect;
        }

        @Override
        public void draw(Canvas c) {
            // Each draw moves the drawable's own bottom bound to the rect's bottom, so the color
            // stops there even when the view is taller for the shadow.
            if (clipRect != null) {
                getBounds().bottom = clipRect.bottom;
            }
            super.draw(c);
        }
    }
}
