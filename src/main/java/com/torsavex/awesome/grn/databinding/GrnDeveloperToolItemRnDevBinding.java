/*
 * Exposes four views of grn_developer_tool_item_rn_dev, two Buttons, a LinearLayout and a
 * TextView, as final fields and holds one bindable GRNBundleInfo. The abstract setBundleInfo
 * leaves storing the value and updating the views to the concrete subclass, while getBundleInfo
 * returns whatever that subclass last stored. Static inflate and bind factories create the binding
 * keyed by this layout's id. The overloads without a component fill in
 * DataBindingUtil.getDefaultComponent() and delegate.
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
 * Binding for R.layout.grn_developer_tool_item_rn_dev; GrnDeveloperToolItemRnDevBindingImpl fills the views and variables.
 */
public abstract class GrnDeveloperToolItemRnDevBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.Button developerToolRNDevDeleteBtn;

  @NonNull
  public final android.widget.Button developerToolRNDevEditBtn;

  @NonNull
  public final android.widget.LinearLayout developerToolRNDevLL;

  @NonNull
  public final android.widget.TextView developerToolRNDevTV;

  /**
   * Null until the subclass stores a value through setBundleInfo.
   */
  @Bindable
  protected com.torsavex.awesome.grn.model.GRNBundleInfo mBundleInfo;

  /**
   * Each view is assigned once here and never replaced, so code holding this binding can keep
   * these references.
   */
  protected GrnDeveloperToolItemRnDevBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.Button developerToolRNDevDeleteBtn,
      android.widget.Button developerToolRNDevEditBtn,
      android.widget.LinearLayout developerToolRNDevLL,
      android.widget.TextView developerToolRNDevTV) {
    super(_bindingComponent, _root, _localFieldCount);
    this.developerToolRNDevDeleteBtn = developerToolRNDevDeleteBtn;
    this.developerToolRNDevEditBtn = developerToolRNDevEditBtn;
    this.developerToolRNDevLL = developerToolRNDevLL;
    this.developerToolRNDevTV = developerToolRNDevTV;
  }

  public abstract void setBundleInfo(@Nullable com.torsavex.awesome.grn.model.GRNBundleInfo bundleInfo);

  @Nullable
  public com.torsavex.awesome.grn.model.GRNBundleInfo getBundleInfo() {
    return mBundleInfo;
  }

  @NonNull
      public static GrnDeveloperToolItemRnDevBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
          boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
      }

      @NonNull
      public static GrnDeveloperToolItemRnDevBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
          boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, root only supplies layout params; with true, the inflated view
        // is also added to root.
        return ViewDataBinding.<GrnDeveloperToolItemRnDevBinding>inflateInternal(inflater, R.layout.grn_developer_tool_item_rn_dev, root, attachToRoot,
            component);
      }

      @NonNull
      public static GrnDeveloperToolItemRnDevBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
      }

      @NonNull
      public static GrnDeveloperToolItemRnDevBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent: the view is not attached and gets no parent layout params.
        return ViewDataBinding.<GrnDeveloperToolItemRnDevBinding>inflateInternal(inflater, R.layout.grn_developer_tool_item_rn_dev, null, false,
            component);
      }

      public static GrnDeveloperToolItemRnDevBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
      }

      public static GrnDeveloperToolItemRnDevBinding bind(@NonNull View view, @Nullable Object component) {
        // Only for a view inflated from this layout, because the lookup uses its id and the result
        // is cast to this type.
        return (GrnDeveloperToolItemRnDevBinding) bind(component, view, R.layout.grn_developer_tool_item_rn_dev);
      }
    }
