/*
 * Exposes the single label TextView of the label-reset layout and provides the inflate and bind
 * entry points that return this type. The inflate overloads with fewer arguments fill in a null
 * parent, false for attachToRoot or the default component, then call the four-argument overload.
 * That overload passes the layout resource to inflateInternal, and a subclass supplies the mapped
 * view through the protected constructor.
 */
package com.torsavex.cylavik.bl.wares.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.torsavex.cylavik.bl.wares.R;

/**
 * Binding for R.layout.layout_label_reset; LayoutLabelResetBindingImpl maps the views with ids and keeps the variables.
 */
public abstract class LayoutLabelResetBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView label;

  /**
   * The label argument comes from the subclass's bindings array, already cast to TextView.
   */
  protected LayoutLabelResetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView label) {
    super(_bindingComponent, _root, _localFieldCount);
    this.label = label;
  }

  @NonNull
  public static LayoutLabelResetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses DataBindingUtil's default component when the caller names none.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutLabelResetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated view to root at once; false only uses root to build
    // layout params.
    return ViewDataBinding.<LayoutLabelResetBinding>inflateInternal(inflater, R.layout.layout_label_reset, root, attachToRoot,
        component);
  }

  @NonNull
  public static LayoutLabelResetBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root element's layout_ attributes have no parent to resolve against and
    // are dropped.
    return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static LayoutLabelResetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static LayoutLabelResetBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of layout_label_reset.
    return (LayoutLabelResetBinding) bind(component, view, R.layout.layout_label_reset);
  }
}
