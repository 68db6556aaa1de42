/*
 * Declares the holder for one price option cell: a FrameLayout container with its price TextView,
 * plus the bindable item model and owning PricePop, which the concrete binding fills in through
 * the two abstract setters.
 */
package com.torsavex.cylavik.bl.wares.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torsavex.cylavik.bl.wares.R;
import com.torsavex.cylavik.bl.wares.popupwindow.PricePop;

public abstract class PopPriceItemBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout container;
    @NonNull
    public final TextView priceText;
    @Bindable
    protected PricePop.PricePopItemObservableModel itemModel;
    @Bindable
    protected PricePop pricePop;

    protected PopPriceItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FrameLayout container
        , TextView priceText
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.priceText = priceText;
    }
    public abstract void setItemModel(@Nullable PricePop.PricePopItemObservableModel itemModel);
    public abstract void setPricePop(@Nullable PricePop pricePop);
    @NonNull
    public static PopPriceItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes the default binding component set for the whole app.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static PopPriceItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
       @Nullable Object component) {
        // inflateInternal inflates layout T0 and returns its binding; attachToRoot decides whether
        // the new view is added to root straight away.
        return ViewDataBinding.<PopPriceItemBinding>inflateInternal(inflater, R.layout.T0, root, attachToRoot, component);
    }
}
