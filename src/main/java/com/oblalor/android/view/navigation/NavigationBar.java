package com.oblalor.android.view.navigation;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;

import com.cylavik.framework.core.views.SuperTitleBar;
import com.oblalor.android.utils.DisplayUtil;

/**
 * Search bar of the home page placed in a SuperTitleBar: while the page is scrolled less than the
 * bar's height the bar is transparent over the colorful header ("colorful style"); beyond that it
 * turns white. The light home style keeps it white all the time.
 */
public class NavigationBar {

    public interface OnStyleChangeListener {
        void onStyleChange(boolean isColorfulStyle);
    }

    public static class Builder {
        private final Activity activity;
        private View contentView;
        private boolean normal = true;
        private boolean immersive;
        private OnStyleChangeListener styleChangeListener;

        public Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder setCustomView(View view) {
            this.contentView = view;
            return this;
        }

        public Builder setContentView(View view) {
            return setCustomView(view);
        }

        public Builder setNormal(boolean normal) {
            this.normal = normal;
            return this;
        }

        public Builder setImmersive(boolean immersive) {
            this.immersive = immersive;
            return this;
        }

        public Builder setOnStyleChangeListener(OnStyleChangeListener listener) {
            this.styleChangeListener = listener;
            return this;
        }

        public NavigationBar build() {
            return new NavigationBar(this);
        }
    }

    private final Activity activity;
    private final View contentView;
    private final boolean immersive;
    private final OnStyleChangeListener styleChangeListener;
    private boolean normal;
    private boolean lightMode;
    private boolean colorfulStyle = true;
    private SuperTitleBar parent;

    private NavigationBar(Builder builder) {
        this.activity = builder.activity;
        this.contentView = builder.contentView;
        this.normal = builder.normal;
        this.immersive = builder.immersive;
        this.styleChangeListener = builder.styleChangeListener;
    }

    public Activity getActivity() {
        return activity;
    }

    public View getContentView() {
        return contentView;
    }

    public boolean isImmersive() {
        return immersive;
    }

    public boolean isNormal() {
        return normal;
    }

    public boolean isColorfulStyle() {
        return colorfulStyle;
    }

    public void setParent(SuperTitleBar parent) {
        this.parent = parent;
    }

    public void setIsNormal(boolean normal) {
        this.normal = normal;
    }

    /**
     * The light home style: the bar is white from now on, whatever the scroll position.
     */
    public void switchToLightMode() {
        lightMode = true;
        applyStyle(false);
    }

    /**
     * Called with the page's scroll offset; switches the style when the offset crosses the bar's
     * height.
     */
    public void onScroll(int scrollY) {
        int threshold = parent != null && parent.getHeight() > 0 ? parent.getHeight() : DisplayUtil.dp2px(44);
        boolean colorful = !lightMode && scrollY < threshold;
        if (colorful != colorfulStyle) {
            applyStyle(colorful);
        }
    }

    private void applyStyle(boolean colorful) {
        colorfulStyle = colorful;
        if (parent != null) {
            parent.setBackgroundColor(colorful ? Color.TRANSPARENT : Color.WHITE);
        }
        if (styleChangeListener != null) {
            styleChangeListener.onStyleChange(colorful);
        }
    }
}
