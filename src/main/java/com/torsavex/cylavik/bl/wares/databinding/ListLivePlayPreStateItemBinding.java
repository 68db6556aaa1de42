/*
 * Declares the binding for a pre-state list row, with a container layout and a status text view as
 * public fields and the play state string as a bindable field, leaving setPlayState to the
 * subclass that writes the string into the text view.
 */
package com.torsavex.cylavik.bl.wares.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ListLivePlayPreStateItemBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout preStateLl;
    @NonNull
    public final TextView tvPlayStatus;
    @Bindable
    protected String playState;

    protected ListLivePlayPreStateItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                              LinearLayout preStateLl, TextView tvPlayStatus) {
        super(_bindingComponent, _root, _localFieldCount);
        this.preStateLl = preStateLl;
        this.tvPlayStatus = tvPlayStatus;
    }

    public abstract void setPlayState(@Nullable String playState);
}
