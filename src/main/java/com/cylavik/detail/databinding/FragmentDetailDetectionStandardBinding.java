/*
 * Abstract binding for a banner-style layout with an image, a content LinearLayout, a RecyclerView
 * and a clickable RelativeLayout. Two bindable variables, an ad model and a click listener, are
 * held in protected fields. They can only be changed through the abstract setters, which a
 * generated subclass implements so that each change marks the binding dirty and schedules a
 * rebind.
 */
package com.cylavik.detail.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cylavik.framework.core.service.BannerService;

public abstract class FragmentDetailDetectionStandardBinding extends ViewDataBinding {

    // views
    @NonNull
    public final SimpleDraweeView image;
    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final RelativeLayout clickableLayout;
    // variables
    @Bindable
    protected BannerService.AdModel adModel;
    /**
     * The listener held here is meant to be looked up on each click, not installed on a view
     * directly.
     */
    @Bindable
    protected View.OnClickListener clickListener;

    // methods
    protected FragmentDetailDetectionStandardBinding(Object _bindingComponent, View _root, int _localFieldCount,
        SimpleDraweeView image, LinearLayout contentLayout, RecyclerView recyclerView, RelativeLayout clickableLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.image = image;
        this.contentLayout = contentLayout;
        this.recyclerView = recyclerView;
        this.clickableLayout = clickableLayout;
    }
    /**
     * Both setters accept null. A null model or listener is handled by the implementing class.
     */
    public abstract void setAdModel(@Nullable BannerService.AdModel adModel);

    public abstract void setClickListener(@Nullable View.OnClickListener clickListener);
}
