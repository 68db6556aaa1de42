/*
 * Declares the data-binding view for the splash ad fragment. It exposes the root layout, banner
 * image, skip text, skip container and time text as final fields set once at construction. It also
 * holds one bindable click listener, which subclasses store and act on through setClickListener.
 */
package com.cylavik.startup.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.oblalor.android.view.FixImageView;

public abstract class FragmentSplashAdBinding extends ViewDataBinding {

    @NonNull
    public final RelativeLayout root;
    @NonNull
    public final FixImageView bannerImage;
    @NonNull
    public final TextView skipText;
    @NonNull
    public final LinearLayout skipContainer;
    @NonNull
    public final TextView timeText;

    /**
     * The single click handler shared by the clickable views. The implementing binding reads it
     * when a click happens instead of copying it into the views.
     */
    @Bindable
    protected View.OnClickListener clickListener;

    /**
     * The views arrive already resolved from the inflated layout, and the final fields are never
     * reassigned afterwards.
     */
    protected FragmentSplashAdBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
                                      RelativeLayout root,
                                      FixImageView bannerImage,
                                      TextView skipText,
                                      LinearLayout skipContainer,
                                      TextView timeText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.root = root;
        this.bannerImage = bannerImage;
        this.skipText = skipText;
        this.skipContainer = skipContainer;
        this.timeText = timeText;
    }

    public abstract void setClickListener(@Nullable View.OnClickListener clickListener);


}
