/*
 * Declares the binding for a subscribe card list item, exposing a bottom view and a flow layout of
 * tags as public fields and the subscribe card as a bindable field. The implementing class stores
 * the card without binding it to either view.
 */
package com.torsavex.cylavik.bl.wares.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.torsavex.cylavik.bls.common.model.ListCarCardModel;
import com.torsavex.cylavik.bls.common.ui.FlowLayoutWithFixdCellHeight;

public abstract class ListLookedSubscribeCardBinding extends ViewDataBinding {
    @NonNull
    public final View bottomView;
    @NonNull
    public final FlowLayoutWithFixdCellHeight lookTag;
    @Bindable
    protected ListCarCardModel.SubscribeCard subscribeCard;

    protected ListLookedSubscribeCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                             View bottomView, FlowLayoutWithFixdCellHeight lookTag) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomView = bottomView;
        this.lookTag = lookTag;
    }

    public abstract void setSubscribeCard(@Nullable ListCarCardModel.SubscribeCard subscribeCard);
}
