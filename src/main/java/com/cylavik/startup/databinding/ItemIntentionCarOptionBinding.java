/*
 * Declares the option row binding's single public desc text view and the bindable optionDetail,
 * whose setter concrete bindings implement to refresh desc.
 */
package com.cylavik.startup.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.oblalor.android.network.model.intention.IntentionCarsModel;

public abstract class ItemIntentionCarOptionBinding extends ViewDataBinding {
    @NonNull
    public final TextView desc;
    @Bindable
    protected IntentionCarsModel.CarOptionModel.OptionDetailModel optionDetail;

    /**
     * Keeps the desc view the subclass mapped from its bindings array.
     */
    protected ItemIntentionCarOptionBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView desc
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.desc = desc;
    }
    public abstract void setOptionDetail(@Nullable IntentionCarsModel.CarOptionModel.OptionDetailModel OptionDetail);
}
