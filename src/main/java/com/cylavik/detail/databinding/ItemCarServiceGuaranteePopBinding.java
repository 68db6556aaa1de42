/*
 * Declares the views of a service-guarantee pop-up item, a text view and a name view, along with
 * the bindable pop item that fills them. The constructor only stores the view references.
 * setPopItem is left to a subclass, which decides how the stored item reaches the views.
 */
package com.cylavik.detail.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.oblalor.android.network.model.detail.ServiceGuaranteeListModel;

public abstract class ItemCarServiceGuaranteePopBinding extends ViewDataBinding {
    @NonNull
    public final TextView textView;
    @NonNull
    public final TextView nameView;
    @Bindable
    protected ServiceGuaranteeListModel.PopUp.PopItem popItem;

    protected ItemCarServiceGuaranteePopBinding(Object bindingComponent, View root, int localFieldCount,
                                                TextView textView, TextView nameView) {
        super(bindingComponent, root, localFieldCount);
        this.textView = textView;
        this.nameView = nameView;
    }

    public abstract void setPopItem(@Nullable ServiceGuaranteeListModel.PopUp.PopItem popItem);
}
