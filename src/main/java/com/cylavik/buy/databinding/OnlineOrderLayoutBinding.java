/*
 * Declares the view fields and bindable variables of the order layout, which
 * OnlineOrderLayoutBindingImpl fills in and binds to an OrderObservableModel and a buy fragment.
 */
package com.cylavik.buy.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.oblalor.android.haoche_c.ui.buylist.filter.OrderObservableModel;
import com.cylavik.buy.OnlineNativeBuyFragment;

public abstract class OnlineOrderLayoutBinding extends ViewDataBinding {

    // variables
    @Bindable
    protected OnlineNativeBuyFragment mBuyFragment;
    @Bindable
    protected OrderObservableModel mOrderModel;
    @Bindable
    protected View.OnClickListener mClickListener;
    /**
     * Has no abstract setter here; setVariable in the implementation reaches it by the BR.selected
     * id.
     */
    @Bindable
    protected boolean mSelected;

    public final LinearLayout labelContainer;
    public final LinearLayout orderLayout;
    public final TextView subscribeText;

    /**
     * The three views are resolved by the subclass and passed in. _localFieldCount sets how many
     * observable slots the binding can listen to.
     */
    protected OnlineOrderLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout labelContainer
        , LinearLayout orderLayout
        , TextView subscribeText
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.labelContainer = labelContainer;
        this.orderLayout = orderLayout;
        this.subscribeText = subscribeText;
    }
    /**
     * Each subclass decides whether a setter schedules a rebind.
     */
    public abstract void setClickListener(View.OnClickListener clickListener);

    public abstract void setOrderModel(OrderObservableModel orderModel);

    public abstract void setBuyFragment(OnlineNativeBuyFragment buyFragment);
}
