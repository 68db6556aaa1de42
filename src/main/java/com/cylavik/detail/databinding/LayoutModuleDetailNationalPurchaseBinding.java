/*
 * Declares view handles and bindable state for a purchase offer block showing a name, a discount
 * line, a banner image and a list. Its abstract setters take the purchase data and one shared
 * click listener.
 */
package com.cylavik.detail.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.oblalor.android.network.model.detail.NationalPurchase;

public abstract class LayoutModuleDetailNationalPurchaseBinding extends ViewDataBinding {
    @NonNull
    public final TextView discountView;
    @NonNull
    public final SimpleDraweeView bannerView;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView nameView;
    /**
     * The latest values passed to the setters, read by the implementation during binding.
     */
    @Bindable
    protected NationalPurchase mPurchase;
    @Bindable
    protected View.OnClickListener mClickListener;
    /**
     * Views arrive as discount, banner, list, name, matching the slots the implementation casts
     * them from.
     */
    protected LayoutModuleDetailNationalPurchaseBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView discountView, SimpleDraweeView bannerView, RecyclerView recyclerView, TextView nameView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.discountView = discountView;
        this.bannerView = bannerView;
        this.recyclerView = recyclerView;
        this.nameView = nameView;
    }
    public abstract void setPurchase(@Nullable NationalPurchase purchase);

    public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

}
