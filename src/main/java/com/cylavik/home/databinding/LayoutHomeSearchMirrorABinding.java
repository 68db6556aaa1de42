/*
 * Declares the hint icon and hint text handles of a search entry layout, plus a bindable click
 * listener that LayoutHomeSearchMirrorABindingImpl calls when the root view is clicked.
 */
package com.cylavik.home.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public abstract class LayoutHomeSearchMirrorABinding extends ViewDataBinding {

    @NonNull
    public final ImageView hintIcon;

    @NonNull
    public final TextView hintText;

    /**
     * May be null; clicks on the root are then ignored.
     */
    @Bindable
    protected View.OnClickListener clickListener;

    protected LayoutHomeSearchMirrorABinding(DataBindingComponent bindingComponent, View root, int localFieldCount
    , ImageView hintIcon
    , TextView hintText
    ) {
        super(bindingComponent, root, localFieldCount);
        this.hintIcon = hintIcon;
        this.hintText = hintText;
    }
    public abstract void setClickListener(@Nullable View.OnClickListener clickListener);
}
