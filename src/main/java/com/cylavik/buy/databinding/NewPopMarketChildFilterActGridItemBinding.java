/*
 * Defines the binding for a grid cell that shows one child filter as a bubble image, a container
 * and a name label. It keeps three bindable variables (a click listener, a selected flag and the
 * filter model), which the concrete subclass turns into view state. It exposes the three views as
 * final fields fixed in the constructor. Instances come from inflate, which inflates
 * R.layout.new_pop_market_child_filter_act_grid_item through ViewDataBinding.inflateInternal and
 * casts the result.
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

public abstract class NewPopMarketChildFilterActGridItemBinding extends ViewDataBinding {
    @Bindable
    protected View.OnClickListener mClickListener;
    @Bindable
    protected boolean mSelected;
    @Bindable
    protected NewMarketingTagModel.MarketChildFilter mFilter;
    public final SimpleDraweeView bubbleIcon;
    public final RelativeLayout container;
    public final TextView nameText;

    /**
     * The subclass passes each view after mapping it from the inflated root, and this constructor
     * only stores them.
     */
    protected NewPopMarketChildFilterActGridItemBinding(Object _bindingComponent, View _root, int _localFieldCount, SimpleDraweeView bubbleIcon, RelativeLayout container, TextView nameText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bubbleIcon = bubbleIcon;
        this.container = container;
        this.nameText = nameText;
    }

    public abstract void setFilter(NewMarketingTagModel.MarketChildFilter filter);

    public abstract void setSelected(boolean selected);

    /**
     * Delegates to the four-argument overload with the default binding component from
     * DataBindingUtil.
     */
    public static NewPopMarketChildFilterActGridItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static NewPopMarketChildFilterActGridItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return (NewPopMarketChildFilterActGridItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.new_pop_market_child_filter_act_grid_item, root, attachToRoot, component);
    }
}
