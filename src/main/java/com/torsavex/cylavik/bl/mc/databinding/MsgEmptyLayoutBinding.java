/*
 * Base binding type for the empty-state layout; it declares no views or variables and only
 * forwards construction to ViewDataBinding.
 */
package com.torsavex.cylavik.bl.mc.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class MsgEmptyLayoutBinding extends ViewDataBinding {

    protected MsgEmptyLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
