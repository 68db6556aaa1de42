/*
 * Binds a detail page title bar: back, share and more buttons, left, center and right layouts, a
 * logo, a custom title bar view, dividers, a no-network view, a frame layout and a title
 * background. It declares bindable state for a title, a click listener and share and back
 * visibility. References are assigned once in the constructor. The abstract setters carry new
 * values to the subclass that updates the views.
 */
package com.cylavik.detail.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.oblalor.android.view.SuperTitleBar;

/**
 * Mixes object and primitive bindable values. The object ones can be null; the booleans cannot.
 */
public abstract class LayoutModuleDetailTitleBarBinding extends ViewDataBinding {
    @Bindable
    protected String mTitle;
    @Bindable
    protected View.OnClickListener mClickListener;
    /**
     * Primitive boolean, so it starts false before any setter runs and can never be null. The same
     * holds for mBackVisible.
     */
    @Bindable
    protected boolean mShareVisible;
    @Bindable
    protected boolean mBackVisible;
    /**
     * The three button views are ImageView references; a listener set through setClickListener is
     * applied to them only if the subclass wires it.
     */
    @NonNull
    public final ImageView backButton;
    @NonNull
    public final ImageView shareButton;
    @NonNull
    public final ImageView moreButton;
    @NonNull
    public final LinearLayout leftLayout;
    @NonNull
    public final LinearLayout rightLayout;
    @NonNull
    public final LinearLayout centerLayout;
    @NonNull
    public final RelativeLayout leftContainer;
    @NonNull
    public final RelativeLayout rightContainer;
    @NonNull
    public final ImageView logoImage;
    /**
     * A project-specific title bar view held as a final field; its API is whatever that class
     * provides.
     */
    @NonNull
    public final SuperTitleBar titleBar;
    @NonNull
    public final View dividerTop;
    @NonNull
    public final View dividerBottom;
    /**
     * Typed as View, so it can reference any layout root; callers typically only change its
     * visibility without a cast.
     */
    @NonNull
    public final View noNetLayout;
    @NonNull
    public final FrameLayout frameLayout;
    @NonNull
    public final View titleBackground;

    /**
     * Every argument is stored, in the same order as the fields, so each parameter maps one-to-one
     * onto a field.
     */
    protected LayoutModuleDetailTitleBarBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView backButton, ImageView shareButton, ImageView moreButton
        , LinearLayout leftLayout, LinearLayout rightLayout, LinearLayout centerLayout
        , RelativeLayout leftContainer, RelativeLayout rightContainer, ImageView logoImage
        , SuperTitleBar titleBar, View dividerTop, View dividerBottom
        , View noNetLayout, FrameLayout frameLayout, View titleBackground) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backButton = backButton;
        this.shareButton = shareButton;
        this.moreButton = moreButton;
        this.leftLayout = leftLayout;
        this.rightLayout = rightLayout;
        this.centerLayout = centerLayout;
        this.leftContainer = leftContainer;
        this.rightContainer = rightContainer;
        this.logoImage = logoImage;
        this.titleBar = titleBar;
        this.dividerTop = dividerTop;
        this.dividerBottom = dividerBottom;
        this.noNetLayout = noNetLayout;
        this.frameLayout = frameLayout;
        this.titleBackground = titleBackground;
    }
    public abstract void setTitle(@Nullable String title);
    public abstract void setClickListener(@Nullable View.OnClickListener clickListener);
    /**
     * Takes a primitive boolean, matching the primitive mShareVisible field, so callers cannot
     * pass null here.
     */
    public abstract void setShareVisible(boolean shareVisible);
    public abstract void setBackVisible(boolean backVisible);
}
