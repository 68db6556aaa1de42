/*
 * Holds the two included price style bindings, the regular one and the no-kill one, for a layout
 * whose only content is these includes. Each is registered as contained when stored.
 */
package com.cylavik.detail.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;

public abstract class FragmentDetailCarNewPriceStyleLayoutBinding extends ViewDataBinding {

    @NonNull
    public final ItemDetailCarNewPriceStyleBinding newPriceStyleBinding;
    @NonNull
    public final ItemDetailCarNewPriceNoKillStyleBinding noKillStyleBinding;
    protected FragmentDetailCarNewPriceStyleLayoutBinding(Object _bindingComponent, View _root,
        int _localFieldCount, ItemDetailCarNewPriceStyleBinding newPriceStyleBinding,
        ItemDetailCarNewPriceNoKillStyleBinding noKillStyleBinding) {
        super(_bindingComponent, _root, _localFieldCount);
        this.newPriceStyleBinding = newPriceStyleBinding;
        // Registration follows each assignment right away, so both includes are tied to this
        // parent before subclass setup runs.
        setContainedBinding(this.newPriceStyleBinding);
        this.noKillStyleBinding = noKillStyleBinding;
        setContainedBinding(this.noKillStyleBinding);

    }
}
