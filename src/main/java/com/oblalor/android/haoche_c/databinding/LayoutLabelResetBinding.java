/*
 * Holds the one TextView of layout_label_reset and inflates that layout into a typed binding.
 */
package com.oblalor.android.haoche_c.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.oblalor.android.haoche_c.R;

public abstract class LayoutLabelResetBinding extends ViewDataBinding {
    public final TextView label;
    protected LayoutLabelResetBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView label) {
        super(_bindingComponent, _root, _localFieldCount);
        this.label = label;
    }
    /**
     * Uses the default component from DataBindingUtil; with attachToRoot true the new view is
     * added to root.
     */
    public static LayoutLabelResetBinding inflateLabel(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflateLabel(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static LayoutLabelResetBinding inflateLabel(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // Inflates by layout id through the shared data binding path, then narrows the result to
        // this type.
        return (LayoutLabelResetBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_label_reset, root,
                attachToRoot, bindingComponent);
    }
}
