/*
 * Exposes the EditText and a plain View of grn_developer_tool_item_rn_bundle_et and holds three
 * bindable values: key, value and inputType. Callers set them through the abstract setters, which
 * the concrete subclass implements to record the value and schedule a binding pass. The getters
 * return the stored field, so a value reads back at once, even before the views show it. Static
 * inflate and bind factories create the binding, and the overloads without a component fill in the
 * default component.
 */
package com.torsavex.awesome.grn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torsavex.awesome.grn.R;

/**
 * Binding for R.layout.grn_developer_tool_item_rn_bundle_et; GrnDeveloperToolItemRnBundleEtBindingImpl fills the views.
 */
public abstract class GrnDeveloperToolItemRnBundleEtBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.EditText developerToolRNBundleEditItemET;

  /**
   * Typed as a plain View: in this layout the id is only looked up, and no value is bound to it.
   */
  @NonNull
  public final android.view.View developerToolRNBundleSpinner;

  @Bindable
  protected String mKey;

  @Bindable
  protected String mValue;

  /**
   * An int, so it reads 0 until setInputType is called.
   */
  @Bindable
  protected int mInputType;

  protected GrnDeveloperToolItemRnBundleEtBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.EditText developerToolRNBundleEditItemET,
      android.view.View developerToolRNBundleSpinner) {
    super(_bindingComponent, _root, _localFieldCount);
    this.developerToolRNBundleEditItemET = developerToolRNBundleEditItemET;
    this.developerToolRNBundleSpinner = developerToolRNBundleSpinner;
  }

  public abstract void setKey(@Nullable String key);

  /**
   * Returns null until setKey is called.
   */
  @Nullable
  public String getKey() {
    return mKey;
  }

  public abstract void setValue(@Nullable String value);

  @Nullable
  public String getValue() {
    return mValue;
  }

  /**
   * Implemented by the subclass to apply the value with EditText.setInputType on the next binding
   * pass.
   */
  public abstract void setInputType(int inputType);

  public int getInputType() {
    return mInputType;
  }

  @NonNull
  public static GrnDeveloperToolItemRnBundleEtBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static GrnDeveloperToolItemRnBundleEtBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<GrnDeveloperToolItemRnBundleEtBinding>inflateInternal(inflater, R.layout.grn_developer_tool_item_rn_bundle_et, root, attachToRoot, component);
  }

  @NonNull
  public static GrnDeveloperToolItemRnBundleEtBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static GrnDeveloperToolItemRnBundleEtBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<GrnDeveloperToolItemRnBundleEtBinding>inflateInternal(inflater, R.layout.grn_developer_tool_item_rn_bundle_et, null, false, component);
  }

  public static GrnDeveloperToolItemRnBundleEtBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root inflated from this layout, since the lookup is keyed by its id and
   * the result is cast.
   */
  public static GrnDeveloperToolItemRnBundleEtBinding bind(@NonNull View view, @Nullable Object component) {
    return (GrnDeveloperToolItemRnBundleEtBinding) bind(component, view, R.layout.grn_developer_tool_item_rn_bundle_et);
  }
}
