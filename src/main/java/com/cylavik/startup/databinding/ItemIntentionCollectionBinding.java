/*
 * Declares a binding with one public textView and a bindable String text; concrete bindings
 * implement setText to copy it into textView.
 */
package com.cylavik.startup.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

public abstract class ItemIntentionCollectionBinding extends ViewDataBinding {
    @NonNull
    public final TextView textView;
    @Bindable
    protected String text;

    /**
     * Keeps the text view the subclass mapped from its bindings array.
     */
    protected ItemIntentionCollectionBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView textView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.textView = textView;
    }
    public abstract void setText(@Nullable String Text);
}
