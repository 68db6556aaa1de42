/*
 * Declares the typed binding for one user-order row. It exposes the LinearLayout ll and the image
 * view sdv, and holds the UserOrderItem that a concrete subclass writes into the layout. Callers
 * inflate the layout or wrap an existing view with bind, then call setUserOrderItem.
 * getUserOrderItem returns the last item stored.
 */
package com.cylavik.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cylavik.home.R;
import com.cylavik.home.entry.UserOrderData;

public abstract class ItemUserOrderLayoutBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout ll;
    @NonNull
    public final SimpleDraweeView sdv;
    /**
     * Set through setUserOrderItem and announced as a bindable property, so observers registered
     * on this binding learn of the change.
     */
    @Bindable
    protected UserOrderData.UserOrderItem mUserOrderItem;

    protected ItemUserOrderLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout ll, SimpleDraweeView sdv
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ll = ll;
        this.sdv = sdv;
    }

    public abstract void setUserOrderItem(@Nullable UserOrderData.UserOrderItem userOrderItem);

    @Nullable
    public UserOrderData.UserOrderItem getUserOrderItem() {
        return mUserOrderItem;
    }

    @NonNull
    public static ItemUserOrderLayoutBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Takes the default component from DataBindingUtil; with attachToRoot true, the row is
        // added to root as well as returned.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemUserOrderLayoutBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot,
        @Nullable Object component) {

        return ViewDataBinding.<ItemUserOrderLayoutBinding>inflateInternal(inflater, R.layout.item_user_order_layout, root, attachToRoot, component);
    }

    @NonNull
    public static ItemUserOrderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemUserOrderLayoutBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Inflates with no parent, so the root gets no layout params from a container until the
        // caller adds it somewhere.
        return ViewDataBinding.<ItemUserOrderLayoutBinding>inflateInternal(inflater, R.layout.item_user_order_layout, null, false, component);
    }

    public static ItemUserOrderLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemUserOrderLayoutBinding bind(@NonNull View view,
        @Nullable Object component) {
        // The cast to this type succeeds only for a view inflated from item_user_order_layout.
        return (ItemUserOrderLayoutBinding)bind(component, view, R.layout.item_user_order_layout);
    }
}
