/*
 * Abstract binding for a title bar that exposes the back icon and title views. It also holds a
 * bindable click listener field, which the subclass stores and invokes when the back icon is
 * clicked.
 */
package com.cylavik.home.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class LayoutVideoLookTitleBarBinding extends ViewDataBinding {
    @Bindable
    protected View.OnClickListener mClickListener;
    public final AppCompatImageView backIcon;
    public final AppCompatTextView titleView;
    protected LayoutVideoLookTitleBarBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatImageView backIcon
        , AppCompatTextView titleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backIcon = backIcon;
        this.titleView = titleView;
    }
}
