/*
 * Declares the abstract binding for a floating layout with a SimpleDraweeView, an ImageView and a
 * RelativeLayout container. It also holds three bindable values, mVisible, mAdModel and
 * mClickListener, which subclasses store and apply to those views.
 */
package com.oblalor.android.haoche_c.databinding;

import android.view.View;

import androidx.databinding.Bindable;

public abstract class FloatingViewLayoutBinding extends androidx.databinding.ViewDataBinding {
    public final com.facebook.drawee.view.SimpleDraweeView draweeView;
    public final android.widget.ImageView imageView;
    public final android.widget.RelativeLayout container;
    /**
     * This is a nullable Boolean; FloatingViewLayoutBindingImpl reads null as false and hides the
     * container.
     */
    @Bindable
    protected java.lang.Boolean mVisible;
    @Bindable
    protected com.cylavik.framework.core.service.BannerService.AdModel mAdModel;
    @Bindable
    protected android.view.View.OnClickListener mClickListener;

    protected FloatingViewLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.facebook.drawee.view.SimpleDraweeView draweeView
        , android.widget.ImageView imageView
        , android.widget.RelativeLayout container
        ) {
        // The three views must already be found and cast by the subclass before this constructor
        // stores them.
        super(_bindingComponent, _root, _localFieldCount);
        this.draweeView = draweeView;
        this.imageView = imageView;
        this.container = container;
    }
    public abstract void setVisible(java.lang.Boolean Visible);

    public abstract void setAdModel(com.cylavik.framework.core.service.BannerService.AdModel AdModel);

    public abstract void setClickListener(android.view.View.OnClickListener ClickListener);
}
