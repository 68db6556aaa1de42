/*
 * Abstract holder for a location debug row that exposes its one city text view; a concrete
 * subclass supplies the view and the binding logic.
 */
package com.cylavik.mine.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ItemLocationDebugBinding extends ViewDataBinding {

    @NonNull
    public final TextView cityTextView;

    protected ItemLocationDebugBinding(Object _bindingComponent, View _root, int _localFieldCount
            , TextView cityTextView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cityTextView = cityTextView;
    }
}
