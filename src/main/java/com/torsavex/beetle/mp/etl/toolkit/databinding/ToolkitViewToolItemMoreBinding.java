/*
 * Declares the binding type for the toolkit_view_tool_item_more layout, exposes its single icon
 * image view and inflates that layout through the data binding runtime. The three-argument inflate
 * fills in the default binding component. The four-argument form passes the given component
 * straight to inflateInternal and casts the result to this type.
 */
package com.torsavex.beetle.mp.etl.toolkit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torsavex.beetle.mp.etl.toolkit.R;

public abstract class ToolkitViewToolItemMoreBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivIcon;
    protected ToolkitViewToolItemMoreBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivIcon) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivIcon = ivIcon;
    }
    @NonNull
    public static ToolkitViewToolItemMoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ToolkitViewToolItemMoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ToolkitViewToolItemMoreBinding)ViewDataBinding.inflateInternal(inflater, R.layout.toolkit_view_tool_item_more, root, attachToRoot, component);
    }
}
