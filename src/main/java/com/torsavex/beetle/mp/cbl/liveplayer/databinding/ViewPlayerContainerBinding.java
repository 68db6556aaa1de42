/*
 * Abstract binding type for the player container layout, which forwards its constructor arguments
 * to ViewDataBinding and leaves all binding work to its subclass.
 */
package com.torsavex.beetle.mp.cbl.liveplayer.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ViewPlayerContainerBinding extends ViewDataBinding {

    protected ViewPlayerContainerBinding(final Object _bindingComponent, final View _root,
            final int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
