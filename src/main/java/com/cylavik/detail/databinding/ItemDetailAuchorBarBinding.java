/*
 * Declares a single-title bar: one text view and a bindable title string that a subclass writes
 * into it. The constructor only stores the text view after handing the root and field count to
 * ViewDataBinding.
 */
package com.cylavik.detail.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

public abstract class ItemDetailAuchorBarBinding extends ViewDataBinding {
    @NonNull
    public final TextView titleView;
    @Bindable
    protected String title;

    protected ItemDetailAuchorBarBinding(Object bindingComponent, View root, int localFieldCount,
                                         TextView titleView) {
        super(bindingComponent, root, localFieldCount);
        this.titleView = titleView;
    }


}
