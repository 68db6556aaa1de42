/*
 * Declares the binding for a service-progress task row. It exposes itemLayout and cardLayout and
 * holds a task and a click listener. Only setTask is declared here, so setClickListener exists
 * only on the implementation.
 */
package com.cylavik.mine.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.oblalor.android.network.model.owner.CarServiceProgressModel;

public abstract class LayoutOwnerCarServiceProgressBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout itemLayout;

    @NonNull
    public final LinearLayout cardLayout;

    @Bindable
    protected CarServiceProgressModel.CarServiceProgressTask mTask;

    @Bindable
    protected android.view.View.OnClickListener mClickListener;

    /**
     * The two layouts are passed in already resolved by the implementing class.
     */
    protected LayoutOwnerCarServiceProgressBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout itemLayout
        , LinearLayout cardLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.itemLayout = itemLayout;
        this.cardLayout = cardLayout;
    }

    public abstract void setTask(@Nullable CarServiceProgressModel.CarServiceProgressTask Task);
}
