/*
 * Declares the binding for the pop_price_item layout: a FrameLayout and a TextView handed in by a
 * subclass, plus bindable itemModel and pricePop fields whose setters the subclass implements. The
 * inflate methods inflate that layout and cast the result to this type, so the layout must bind to
 * a subclass of it.
 */
package com.oblalor.android.haoche_c.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.oblalor.android.haoche_c.R;
import com.oblalor.android.haoche_c.ui.popupwindow.PricePop;

public abstract class PopPriceItemBinding extends ViewDataBinding {
    public final FrameLayout frameLayout;
    public final TextView textView;
    @Bindable
    protected PricePop.PricePopItemObservableModel itemModel;
    @Bindable
    protected PricePop pricePop;

    protected PopPriceItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FrameLayout frameLayout, TextView textView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.frameLayout = frameLayout;
        this.textView = textView;
    }
    public abstract void setItemModel(PricePop.PricePopItemObservableModel itemModel);
    public abstract void setPricePop(PricePop pricePop);

    public static PopPriceItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Supplies DataBindingUtil's default component to the four-argument overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static PopPriceItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        return (PopPriceItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.pop_price_item, root, attachToRoot, bindingComponent);
    }
}
