/*
 * Exposes the RecyclerView of grn_developer_tool_frag_rn_dev as a final field and offers static
 * inflate and bind factories for the binding. Each factory ends in a ViewDataBinding call keyed by
 * this layout's id. The overloads without a component fill in
 * DataBindingUtil.getDefaultComponent() before delegating. The field is set once, by the protected
 * constructor that the concrete subclass calls with the view it found.
 */
package com.torsavex.awesome.grn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torsavex.awesome.grn.R;

/**
 * Binding for R.layout.grn_developer_tool_frag_rn_dev; GrnDeveloperToolFragRnDevBindingImpl fills the views.
 */
public abstract class GrnDeveloperToolFragRnDevBinding extends ViewDataBinding {
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView developerToolRNDevRV;

  /**
   * The shown subclass passes 0 for _localFieldCount, as it watches no observable fields.
   */
  protected GrnDeveloperToolFragRnDevBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.recyclerview.widget.RecyclerView developerToolRNDevRV) {
    super(_bindingComponent, _root, _localFieldCount);
    this.developerToolRNDevRV = developerToolRNDevRV;
  }

  @NonNull
  public static GrnDeveloperToolFragRnDevBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * attachToRoot true adds the inflated view to root; false uses root only for layout params.
   */
  @NonNull
  public static GrnDeveloperToolFragRnDevBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<GrnDeveloperToolFragRnDevBinding>inflateInternal(inflater, R.layout.grn_developer_tool_frag_rn_dev, root, attachToRoot, component);
  }

  @NonNull
  public static GrnDeveloperToolFragRnDevBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * No parent is given, so the result is unattached and has no parent layout params.
   */
  @NonNull
  public static GrnDeveloperToolFragRnDevBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<GrnDeveloperToolFragRnDevBinding>inflateInternal(inflater, R.layout.grn_developer_tool_frag_rn_dev, null, false, component);
  }

  public static GrnDeveloperToolFragRnDevBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Only valid for a view inflated from this layout, since the lookup uses its id and the result
   * is cast.
   */
  public static GrnDeveloperToolFragRnDevBinding bind(@NonNull View view, @Nullable Object component) {
    return (GrnDeveloperToolFragRnDevBinding) bind(component, view, R.layout.grn_developer_tool_frag_rn_dev);
  }
}
