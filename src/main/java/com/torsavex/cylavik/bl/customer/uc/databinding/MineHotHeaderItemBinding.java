/*
 * Declares the data-binding base for a header item: two TextViews for a headline and a subline,
 * and one bindable HeadInfo model set through setHeadInfo.
 */
package com.torsavex.cylavik.bl.customer.uc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class MineHotHeaderItemBinding extends androidx.databinding.ViewDataBinding {
    // views
    @NonNull
    public final android.widget.TextView headOne;
    @NonNull
    public final android.widget.TextView headSub;
    // variables
    @androidx.databinding.Bindable
    protected com.torsavex.cylavik.bl.customer.uc.mine.hot.MineHotModel.HeadInfo mHeadInfo;

    /**
     * The TextViews arrive already mapped from the inflated root.
     */
    protected MineHotHeaderItemBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.TextView headOne
            , android.widget.TextView headSub
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.headOne = headOne;
        this.headSub = headSub;
    }

    public abstract void setHeadInfo(@Nullable com.torsavex.cylavik.bl.customer.uc.mine.hot.MineHotModel.HeadInfo headInfo);
}
