/*
 * Base binding for a list item with a container and a state text view. It holds one bindable
 * string whose setter is left to a concrete subclass.
 */
package com.cylavik.buy.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ListLivePlayPreStateItemBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final TextView stateText;
    /**
     * Starts as null; it is set through the abstract setState declared below.
     */
    @Bindable
    protected String mState;

    protected ListLivePlayPreStateItemBinding(Object _bindingComponent, View _root, int localFieldCount, LinearLayout container, TextView stateText) {
        super(_bindingComponent, _root, localFieldCount);
        this.container = container;
        this.stateText = stateText;
    }

    public abstract void setState(@Nullable String state);

}
