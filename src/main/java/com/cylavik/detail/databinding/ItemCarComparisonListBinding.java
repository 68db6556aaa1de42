/*
 * Abstract binding for one item in a comparison list. It exposes an image, an included
 * recommendation binding, a container, a progress bar and four text views (title, price, subtitle
 * and tag). A single bindable variable holds a car series model, and it is set through the
 * abstract setCarSeriesModel that a generated subclass implements. The constructor stores the
 * views and registers the included binding as contained.
 */
package com.cylavik.detail.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.oblalor.android.network.model.detail.DetailCarComparisonModel;

public abstract class ItemCarComparisonListBinding extends ViewDataBinding {

    // views
    @NonNull
    public final SimpleDraweeView image;
    @NonNull
    public final LayoutItemCarComparisonRecommendBinding recommendView;
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final TextView priceView;
    @NonNull
    public final TextView subtitleView;
    @NonNull
    public final TextView tagView;
    // variables
    @Bindable
    protected DetailCarComparisonModel.CarSeriesModel carSeriesModel;

    // methods
    protected ItemCarComparisonListBinding(Object _bindingComponent, View _root, int _localFieldCount,
        SimpleDraweeView image, LayoutItemCarComparisonRecommendBinding recommendView, LinearLayout layout,
        LinearLayout container, ProgressBar progressBar, TextView titleView, TextView priceView,
        TextView subtitleView, TextView tagView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.image = image;
        this.recommendView = recommendView;
        // Registered as contained so that the included recommendation binding is handled as part
        // of this item's binding.
        setContainedBinding(this.recommendView);
        this.container = container;
        this.progressBar = progressBar;
        this.titleView = titleView;
        this.priceView = priceView;
        this.subtitleView = subtitleView;
        this.tagView = tagView;
    }
    /**
     * Accepts null. How the model is mapped onto the views is decided by the implementing class.
     */
    public abstract void setCarSeriesModel(@Nullable DetailCarComparisonModel.CarSeriesModel carSeriesModel);
}
