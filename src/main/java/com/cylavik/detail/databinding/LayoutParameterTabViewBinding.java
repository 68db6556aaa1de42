/*
 * Declares the binding for a tab layout holding one TextView. The tab label lives in a bindable
 * field that the subclass's setTabText stores and schedules for display.
 */
package com.cylavik.detail.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

public abstract class LayoutParameterTabViewBinding extends ViewDataBinding {
    @Bindable
    protected String mTabText;
    @NonNull
    public final TextView tabTextView;

    protected LayoutParameterTabViewBinding(Object bindingComponent, View root, int localFieldCount, TextView tabTextView
) {
        super(bindingComponent, root, localFieldCount);
        this.tabTextView = tabTextView;
    }
    public abstract void setTabText(@Nullable String tabText);
}
