/*
 * Base type for the search title bar binding. It exposes the clearable edit text, back image, back
 * container, content row and cancel text as final fields, declares the bindable click listener,
 * and leaves the setter to the implementation.
 */
package com.oblalor.android.haoche_c.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public abstract class SearchActivityTitleBarLayoutBinding extends android.databinding.ViewDataBinding {
    @NonNull
    public final com.oblalor.android.view.ClearEditText editText;
    @NonNull
    public final android.widget.ImageView backImage;
    @NonNull
    public final android.widget.LinearLayout backLayout;
    @NonNull
    public final android.widget.LinearLayout contentLayout;
    @NonNull
    public final android.widget.TextView cancelText;
    /**
     * The implementation reads this field at click time rather than putting it on any view.
     */
    @Bindable
    protected android.view.View.OnClickListener mClickListener;

    protected SearchActivityTitleBarLayoutBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
        com.oblalor.android.view.ClearEditText editText,
        android.widget.ImageView backImage,
        android.widget.LinearLayout backLayout,
        android.widget.LinearLayout contentLayout,
        android.widget.TextView cancelText) {
        super(bindingComponent, root, localFieldCount);
        this.editText = editText;
        this.backImage = backImage;
        this.backLayout = backLayout;
        this.contentLayout = contentLayout;
        this.cancelText = cancelText;
    }
    /**
     * Implementations must store the listener and schedule a rebind; null is allowed and makes
     * clicks do nothing.
     */
    public abstract void setClickListener(@Nullable android.view.View.OnClickListener clickListener);
}
