/*
 * Declares the binding for one service progress card, exposing the layout containers itemLl and
 * llCard. It holds a progress task and a click listener as bindable variables, and only the task
 * setter is left abstract for a subclass.
 */
package com.torsavex.cylavik.bl.customer.uc.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.torsavex.cylavik.bl.customer.uc.mine.progress.ServiceProgressModel;

public abstract class MineServiceProgressCardBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout itemLl;
    @NonNull
    public final LinearLayout llCard;
    @Bindable
    protected ServiceProgressModel.CarServiceProgressTask itemModel;
    @Bindable
    protected View.OnClickListener onClickListener;


    protected MineServiceProgressCardBinding(Object _bindingComponent, View _root, int _localFieldCount
            , LinearLayout itemLl
            , LinearLayout llCard
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.itemLl = itemLl;
        this.llCard = llCard;
    }

    public abstract void setItemModel(@Nullable ServiceProgressModel.CarServiceProgressTask itemModel);

}
