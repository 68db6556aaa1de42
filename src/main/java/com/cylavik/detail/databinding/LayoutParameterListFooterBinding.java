/*
 * Declares the binding for a one-TextView footer layout. The footer string is kept in a bindable
 * field, and the subclass's setFooterText stores it and schedules the view update.
 */
package com.cylavik.detail.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

public abstract class LayoutParameterListFooterBinding extends ViewDataBinding {
    @Bindable
    protected String mFooterText;
    @NonNull
    public final TextView footerTextView;

    protected LayoutParameterListFooterBinding(Object bindingComponent, View root, int localFieldCount, TextView footerTextView
) {
        super(bindingComponent, root, localFieldCount);
        this.footerTextView = footerTextView;
    }
    public abstract void setFooterText(@Nullable String footerText);
}
