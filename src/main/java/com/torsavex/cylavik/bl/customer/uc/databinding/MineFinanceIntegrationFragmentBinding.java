/*
 * Offers the static ways to obtain a binding for mine_finance_integration_fragment, either by
 * inflating the layout or by binding a view that already exists. The two- and three-argument paths
 * reduce to the four-argument inflate or the two-argument bind, supplying
 * DataBindingUtil.getDefaultComponent() as the component. No views or variables are declared, so
 * callers use the result mostly for its root.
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
 * Binding for R.layout.mine_finance_integration_fragment; MineFinanceIntegrationFragmentBindingImpl maps the views with ids and keeps the variables.
 */
public abstract class MineFinanceIntegrationFragmentBinding extends ViewDataBinding {
  /**
   * Subclasses give the local field count, which ViewDataBinding stores to size its field
   * listeners.
   */
  protected MineFinanceIntegrationFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static MineFinanceIntegrationFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Forwards with the default component, so this behaves like the four-argument form with the
    // current default.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MineFinanceIntegrationFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MineFinanceIntegrationFragmentBinding>inflateInternal(inflater, R.layout.mine_finance_integration_fragment, root, attachToRoot,
        component);
  }

  @NonNull
  public static MineFinanceIntegrationFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root is not attached and root-level layout params are not
    // resolved against a container.
    return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static MineFinanceIntegrationFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static MineFinanceIntegrationFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id ties the lookup to this layout, and the cast assumes the view's binding is of
    // this type.
    return (MineFinanceIntegrationFragmentBinding) bind(component, view, R.layout.mine_finance_integration_fragment);
  }
}
