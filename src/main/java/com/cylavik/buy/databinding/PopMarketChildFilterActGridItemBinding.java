/*
 * Declares the binding for one cell of a filter grid: a bubble image, a text label and their
 * container. It also holds bindable filter, selection and click-listener fields, which subclasses
 * fill through abstract setters. The static inflate methods build the
 * pop_market_child_filter_act_grid_item layout and cast the result to this type.
 */
package com.cylavik.buy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cylavik.buy.R;
import com.cylavik.buy.model.NewMarketingTagModel;

@SuppressWarnings("unchecked")
public abstract class PopMarketChildFilterActGridItemBinding extends ViewDataBinding {

    /**
     * mFilter and mSelected are read by the concrete binding during each bind pass.
     */
    @Bindable
    protected NewMarketingTagModel.MarketChildFilter mFilter;
    @Bindable
    protected boolean mSelected;
    @Bindable
    protected View.OnClickListener mClickListener;

    protected PopMarketChildFilterActGridItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                                     SimpleDraweeView bubbleImage, RelativeLayout container, TextView nameText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bubbleImage = bubbleImage;
        this.container = container;
        this.nameText = nameText;
    }

    public abstract void setFilter(NewMarketingTagModel.MarketChildFilter Filter);

    public abstract void setSelected(boolean Selected);

    public final SimpleDraweeView bubbleImage;
    public final RelativeLayout container;
    public final TextView nameText;

    /**
     * Passes the default component from DataBindingUtil; the four-argument form takes a component
     * explicitly.
     */
    public static PopMarketChildFilterActGridItemBinding inflate(LayoutInflater inflater,
                                                                 ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static PopMarketChildFilterActGridItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
                              Object bindingComponent) {
        // attachToRoot decides whether the inflated view is added to root.
        return (PopMarketChildFilterActGridItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.pop_market_child_filter_act_grid_item, root, attachToRoot, bindingComponent);
    }

}
