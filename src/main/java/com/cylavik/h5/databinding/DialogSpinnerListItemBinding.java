/*
 * Base binding for a spinner list item; it exposes the one text view and holds the bindable select
 * flag and title that an implementation applies to it.
 */
package com.cylavik.h5.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class DialogSpinnerListItemBinding extends ViewDataBinding {
    @NonNull
    public final TextView dayTv;
    @Bindable
    protected boolean select;
    @Bindable
    protected String title;

    protected DialogSpinnerListItemBinding(Object _bindingComponent, View _root, int _localFieldCount
            , TextView dayTv
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.dayTv = dayTv;
    }

}
