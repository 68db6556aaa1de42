/*
 * Base binding for one price tab item that exposes three text views, tv, tvIndicator and bubbleTv,
 * and holds a click-listener variable. It declares no abstract setter, so the concrete binding
 * supplies setOnClickListener.
 */
package com.torsavex.cylavik.bl.wares.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ListPriceTabItemLayoutBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView bubbleTv;
    @NonNull
    public final android.widget.TextView tv;
    @NonNull
    public final android.widget.TextView tvIndicator;
    @Bindable
    protected View.OnClickListener onClickListener;

    protected ListPriceTabItemLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                            android.widget.TextView bubbleTv, android.widget.TextView tv, android.widget.TextView tvIndicator) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bubbleTv = bubbleTv;
        this.tv = tv;
        this.tvIndicator = tvIndicator;
    }
}
