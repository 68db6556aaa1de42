/*
 * Abstract binding for a layout with one list view; it passes the binding component, root view and
 * local field count to ViewDataBinding and exposes that list view as a final non-null field.
 */
package com.cylavik.h5.databinding;

import android.view.View;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class DialogSpinnerListBinding extends ViewDataBinding {
    @NonNull
    public final ListView listView;

    protected DialogSpinnerListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ListView listView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.listView = listView;
    }
}
