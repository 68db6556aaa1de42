/*
 * Declares three finance ad bindings as public handles. The constructor stores each one and
 * registers it with setContainedBinding, so the parent binding manages it as a nested binding.
 */
package com.cylavik.home.databinding;

import android.view.View;

import androidx.annotation.NonNull;

@SuppressWarnings("unchecked")
public abstract class LayoutModuleHomeFinanceBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final LayoutHomeAdForFinanceBinding financeAdFirst;
    @NonNull
    public final LayoutHomeAdForFinanceBinding financeAdSecond;
    @NonNull
    public final LayoutHomeAdForFinanceBinding financeAdThird;
    /**
     * _localFieldCount is passed through to the parent. LayoutModuleHomeFinanceBindingImpl
     * supplies 3, one for each ad.
     */
    protected LayoutModuleHomeFinanceBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LayoutHomeAdForFinanceBinding financeAdFirst
        , LayoutHomeAdForFinanceBinding financeAdSecond
        , LayoutHomeAdForFinanceBinding financeAdThird
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.financeAdFirst = financeAdFirst;
        setContainedBinding(this.financeAdFirst);
        this.financeAdSecond = financeAdSecond;
        setContainedBinding(this.financeAdSecond);
        this.financeAdThird = financeAdThird;
        setContainedBinding(this.financeAdThird);
    }
}
