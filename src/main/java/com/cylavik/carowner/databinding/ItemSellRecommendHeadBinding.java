/*
 * Declares the typed handle for a recommendation header layout. It holds a primary and a secondary
 * text view, plus two bindable SellRecommendHeadModel values that subclasses store through the
 * abstract setters.
 */
package com.cylavik.carowner.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.oblalor.android.network.model.owner.SellRecommendHeadModel;

public abstract class ItemSellRecommendHeadBinding extends ViewDataBinding {
    @Bindable
    protected SellRecommendHeadModel mSecondaryHead;
    @Bindable
    protected SellRecommendHeadModel mPrimaryHead;

    @NonNull
    public final TextView primaryText;
    @NonNull
    public final TextView secondaryText;

    /**
     * Both text views are fixed when the binding is built and are never reassigned.
     */
    protected ItemSellRecommendHeadBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView primaryText, TextView secondaryText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
    }

    public abstract void setSecondaryHead(@Nullable SellRecommendHeadModel secondaryHead);

    public abstract void setPrimaryHead(@Nullable SellRecommendHeadModel primaryHead);
}
