/*
 * Abstract binding for the open-sheet dialog layout. Each inflate overload routes to
 * inflateInternal with this layout's id. Each bind overload routes to ViewDataBinding.bind. The
 * overloads without a component use DataBindingUtil's default component.
 */
package com.torsavex.cylavik.bl.customer.uc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.torsavex.cylavik.bl.customer.uc.R;

/**
 * Binding for R.layout.open_sheet_dialog_layout; OpenSheetDialogLayoutBindingImpl maps the views with ids and keeps the variables.
 */
public abstract class OpenSheetDialogLayoutBinding extends ViewDataBinding {
  /**
   * The subclass passes 0, as it observes no fields.
   */
  protected OpenSheetDialogLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static OpenSheetDialogLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates with the default component filled in.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static OpenSheetDialogLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout and obtains its binding object in one step; the type argument sets the
    // result type.
    return ViewDataBinding.<OpenSheetDialogLayoutBinding>inflateInternal(inflater, R.layout.open_sheet_dialog_layout, root, attachToRoot,
        component);
  }

  @NonNull
  public static OpenSheetDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching: the root keeps no parent-derived layout params.
    return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static OpenSheetDialogLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static OpenSheetDialogLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Cast assumes the view was inflated from open_sheet_dialog_layout.
    return (OpenSheetDialogLayoutBinding) bind(component, view, R.layout.open_sheet_dialog_layout);
  }
}
