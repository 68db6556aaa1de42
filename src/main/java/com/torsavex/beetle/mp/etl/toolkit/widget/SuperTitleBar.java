/*
 * A title bar made of three stacked parts: status-bar padding, a content row inflated from a
 * ViewStub with a back button and a title, and an optional shadow strip below. It can come from
 * XML, or from code through Builder, which fills Controller.Params for the Params constructor.
 * Both paths end in setupViews, which converts heights to pixels, lays out the parts and installs
 * a background that is clipped above the shadow when shadow is on. getTitleBarHeight reports
 * status-bar height plus content height. setDarkMode reaches the status bar through the activity
 * given by attachActivity, so that call should come first.
 */
package com.torsavex.beetle.mp.etl.toolkit.widget;

import android.app.Activity;
import android.content.Context;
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
import com.torsavex.beetle.mp.etl.toolkit.R;

public class SuperTitleBar extends FrameLayout implements TitleBar {

    /**
     * Height of the content row in dp; setupViews converts it to pixels.
     */
    public final static int DEFAULT_REAL_TITLE_BAR_HEIGHT = 44;
    public final static int DEFAULT_SHADOW_HEIGHT = 4;

    @Nullable
    private Activity activity;
    private View implView;
    private View shadowView;
    private ImageView backButton;
    private TextView titleView;

    protected boolean statusBarImmersive;
    protected boolean statusBarPadding = true;
    /**
     * Stays 0 unless the device supports immersive mode and status bar padding is on.
     */
    private int statusBarHeight = 0;
    protected boolean darkStatusBar = true;
    /**
     * Holds dp until setupViews runs and pixels afterwards.
     */
    protected int contentHeight = DEFAULT_REAL_TITLE_BAR_HEIGHT;
    protected boolean shadowEnabled = false;
    protected int shadowHeight = 0;
    protected boolean customLayout = false;

    @ColorInt
    private int backgroundColor = -1;
    private String title;

    /**
     * Only the shadow flag can be changed through Builder; all other Params keep their defaults.
     */
    public static class Builder {

        final Controller.Params params;

        public Builder(@NonNull Context context) {
            params = new Controller.Params(context);
        }

        public SuperTitleBar build() {
            return new SuperTitleBar(params);
        }

        public Builder setShadowEnabled(boolean shadowEnabled) {
            Controller.Params.setShadowEnabled(params, shadowEnabled);
            return this;
        }

    }

    public SuperTitleBar(Context context) {
        super(context);

        inflateLayout();
    }

