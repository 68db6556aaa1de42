/*
 * Gives typed access to the mine_test_drive_order_layout layout, which exposes no view fields and
 * no bindable values. All inflate overloads end in the four-argument one, which passes the layout
 * id to ViewDataBinding.inflateInternal. Both bind overloads end in ViewDataBinding.bind with that
 * same id.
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
 * Binding for R.layout.mine_test_drive_order_layout; MineTestDriveOrderLayoutBindingImpl maps the views with ids and keeps the variables.
 */
public abstract class MineTestDriveOrderLayoutBinding extends ViewDataBinding {
  /**
   * _localFieldCount is passed straight through to ViewDataBinding.
   */
  protected MineTestDriveOrderLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static MineTestDriveOrderLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Reads the default component at call time, so whatever DataBindingUtil holds at that moment
    // is used.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MineTestDriveOrderLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MineTestDriveOrderLayoutBinding>inflateInternal(inflater, R.layout.mine_test_drive_order_layout, root, attachToRoot,
        component);
  }

  @NonNull
  public static MineTestDriveOrderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // The null root with attachToRoot false returns a detached view, so the root layout parameters
    // from the XML are not applied.
    return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static MineTestDriveOrderLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static MineTestDriveOrderLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast works only for a view inflated from mine_test_drive_order_layout, since the binding
    // class follows the layout id.
    return (MineTestDriveOrderLayoutBinding) bind(component, view, R.layout.mine_test_drive_order_layout);
  }
}
