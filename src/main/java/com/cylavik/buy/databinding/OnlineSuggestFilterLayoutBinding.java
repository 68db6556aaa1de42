/*
 * Declares the binding for a layout holding a RecyclerView inside a root LinearLayout, with both
 * views stored once in the constructor and no bindable variables.
 */
package com.cylavik.buy.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class OnlineSuggestFilterLayoutBinding extends ViewDataBinding {
    public final RecyclerView recyclerView;
    public final LinearLayout rootLayout;

    protected OnlineSuggestFilterLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView recyclerView, LinearLayout rootLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.rootLayout = rootLayout;
    }

}
