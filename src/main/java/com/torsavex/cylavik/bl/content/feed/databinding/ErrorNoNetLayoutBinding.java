/*
 * Exposes the reload text view of the no-network error layout; a subclass supplies it through the
 * constructor once the inflated views are mapped.
 */
package com.torsavex.cylavik.bl.content.feed.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ErrorNoNetLayoutBinding extends ViewDataBinding {
    @NonNull
    public final TextView tvReload;

    protected ErrorNoNetLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView tvReload) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvReload = tvReload;
    }
}
