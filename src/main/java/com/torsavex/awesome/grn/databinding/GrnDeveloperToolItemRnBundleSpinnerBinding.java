/*
 * Exposes the Spinner and a plain View of grn_developer_tool_item_rn_bundle_spinner and holds
 * three bindable values: key, index and entries. The abstract setters are implemented by the
 * concrete subclass to store the value and schedule a binding pass, and the getters return the
 * stored fields directly. Static inflate and bind factories create the binding keyed by this
 * layout's id. The overloads without a component fill in the default component.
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
 * Binding for R.layout.grn_developer_tool_item_rn_bundle_spinner; GrnDeveloperToolItemRnBundleSpinnerBindingImpl fills the views.
 */
public abstract class GrnDeveloperToolItemRnBundleSpinnerBinding extends ViewDataBinding {
  /**
   * A plain View here: this layout only looks the id up and binds nothing to it.
   */
  @NonNull
  public final android.view.View developerToolRNBundleEditItemET;

  @NonNull
  public final android.widget.Spinner developerToolRNBundleSpinner;

  @Bindable
  protected String mKey;

  /**
   * Reads 0 until setIndex is called.
   */
  @Bindable
  protected int mIndex;

  /**
   * Holds the array reference given to setEntries; editing that array afterwards sets no dirty
   * bit, so the spinner only sees the change once entries is set again.
   */
  @Bindable
  protected String[] mEntries;

  /**
   * Both view parameters are stored once and never reassigned.
   */
  protected GrnDeveloperToolItemRnBundleSpinnerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.view.View developerToolRNBundleEditItemET,
      android.widget.Spinner developerToolRNBundleSpinner) {
    super(_bindingComponent, _root, _localFieldCount);
    this.developerToolRNBundleEditItemET = developerToolRNBundleEditItemET;
    this.developerToolRNBundleSpinner = developerToolRNBundleSpinner;
  }

  public abstract void setKey(@Nullable String key);

  @Nullable
  public String getKey() {
    return mKey;
  }

  public abstract void setIndex(int index);

  public int getIndex() {
    return mIndex;
  }

  public abstract void setEntries(@Nullable String[] entries);

  @Nullable
  public String[] getEntries() {
    return mEntries;
  }

  @NonNull
  public static GrnDeveloperToolItemRnBundleSpinnerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static GrnDeveloperToolItemRnBundleSpinnerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<GrnDeveloperToolItemRnBundleSpinnerBinding>inflateInternal(inflater, R.layout.grn_developer_tool_item_rn_bundle_spinner, root, attachToRoot, component);
  }

  @NonNull
  public static GrnDeveloperToolItemRnBundleSpinnerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static GrnDeveloperToolItemRnBundleSpinnerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<GrnDeveloperToolItemRnBundleSpinnerBinding>inflateInternal(inflater, R.layout.grn_developer_tool_item_rn_bundle_spinner, null, false, component);
  }

  public static GrnDeveloperToolItemRnBundleSpinnerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must come from this layout, since the lookup is keyed by its id and the result is
   * cast.
   */
  public static GrnDeveloperToolItemRnBundleSpinnerBinding bind(@NonNull View view, @Nullable Object component) {
    return (GrnDeveloperToolItemRnBundleSpinnerBinding) bind(component, view, R.layout.grn_developer_tool_item_rn_bundle_spinner);
  }
}
