/*
 * Declares the two text views of a sort-popup row and the SortPop.SortPopItemViewModel they
 * display; the concrete subclass supplies setViewModel and fills the views from that model.
 */
package com.cylavik.buy.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.cylavik.buy.popupwindow.SortPop;

public abstract class SortPopItemBinding extends ViewDataBinding {
    @NonNull
    public final TextView descriptionText;
    @NonNull
    public final TextView nameText;
    @Bindable
    protected SortPop.SortPopItemViewModel mViewModel;

    protected SortPopItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                 TextView descriptionText, TextView nameText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.descriptionText = descriptionText;
        this.nameText = nameText;
    }

    public abstract void setViewModel(@Nullable SortPop.SortPopItemViewModel viewModel);

}
