/*
 * A title bar view that can sit under an immersive status bar and cast a shadow below itself. It
 * is configured either from XML attributes or from a Controller.Params. Both paths fill the
 * fields, inflate mp_super_title_bar into this view and then run setupLayout, which sizes the bar,
 * inflates the default content unless isCustomView is set, places the shadow and wraps a plain
 * colour background. When the shadow is on, the wrapped colour stops at getTitleBarHeight so the
 * shadow stays visible. The TitleBar methods expose the height and update the status bar through
 * an attached Activity.
 */
package com.torsavex.beetle.mp.cbl.common.ui;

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

/**
 * 支持沉浸式状态栏和阴影的标题栏
 */
public class SuperTitleBar extends FrameLayout implements TitleBar {

    /**
     * 默认的标题栏高度，如果没有传入高度的情况下，就用这个高度
     */
    public static final int DEFAULT_REAL_TITLE_BAR_HEIGHT = 44;

    /**
     * 默认的阴影高度
     */
    public static final int DEFAULT_SHADOW_HEIGHT = 4;

    /**
     * 是否支持沉浸式的情况,如果开发者不支持沉浸式,就传递一个false进来
     */
    protected boolean enableImmersive = true;

    /**
     * 沉浸式状态下状态栏的高度,源自{@link StatusBarUtil}
     */
    private int statusBarHeight = 0;

    /**
     * 标题栏默认是不是比较亮
     */
    protected boolean isLightTitleBar = true;

    /**
     * 默认的标题栏高度
     */

    protected int realTitleBarHeight = DEFAULT_REAL_TITLE_BAR_HEIGHT;

    /**
     * 阴影的View
     */
    private View shadowView;

    /**
     * 是否有阴影
     */
    protected boolean enableShadow = false;

    /**
     * 多大的阴影
     */
    protected int shadowHeight = 0;

    /**
     * 自定义的View
     */
    protected boolean isCustomView = false;

    /**
     * 返回按钮
     */
    private ImageView backButton;

    /**
     * 标题背景色
     */
    @ColorInt
    private int titleBarColor = Color.WHITE;

    /**
     * 自带的视图
     */
    private View contentView;

    /**
     * 是否支持沉浸式状态栏
     */
    private boolean immersiveSupported;

    private String title;

    private TextView titleView;

    /**
     * Stays null until attachActivity; setDarkMode passes it on as it is.
     */
    @Nullable
    private Activity activity;

    /**
     * Builds from Params. The params values replace the field defaults before setupLayout runs.
     */
    public SuperTitleBar(Controller.Params params) {
        super(Controller.Params.getContext(params));
        applyParams(params);
    }

