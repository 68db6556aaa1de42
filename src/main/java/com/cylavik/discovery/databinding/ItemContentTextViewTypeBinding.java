/*
 * Abstract binding for a content text item that exposes its single TextView as textView and
 * declares no bindable variable.
 */
package com.cylavik.discovery.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

public abstract class ItemContentTextViewTypeBinding extends ViewDataBinding {

    @NonNull
    public final TextView textView;


    protected ItemContentTextViewTypeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView content) {
        super(_bindingComponent, _root, _localFieldCount);
        this.textView = content;
    }
}
