/*
 * Abstract binding base with no view fields of its own, holding one bindable CollectMarketModel
 * that a subclass turns into view state through setModel.
 */
package com.cylavik.collect.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.cylavik.collect.model.CollectMarketModel;

public abstract class CollectMarketCouponItemBinding extends ViewDataBinding {

    @Bindable
    protected CollectMarketModel model;

    protected CollectMarketCouponItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setModel(CollectMarketModel model);
}
