/*
 * Holds the views of an order title row, which has two tab layouts with their labels inside a
 * title container, plus the bindable isOneTab, isSelected, title and tabModel values that a
 * subclass turns into view state. The subclass passes in views it has already located, and callers
 * change bound values through the abstract setters.
 */
package com.torsavex.cylavik.bl.customer.uc.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.torsavex.cylavik.bls.common.model.DetailCarComparisonModel;

public abstract class MineItemOrderTitleBinding extends ViewDataBinding {
    @NonNull
    public final RelativeLayout rlTab1;
    @NonNull
    public final RelativeLayout rlTab2;
    @NonNull
    public final RelativeLayout rlTitleItem;
    @NonNull
    public final TextView tvTab1;
    @NonNull
    public final TextView tvTab2;
    /**
     * These are protected so that the subclass setters write them and its binding pass reads them.
     */
    @Bindable
    protected boolean isOneTab;
    @Bindable
    protected boolean isSelected;
    @Bindable
    protected String title;
    @Bindable
    protected DetailCarComparisonModel.TabModel tabModel;

    protected MineItemOrderTitleBinding(java.lang.Object bindingComponent, View root, int localFieldCount
        , RelativeLayout rlTab1
        , RelativeLayout rlTab2
        , RelativeLayout rlTitleItem
        , TextView tvTab1
        , TextView tvTab2
    ) {
        super(bindingComponent, root, localFieldCount);
        this.rlTab1 = rlTab1;
        this.rlTab2 = rlTab2;
        this.rlTitleItem = rlTitleItem;
        this.tvTab1 = tvTab1;
        this.tvTab2 = tvTab2;
    }
    /**
     * Implementations store the value and schedule a rebind instead of touching views directly.
     */
    public abstract void setSelected(boolean isSelected);
    public abstract void setOneTab(boolean isOneTab);
    public abstract void setTitle(@Nullable java.lang.String Title);

}
