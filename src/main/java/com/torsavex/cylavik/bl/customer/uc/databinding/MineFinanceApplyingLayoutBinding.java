/*
 * Supplies static factories that inflate mine_finance_applying_layout, or that attach a binding to
 * a view already inflated from it. All of them resolve through ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind using this layout's resource id. Overloads without a component argument
 * substitute DataBindingUtil.getDefaultComponent(), so the component configured there reaches
 * every path that takes no component.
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
 * Binding for R.layout.mine_finance_applying_layout; MineFinanceApplyingLayoutBindingImpl maps the views with ids and keeps the variables.
 */
public abstract class MineFinanceApplyingLayoutBinding extends ViewDataBinding {
  /**
   * The count is passed to ViewDataBinding unchanged, and it sizes the listeners kept for
   * observable fields.
   */
  protected MineFinanceApplyingLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static MineFinanceApplyingLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MineFinanceApplyingLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The explicit type argument lets the generic result of inflateInternal come back without a
    // cast.
    return ViewDataBinding.<MineFinanceApplyingLayoutBinding>inflateInternal(inflater, R.layout.mine_finance_applying_layout, root, attachToRoot,
        component);
  }

  @NonNull
  public static MineFinanceApplyingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static MineFinanceApplyingLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static MineFinanceApplyingLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // This works only for a view that is the root of this layout, since the lookup is keyed on its
    // resource id.
    return (MineFinanceApplyingLayoutBinding) bind(component, view, R.layout.mine_finance_applying_layout);
  }
}
