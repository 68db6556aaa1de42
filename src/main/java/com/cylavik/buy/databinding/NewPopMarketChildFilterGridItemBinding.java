/*
 * Defines the binding for a grid cell that shows one child filter as a name and a subtitle inside
 * a container. It keeps a click listener, a selected flag and the filter model as bindable
 * variables, which the concrete subclass applies to the three views stored once in the
 * constructor. inflate builds it from R.layout.new_pop_market_child_filter_grid_item and casts the
 * binding returned by ViewDataBinding.inflateInternal.
 */
package com.cylavik.buy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cylavik.buy.R;
import com.cylavik.buy.model.NewMarketingTagModel;

public abstract class NewPopMarketChildFilterGridItemBinding extends ViewDataBinding {
    @Bindable
    protected View.OnClickListener mClickListener;
    @Bindable
    protected boolean mSelected;
    @Bindable
    protected NewMarketingTagModel.MarketChildFilter mFilter;
    public final LinearLayout container;
    public final TextView subtitleText;
    public final TextView nameText;

    /**
     * The views come from the subclass, which maps them from the inflated root.
     */
    protected NewPopMarketChildFilterGridItemBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout container, TextView subtitleText, TextView nameText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.subtitleText = subtitleText;
        this.nameText = nameText;
    }

    public abstract void setFilter(NewMarketingTagModel.MarketChildFilter filter);

    public abstract void setSelected(boolean selected);

    /**
     * Uses the default binding component, and the overload below inflates and casts.
     */
    public static NewPopMarketChildFilterGridItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static NewPopMarketChildFilterGridItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return (NewPopMarketChildFilterGridItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.new_pop_market_child_filter_grid_item, root, attachToRoot, component);
    }
}
