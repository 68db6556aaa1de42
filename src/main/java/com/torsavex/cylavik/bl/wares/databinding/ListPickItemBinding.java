/*
 * Declares a binding with no exposed views for a pick list item; its only state is a bindable
 * operation filter model, set through an abstract setter that the implementing class defines.
 */
package com.torsavex.cylavik.bl.wares.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.torsavex.cylavik.bls.common.model.KeywordModel;

public abstract class ListPickItemBinding extends ViewDataBinding {
    @Bindable
    protected KeywordModel.OperationFilterModel operationFilter;

    protected ListPickItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setOperationFilter(@Nullable KeywordModel.OperationFilterModel operationFilter);
}
