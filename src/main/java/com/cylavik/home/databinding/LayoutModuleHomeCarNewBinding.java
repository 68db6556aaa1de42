package com.cylavik.home.databinding;

import android.view.View;

import androidx.annotation.NonNull;

/**
 * Base for the new-car module: one left ad and two right ads, each an included binding, plus a
 * LinearLayout field.
 */
@SuppressWarnings("unchecked")
public abstract class LayoutModuleHomeCarNewBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final LayoutHomeAdLeftForSellNewBinding leftAd;
    @NonNull
    public final LayoutHomeAdRightForSellNewBinding rightAdFirst;
    @NonNull
    public final LayoutHomeAdRightForSellNewBinding rightAdSecond;
    @NonNull
    public final android.widget.LinearLayout container;
    protected LayoutModuleHomeCarNewBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LayoutHomeAdLeftForSellNewBinding leftAd
        , LayoutHomeAdRightForSellNewBinding rightAdFirst
        , LayoutHomeAdRightForSellNewBinding rightAdSecond
        , android.widget.LinearLayout container
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.leftAd = leftAd;
        // Registering each include as contained makes its rebind requests go through this parent
        // binding.
        setContainedBinding(this.leftAd);
        this.rightAdFirst = rightAdFirst;
        setContainedBinding(this.rightAdFirst);
        this.rightAdSecond = rightAdSecond;
        setContainedBinding(this.rightAdSecond);
        this.container = container;
    }
}
