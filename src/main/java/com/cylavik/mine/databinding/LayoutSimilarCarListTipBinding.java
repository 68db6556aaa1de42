/*
 * Typed base for a layout with no bindable variables and no exposed child views; it only forwards
 * the constructor arguments to ViewDataBinding.
 */
package com.cylavik.mine.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class LayoutSimilarCarListTipBinding extends ViewDataBinding {
    protected LayoutSimilarCarListTipBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
