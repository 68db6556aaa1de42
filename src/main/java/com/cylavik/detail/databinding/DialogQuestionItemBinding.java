/*
 * Declares the binding for one question list item: a single text view and a bindable text value
 * that the implementation pushes into it.
 */
package com.cylavik.detail.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

public abstract class DialogQuestionItemBinding extends ViewDataBinding {

    @NonNull
    public final TextView textView;
    /**
     * Stored by setText and copied into textView on the next binding pass.
     */
    @Bindable
    protected String text;

    protected DialogQuestionItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView textView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.textView = textView;
    }
    public abstract void setText(@Nullable String Text);

}
