/*
 * Declares the bindable variables (a click listener, an expanded flag and a HeadModel) and the
 * view references of the car-service progress layout. Subclasses implement the three setters, and
 * the protected fields hold the values those setters receive. The constructor only stores the
 * views it is handed; there are no included bindings to register.
 */
package com.cylavik.mine.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.oblalor.android.network.model.owner.HeadModel;

abstract public class FragmentCarServiceProgressBinding extends ViewDataBinding {
    @Bindable
    protected View.OnClickListener mClickListener;
    @Bindable
    protected boolean mExpanded;
    @Bindable
    protected HeadModel mHeadModel;
    // views
    public final android.widget.LinearLayout carServiceLayout;
    public final android.widget.ImageView iconImage;
    public final android.widget.LinearLayout indicatorLayout;
    public final android.widget.LinearLayout moreLayout;
    public final android.widget.TextView moreText;
    public final com.oblalor.android.view.MyViewPager viewPager;

    protected FragmentCarServiceProgressBinding(Object _bindingComponent, View _root, int _localFieldCount
            , com.oblalor.android.view.MyViewPager viewPager, android.widget.LinearLayout indicatorLayout
            , android.widget.LinearLayout moreLayout, android.widget.LinearLayout carServiceLayout
            , android.widget.TextView moreText, android.widget.ImageView iconImage
    ) {
        // Views are stored in the order the subclass passes them; this constructor does no lookups
        // or null checks of its own.
        super(_bindingComponent, _root, _localFieldCount);
        this.viewPager = viewPager;
        this.indicatorLayout = indicatorLayout;
        this.moreLayout = moreLayout;
        this.carServiceLayout = carServiceLayout;
        this.moreText = moreText;
        this.iconImage = iconImage;
    }


    public abstract void setClickListener(@Nullable View.OnClickListener clickListener);
    public abstract void setHeadModel(@Nullable HeadModel headModel);
    public abstract void setExpanded(boolean expanded);
}
