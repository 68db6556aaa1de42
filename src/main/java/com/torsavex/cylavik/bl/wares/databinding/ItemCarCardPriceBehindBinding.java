/*
 * Base for the card price row binding. It exposes the extra image view and the price description
 * text as public fields, holds the bindable hotParamsModel, and declares setHotParamsModel for a
 * subclass to implement. The constructor forwards the root and field count and stores the two
 * views.
 */
package com.torsavex.cylavik.bl.wares.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ItemCarCardPriceBehindBinding extends ViewDataBinding {

    @NonNull
    public final com.facebook.drawee.view.SimpleDraweeView ivCarExtraView;

    @NonNull
    public final android.widget.TextView tvCarPriceDes;

    @Bindable
    protected com.torsavex.cylavik.bls.common.model.HotParamsBean hotParamsModel;

    protected ItemCarCardPriceBehindBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.facebook.drawee.view.SimpleDraweeView ivCarExtraView
        , android.widget.TextView tvCarPriceDes
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivCarExtraView = ivCarExtraView;
        this.tvCarPriceDes = tvCarPriceDes;

    }
    public abstract void setHotParamsModel(@Nullable com.torsavex.cylavik.bls.common.model.HotParamsBean hotParamsModel);

}
