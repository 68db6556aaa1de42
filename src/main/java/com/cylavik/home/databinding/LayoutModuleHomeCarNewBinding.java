/*
 * Declares the public handles for a block with one left ad cell, two right ad cells and a banner
 * LinearLayout. The constructor stores all four and registers the three cells with
 * setContainedBinding; the banner is only stored as a plain view.
 */
package com.cylavik.home.databinding;

import android.view.View;

import androidx.annotation.NonNull;

@SuppressWarnings("unchecked")
public abstract class LayoutModuleHomeCarNewBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final LayoutHomeAdLeftForSellNewBinding firstCell;
    @NonNull
    public final LayoutHomeAdRightForSellNewBinding secondCell;
    @NonNull
    public final LayoutHomeAdRightForSellNewBinding thirdCell;
    @NonNull
    public final android.widget.LinearLayout banner;
    /**
     * _localFieldCount goes straight to the parent. LayoutModuleHomeCarNewBindingImpl passes 3,
     * one for each cell.
     */
    protected LayoutModuleHomeCarNewBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LayoutHomeAdLeftForSellNewBinding firstCell
        , LayoutHomeAdRightForSellNewBinding secondCell
        , LayoutHomeAdRightForSellNewBinding thirdCell
        , android.widget.LinearLayout banner
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstCell = firstCell;
        setContainedBinding(this.firstCell);
        this.secondCell = secondCell;
        setContainedBinding(this.secondCell);
        this.thirdCell = thirdCell;
        setContainedBinding(this.thirdCell);
        this.banner = banner;
    }
}
