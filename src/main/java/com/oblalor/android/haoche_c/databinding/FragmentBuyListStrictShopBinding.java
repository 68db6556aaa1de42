/*
 * Abstract data binding for the fragment_buy_list_strict_shop layout. It holds the mask view, the
 * indicator row and the view pager, plus a bindable visible flag that a subclass applies to the
 * views through setVisible. Callers get an instance from the static inflate methods, which pass
 * the layout resource to DataBindingUtil so that it inflates the views and builds the binding.
 */
package com.oblalor.android.haoche_c.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.oblalor.android.haoche_c.R;
import com.oblalor.android.view.MyViewPager;

public abstract class FragmentBuyListStrictShopBinding extends ViewDataBinding {

    // views
    @NonNull
    public final View maskView;
    @NonNull
    public final LinearLayout indicator;
    @NonNull
    public final MyViewPager viewPager;

    @Bindable
    protected boolean visible;

    /**
     * The view references come from the subclass after it maps the layout. localFieldCount is
     * passed straight to ViewDataBinding.
     */
    protected FragmentBuyListStrictShopBinding(DataBindingComponent bindingComponent, View root,
                                               int localFieldCount, View maskView,
                                               LinearLayout indicator, MyViewPager viewPager) {
        super(bindingComponent, root, localFieldCount);

        this.maskView = maskView;
        this.indicator = indicator;
        this.viewPager = viewPager;
    }

    /**
     * Implementations store the flag and schedule a rebind, so the views change on the next
     * binding pass rather than at once.
     */
    public abstract void setVisible(boolean isVisible);

    @NonNull
    public static FragmentBuyListStrictShopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Uses the component set by DataBindingUtil as the default.
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentBuyListStrictShopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                           boolean attachToParent, @Nullable DataBindingComponent bindingComponent) {
        // When attachToParent is true the inflated root is added to parent. parent may be null.
        return DataBindingUtil.inflate(inflater, R.layout.fragment_buy_list_strict_shop,
                parent, attachToParent, bindingComponent);
    }
}
