/*
 * Declares the typed view handles for item_finance_integration_layout and the static entry points
 * that produce a binding for it. The inflate overloads funnel into the four-argument form, which
 * hands the layout id to ViewDataBinding.inflateInternal. The bind overloads hand an existing view
 * and the same layout id to ViewDataBinding.bind and cast the result. Calls without a component
 * use DataBindingUtil.getDefaultComponent().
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
 * Binding for R.layout.item_finance_integration_layout; ItemFinanceIntegrationLayoutBindingImpl maps the views with ids and keeps the variables.
 */
public abstract class ItemFinanceIntegrationLayoutBinding extends ViewDataBinding {
  @NonNull
  public final android.view.View draweeInstallment;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  @NonNull
  public final android.view.View llContent;

  protected ItemFinanceIntegrationLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.view.View draweeInstallment,
      androidx.recyclerview.widget.RecyclerView recyclerView,
      android.view.View llContent) {
    // The three view fields are filled once here, in the order draweeInstallment, recyclerView,
    // llContent in which the subclass passes them.
    super(_bindingComponent, _root, _localFieldCount);
    this.draweeInstallment = draweeInstallment;
    this.recyclerView = recyclerView;
    this.llContent = llContent;
  }

  @NonNull
  public static ItemFinanceIntegrationLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemFinanceIntegrationLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemFinanceIntegrationLayoutBinding>inflateInternal(inflater, R.layout.item_finance_integration_layout, root, attachToRoot,
        component);
  }

  @NonNull
  public static ItemFinanceIntegrationLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false for attachToRoot, so the inflated root is neither attached
    // nor given layout params from a parent.
    return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static ItemFinanceIntegrationLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ItemFinanceIntegrationLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of item_finance_integration_layout, since the result of bind is
    // cast to this type.
    return (ItemFinanceIntegrationLayoutBinding) bind(component, view, R.layout.item_finance_integration_layout);
  }
}
