/*
 * Declares the base binding for a footer-style layout: it exposes the root layout and a bindable
 * text, and the generated subclass implements setText to push that text to its own text view.
 */
package com.cylavik.mine.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.LinearLayout;

public abstract class LayoutNoMoreBinding extends ViewDataBinding {
    // variables
    @Bindable
    protected String mText;
    // views
    @NonNull
    public final LinearLayout rootLayout;

    protected LayoutNoMoreBinding(Object bindingComponent, View root, int localFieldCount
        , LinearLayout rootLayout
        ) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
    }

    //setters
    public abstract void setText(@Nullable String Text) ;
}
