/*
 * Binding base for the recommend-no-more row, declaring no view fields or variables.
 */
package com.cylavik.message.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ItemRecommendNoMoreBinding extends ViewDataBinding {

    protected ItemRecommendNoMoreBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
