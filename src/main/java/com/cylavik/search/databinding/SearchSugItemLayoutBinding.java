/*
 * Holds the two views passed in by a subclass constructor and the bindable mCarEntity for a
 * suggestion item. The binding work itself is done by the subclass's setCarEntity and its rebind.
 */
package com.cylavik.search.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.torsavex.cylavik.bls.common.ui.FlowLayoutWithFixdCellHeight;
import com.torsavex.cylavik.bls.wares.model.CarEntity;

public abstract class SearchSugItemLayoutBinding extends ViewDataBinding {
    @NonNull
    public final FlowLayoutWithFixdCellHeight combinationLayout;
    @NonNull
    public final TextView lightTextView;
    @Bindable
    protected CarEntity mCarEntity;

    protected SearchSugItemLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FlowLayoutWithFixdCellHeight combinationLayout
        , TextView lightTextView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.combinationLayout = combinationLayout;
        this.lightTextView = lightTextView;
    }
    /**
     * SearchSugItemLayoutBindingImpl stores the entity in mCarEntity and schedules a rebind.
     */
    public abstract void setCarEntity(@Nullable CarEntity carEntity);
}
