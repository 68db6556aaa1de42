/*
 * Binding base for the empty-message item, exposing no view fields or variables.
 */
package com.cylavik.message.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ItemNoMessageBinding extends ViewDataBinding {

    protected ItemNoMessageBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
