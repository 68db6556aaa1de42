/*
 * Declares the binding for one store card: it keeps the card's named views, fixed at construction,
 * and two bindable variables, the card's view holder and the shop it shows. Subclasses implement
 * the two setters, which store the value and schedule a rebind of the views.
 */
package com.cylavik.buy.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.oblalor.android.network.model.home.StrictShop;
import com.cylavik.buy.list.viewholder.StrictShopCardViewHolder;

public abstract class LayoutListStrictCardBinding extends ViewDataBinding {
    /**
     * Read by the subclass's click callback at click time, so replacing it takes effect without a
     * rebind.
     */
    @Bindable
    protected StrictShopCardViewHolder mViewHolder;
    @Bindable
    protected StrictShop mShop;

    @NonNull
    public final SimpleDraweeView shopImage;
    @NonNull
    public final TextView briefName;
    @NonNull
    public final LinearLayout tagsLayout;
    @NonNull
    public final SimpleDraweeView briefIcon;
    @NonNull
    public final LinearLayout strictCardLayout;
    @NonNull
    public final LinearLayout rootLayout;


    /**
     * Only stores the views passed in; the subclass resolves them from the inflated layout and
     * hands them over here.
     */
    protected LayoutListStrictCardBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, SimpleDraweeView shopImage, TextView briefName, LinearLayout tagsLayout, SimpleDraweeView briefIcon, LinearLayout strictCardLayout, LinearLayout rootLayout) {
        super(bindingComponent, root, localFieldCount);
        this.shopImage = shopImage;
        this.briefName = briefName;
        this.tagsLayout = tagsLayout;
        this.briefIcon = briefIcon;
        this.strictCardLayout = strictCardLayout;
        this.rootLayout = rootLayout;

    }

    public abstract void setViewHolder(@Nullable StrictShopCardViewHolder viewHolder);
    public abstract void setShop(@Nullable StrictShop shop);


}
