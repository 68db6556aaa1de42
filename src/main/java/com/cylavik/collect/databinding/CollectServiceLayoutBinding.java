/*
 * Declares a binding with one bindable String, text, which the implementing class shows in a row
 * and uses to hide that row.
 */
package com.cylavik.collect.databinding;

import android.view.View;

import androidx.databinding.Bindable;

public abstract class CollectServiceLayoutBinding extends androidx.databinding.ViewDataBinding {

    // variables
    @Bindable
    protected String text;

    protected CollectServiceLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