    public SuperTitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initFromAttributes(attrs);
    }

    public SuperTitleBar(Context context) {
        super(context);
        initFromAttributes(null);
    }

    public SuperTitleBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initFromAttributes(attrs);
    }

    /**
     * Reads the four boolean attributes, with defaults matching the field initialisers, and then
     * builds the layout. Without attrs, only the defaults apply.
     */
    private void initFromAttributes(AttributeSet attrs) {
        if (attrs != null) {

            final TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.SuperTitleBar);
            try {
                enableImmersive = a.getBoolean(R.styleable.SuperTitleBar_enableImmersive, true);
                isLightTitleBar = a.getBoolean(R.styleable.SuperTitleBar_isLightTitleBar, true);
                enableShadow = a.getBoolean(R.styleable.SuperTitleBar_enableShadow, false);
                isCustomView = a.getBoolean(R.styleable.SuperTitleBar_isCustomView, false);
            } finally {
                a.recycle();
            }

        }

        // Attaches the inflated layout to this view, so the impl stub and the shadow view can be
        // found by id from here.
        inflate(getContext(), R.layout.mp_super_title_bar, this);
        setupLayout();
    }

    /**
     * enableImmersive and isCustomView keep their defaults on this path. The immersiveSupported
     * value assigned here is overwritten in setupLayout.
     */
    private void applyParams(Controller.Params params) {
        boolean immersive = Controller.Params.isImmersive(params);

        // 标题栏是否亮色
        boolean lightTitleBar = Controller.Params.isLightTitleBarParam(params);

        // 标题栏高度
        int realTitleBarHeight = Controller.Params.getRealTitleBarHeight(params);

        // 暂时不支持自定义阴影高度
        // 目前仅支持有无阴影，若有则为标准阴影高度
        // 是否使用阴影
        boolean enableShadow = Controller.Params.isEnableShadow(params);

        // 是否支持沉浸式状态栏
        this.immersiveSupported = immersive;

        this.isLightTitleBar = lightTitleBar;

        this.realTitleBarHeight = realTitleBarHeight;

        this.enableShadow = enableShadow;

        // 背景色
        @ColorInt
        int backgroundColor = Controller.Params.getBackgroundColor(params);

        this.titleBarColor = backgroundColor;

        String title = Controller.Params.getTitle(params);
        this.title = title;

        // Inflation must follow the field assignments, because setupLayout reads title,
        // enableShadow and titleBarColor.
        inflate(getContext(), R.layout.mp_super_title_bar, this);

        setupLayout();
    }

    /**
     * 初始化UI
     */
    private void setupLayout() {
        // Turns the height into the value used as a pixel layout height. Because the field is
        // rescaled in place, setupLayout runs only once per instance, from a constructor.
        realTitleBarHeight = ScreenUtil.dpToPx(realTitleBarHeight);
        immersiveSupported = StatusBarUtil.supportImmersive();
        // The top padding pushes the content below the status bar. statusBarHeight stays 0
        // otherwise, which keeps getTitleBarHeight equal to the bar height alone.
        if (immersiveSupported && enableImmersive) {
            statusBarHeight = StatusBarUtil.getStatusBarHeight();

            this.setPadding(0, statusBarHeight, 0, 0);
        }

        // Defaults to full width and wrap-content height only when a parent or XML has not already
        // supplied layout params.
        if (getLayoutParams() == null) {
            setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }

        LayoutParams layoutParams = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, realTitleBarHeight);
        // With isCustomView set, contentView, backButton and titleView stay null.
        if (!isCustomView) {
            ViewStub contentViewStub = findViewById(R.id.impl);
            contentView = contentViewStub.inflate();
            contentView.setVisibility(VISIBLE);

            contentView.setLayoutParams(layoutParams);
            backButton = contentView.findViewById(R.id.back);

            titleView = contentView.findViewById(R.id.title);
            titleView.setText(title);
        }


        // The shadow height is fixed at 4 dp when enabled. Otherwise shadowView stays null and
        // shadowHeight stays 0.
        if (enableShadow) {
            shadowHeight = ScreenUtil.dpToPx(4.0F);
            shadowView = findViewById(R.id.shadow);

            LayoutParams shadowLp = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, shadowHeight);

            // The margin is measured inside the top padding, so the shadow starts right at the
            // bar's bottom edge even under a status bar.
            shadowLp.topMargin = realTitleBarHeight;

            shadowView.setLayoutParams(shadowLp);
            shadowView.setVisibility(VISIBLE);
        }

        // 有阴影时背景只绘制到标题栏底部，阴影区域不被背景覆盖
        // 如果使用渐变色或drawable，此处设置了将不能绘制阴影
        Drawable background = getBackground();

        // Only the bottom is used. It equals status bar height plus bar height, for example 72 +
        // 132 = 204 px, the edge where the background fill stops.
        Rect clipRect = new Rect(0, 0, 0, getTitleBarHeight());

        // Both branches produce a wrapper filled with titleBarColor, which is white when the
        // colour was left at its default. The clip applies only with a shadow.
        if (background == null) {
            if (titleBarColor != Color.WHITE) {
                // 业务方设置了标题栏背景色
                setBackground(new ColorDrawableWrapper(titleBarColor, !enableShadow ? null : clipRect));
            } else {

                setBackground(new ColorDrawableWrapper(Color.WHITE, !enableShadow ? null : clipRect));
            }
        } else if (background instanceof ColorDrawable) {
            // An existing plain colour is rewrapped only when a shadow needs the clip. Otherwise
            // it is kept as it is.
            if (enableShadow) {
                setBackground(new ColorDrawableWrapper(((ColorDrawable) background).getColor(), clipRect));
            }
        } // 对其他更多自定义Drawable不做处理，业务传入的Drawable就直使用了


    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void attachActivity(Activity activity) {
        this.activity = activity;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void setDarkMode(boolean isFullScreen) {
        // Updates the status bar only when full screen, using isLightTitleBar. attachActivity
        // should be called first.
        if (isFullScreen) {
            StatusBarUtil.setStatusBarMode(activity, isLightTitleBar, false);
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public View getView() {
        return this;
    }

    public ImageView getBackBtn() {
        return backButton;
    }

    public View getShadow() {
        return shadowView;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int getTitleBarHeight() {
        // The total height including the status bar inset, which is 0 when not immersive.
        return statusBarHeight + realTitleBarHeight;
    }

    /**
     * Requires the default content, since titleView is assigned only when isCustomView is false.
     */
    public void setTitle(String title) {
        this.title = title;
        titleView.setText(title);
    }

    /**
     * A colour fill that, when given a clip rect, moves the bottom of its bounds to
     * clipRect.bottom before each draw. This leaves the area below the bar unpainted.
     */
    private static class ColorDrawableWrapper extends ColorDrawable {

        private final Rect clipRect;

        public ColorDrawableWrapper(@ColorInt int color, @NonNull Rect shadowRect) {
            super(color);
            this.clipRect = shadowRect;
        }

        @Override
        public void draw(Canvas canvas) {
            // When the clip is null, the whole bounds are filled as a normal ColorDrawable.
            if (clipRect != null) {
                getBounds().bottom = clipRect.bottom;
            }

            super.draw(canvas);
        }


    }

    /**
     * Holds a Params bound to the given context. The Params constructor reads its values through
     * Params.getContext and the other static getters.
     */
    public static class Builder {

        final Controller.Params params;

        public Builder(@NonNull Context context) {
            params = new Controller.Params(context);
        }

    }

    static class Controller {

        /**
         * Configuration values for the Params constructor. The defaults give a light, immersive,
         * white title bar of 44 without a shadow, and a null title.
         */
        static class Params {

            private final Context context;

            private boolean lightTitleBar = true;
            // 真正的标题栏高度
            private int realTitleBarHeight = DEFAULT_REAL_TITLE_BAR_HEIGHT;

            // 有无阴影
            private boolean enableShadow = false;
            // 是否支持沉浸式标题栏
            private boolean immersive = true;

            // 背景色
            @ColorInt
            private int backgroundColor = Color.WHITE;

            private String title;

            Params(@NonNull Context context) {
                this.context = context;
            }

            static int getBackgroundColor(Params params) {
                return params.backgroundColor;
            }

            static Context getContext(Params params) {
                return params.context;

            }

            static boolean isImmersive(Params params) {
                return params.immersive;
            }

            static boolean isEnableShadow(Params params) {
                return params.enableShadow;
            }

            static boolean isLightTitleBarParam(Params params) {
                return params.lightTitleBar;
            }

            static int getRealTitleBarHeight(Params params) {
                return params.realTitleBarHeight;
            }

            static String getTitle(Params params) {

                return params.title;
            }
        }
    }

}
