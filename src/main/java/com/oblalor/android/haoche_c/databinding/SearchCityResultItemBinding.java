/*
 * Base type for one city result row: it holds the root LinearLayout and the bindable text shown in
 * it, and leaves the setter to the implementation.
 */
package com.oblalor.android.haoche_c.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public abstract class SearchCityResultItemBinding extends android.databinding.ViewDataBinding {
    @NonNull
    public final android.widget.LinearLayout rootLayout;
    @Bindable
    protected String mText;

    protected SearchCityResultItemBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
        android.widget.LinearLayout rootLayout) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
    }
    public abstract void setText(@Nullable String text);
}
