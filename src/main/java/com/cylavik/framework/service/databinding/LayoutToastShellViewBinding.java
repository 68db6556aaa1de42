/*
 * Abstract data-binding class for the toast shell layout that exposes its app icon and label views
 * as final fields, set once by the constructor that subclasses such as
 * LayoutToastShellViewBindingImpl call.
 */
package com.cylavik.framework.service.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class LayoutToastShellViewBinding extends ViewDataBinding {
    public final ImageView appIcon;

    public final TextView toastLabel;

    protected LayoutToastShellViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView appIcon, TextView toastLabel) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appIcon = appIcon;
        this.toastLabel = toastLabel;
    }
}
