/*
 * Declares the binding for a price-analysis row. It has three bindable inputs: an enabled flag, a
 * layer model supplying texts and an icon URL, and a click listener. It also exposes six views.
 * The subclass implements the setters, each of which stores its value and schedules a rebind.
 */
package com.cylavik.detail.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.oblalor.android.network.model.detail.DetailPriceAnalysisLayerModel;

public abstract class LayoutPriceAnalysisImBinding extends ViewDataBinding {
    /**
     * Boxed, so it can be null; the implementation unboxes null as false.
     */
    @Bindable
    protected Boolean mImEnabled;
    @Bindable
    protected DetailPriceAnalysisLayerModel mLayerModel;
    /**
     * The implementation reads this at click time instead of attaching it to a view directly.
     */
    @Bindable
    protected View.OnClickListener mClickListener;
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final SimpleDraweeView iconView;
    @NonNull
    public final ImageView arrowView;
    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    public final TextView descriptionView;
    @NonNull
    public final View dividerView;

    protected LayoutPriceAnalysisImBinding(Object bindingComponent, View root, int localFieldCount, LinearLayout rootLayout
, SimpleDraweeView iconView
, ImageView arrowView
, LinearLayout contentLayout
, TextView descriptionView
, View dividerView
) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.iconView = iconView;
        this.arrowView = arrowView;
        this.contentLayout = contentLayout;
        this.descriptionView = descriptionView;
        this.dividerView = dividerView;
    }
    public abstract void setImEnabled(@Nullable Boolean ImEnabled);

    public abstract void setLayerModel(@Nullable DetailPriceAnalysisLayerModel layerModel);

    public abstract void setClickListener(@Nullable View.OnClickListener ClickListener);
}