    public SuperTitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);

        inflateLayout();
    }

    public SuperTitleBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        inflateLayout();
    }

    private void inflateLayout() {
        inflate(getContext(), R.layout.toolkit_super_title_bar, this);  // 这里调用了 初始化UI

        setupViews();
    }

    /**
     * Code-built path: settings come from Params instead of XML attributes, and the layout is
     * inflated inside applyParams.
     */
    public SuperTitleBar(Controller.Params params) {
        super(Controller.Params.getContext(params));
        applyParams(params);
    }

    static class Controller {

        static class Params {

            private final Context context;
            private boolean statusBarEnabled = true;
            private boolean darkStatusBar = true;

            private int contentHeight = DEFAULT_REAL_TITLE_BAR_HEIGHT;
            private boolean shadowEnabled = false;

            @ColorInt
            private int backgroundColor = -1;

            private String title;

            Params(@NonNull Context context) {
                this.context = context;
            }

            static Context getContext(Params params) {
                return params.context;
            }

            static boolean isStatusBarEnabled(Params params) {
                return params.statusBarEnabled;
            }

            static boolean isDarkStatusBar(Params params) {
                return params.darkStatusBar;
            }

            static int getContentHeight(Params params) {
                return params.contentHeight;
            }

            static boolean isShadowEnabled(Params params) {
                return params.shadowEnabled;
            }

            static int getBackgroundColor(Params params) {
                return params.backgroundColor;
            }

            static String getTitle(Params params) {
                return params.title;
            }

            static void setShadowEnabled(Params params, boolean shadowEnabled) {
                params.shadowEnabled = shadowEnabled;
            }

        }

    }

    private void applyParams(Controller.Params params) {
        // setupViews later overwrites this with StatusBarUtil's immersive check, so this Params
        // value does not decide immersion in the end.
        statusBarImmersive = Controller.Params.isStatusBarEnabled(params);
        darkStatusBar = Controller.Params.isDarkStatusBar(params);
        contentHeight = Controller.Params.getContentHeight(params);
        shadowEnabled = Controller.Params.isShadowEnabled(params);
        backgroundColor = Controller.Params.getBackgroundColor(params);
        title = Controller.Params.getTitle(params);
        inflate(getContext(), R.layout.toolkit_super_title_bar, this);
        setupViews();
    }

    private void setupViews() {
        // Converted here through ScreenUtil.dp2px; from this line on contentHeight is a pixel
        // value used for the layout params and getTitleBarHeight.
        contentHeight = ScreenUtil.dp2px(contentHeight);

        statusBarImmersive = StatusBarUtil.isImmersiveSupported();
        if (statusBarImmersive) {
            // The top padding reserves the status bar area, so the content row starts below it
            // when drawing behind the status bar.
            if (statusBarPadding) {
                statusBarHeight = StatusBarUtil.getStatusBarHeight();
                setPadding(0, statusBarHeight, 0, 0);
            }
        }

        ViewGroup.LayoutParams layoutParams = getLayoutParams();
        // If the parent supplied no params, the bar gets full width and wrap-content height.
        if (layoutParams == null) {
            layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            setLayoutParams(layoutParams);
        }

        LayoutParams implLayoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, contentHeight);
        if (!customLayout) {
            ViewStub implStub = findViewById(R.id.impl);
            // ViewStub.inflate replaces the stub in the hierarchy, so this step can only succeed
            // once per instance; a second run would not find R.id.impl.
            implView = implStub.inflate();
            implView.setVisibility(View.VISIBLE);
            implView.setLayoutParams(implLayoutParams);

            backButton = implView.findViewById(R.id.back);
            titleView = implView.findViewById(R.id.title);
            titleView.setText(title);
        }
        if (shadowEnabled) {
            shadowHeight = ScreenUtil.dp2px(4.0F);

            shadowView = findViewById(R.id.shadow);
            LayoutParams shadowLayoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, shadowHeight);
            // Sets the shadow's top margin to the content height so the strip begins right under
            // the content row; the status bar padding adds to that offset.
            shadowLayoutParams.topMargin = contentHeight;
            shadowView.setLayoutParams(shadowLayoutParams);
            shadowView.setVisibility(View.VISIBLE);
        }

        // workaround for render shadow
        Drawable drawable = getBackground();
        // Only the bottom is used: ColorDrawableWrapper copies it to stop the color at status bar
        // plus content height. For example, 72px plus 132px stops it at 204px, leaving the shadow
        // strip unpainted.
        Rect clipRect = new Rect(0, 0, 0, getTitleBarHeight());
        if (drawable == null) { // background not set, default set a ColorDrawableWrapper
            if (backgroundColor != -1) {
                setBackground(new ColorDrawableWrapper(backgroundColor, shadowEnabled ? clipRect : null));
            } else {
                setBackground(new ColorDrawableWrapper(Color.WHITE, shadowEnabled ? clipRect : null));
            }
        } else { // user set background as a ColorDrawable, wrap it in a ColorDrawableWrapper
            // A background that is not a ColorDrawable is kept as is; a color background is only
            // rewrapped when the shadow needs the clip.
            if (drawable instanceof ColorDrawable) {
                if (shadowEnabled) {
                    int color = ((ColorDrawable) drawable).getColor();
                    setBackground(new ColorDrawableWrapper(color, clipRect));
                }
            }
        }

    }

    @Override
    public void attachActivity(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void setDarkMode(boolean darkMode) {
        if (darkMode) {
            // Only true is acted on, and false leaves the status bar unchanged; the darkStatusBar
            // field, not the argument, decides the mode passed on.
            StatusBarUtil.setStatusBarDarkMode(activity, darkStatusBar, false);
        }
    }

    public ImageView getBackBtn() {
        return backButton;
    }

    public View getShadow() {
        return shadowView;
    }

    @Override
    public int getTitleBarHeight() {
        // Example: a 72px status bar with a 132px content row reports 204; without immersive
        // padding it is just the content height.
        return statusBarHeight + contentHeight;
    }

    @Override
    public View getView() {
        return this;
    }

    public void setTitle(String title) {
        this.title = title;
        // titleView exists only after setupViews has inflated the default content layout.
        titleView.setText(title);
    }

    private static class ColorDrawableWrapper extends ColorDrawable {

        /**
         * When null, the drawable fills its full bounds like a plain ColorDrawable.
         */
        private final Rect bounds; // clip for draw

        public ColorDrawableWrapper(@ColorInt int color, @NonNull Rect rect) {
            super(color);
            bounds = rect;
        }

        @Override
        public void draw(Canvas canvas) {
            if (bounds != null) {
                // Changes the drawable's own bounds rect on each draw so the color stops at the
                // stored bottom and the shadow area below stays uncovered.
                getBounds().bottom = bounds.bottom;
            }
            super.draw(canvas);
        }
    }

}
