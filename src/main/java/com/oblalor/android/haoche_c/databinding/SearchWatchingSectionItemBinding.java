/*
 * Holds a row's container LinearLayout and its label and value TextViews as final fields, assigned
 * once by a subclass constructor; the binding declares no variables and only exposes these views.
 */
package com.oblalor.android.haoche_c.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class SearchWatchingSectionItemBinding extends ViewDataBinding {
    public final LinearLayout linearLayout;
    public final TextView labelView;
    public final TextView valueView;

    protected SearchWatchingSectionItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout linearLayout, TextView labelView, TextView valueView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.linearLayout = linearLayout;
        this.labelView = labelView;
        this.valueView = valueView;
    }

}
