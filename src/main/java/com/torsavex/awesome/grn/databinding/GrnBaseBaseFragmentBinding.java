/*
 * Typed holder for the single FrameLayout of the base fragment layout. The inflate overloads that
 * take no component fill in DataBindingUtil.getDefaultComponent(). Those without a parent inflate
 * detached, leaving the caller to add the view, and bind casts the binding that ViewDataBinding
 * finds for this layout id on an existing view.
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
 * Binding for R.layout.grn_base_base_fragment; GrnBaseBaseFragmentBindingImpl fills the views.
 */
public abstract class GrnBaseBaseFragmentBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.FrameLayout grnBaseBaseFragmentRfl;

  /**
   * The subclass supplies the FrameLayout it mapped from the inflated views, together with its
   * count of observed local fields.
   */
  protected GrnBaseBaseFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.FrameLayout grnBaseBaseFragmentRfl) {
    super(_bindingComponent, _root, _localFieldCount);
    this.grnBaseBaseFragmentRfl = grnBaseBaseFragmentRfl;
  }

  @NonNull
  public static GrnBaseBaseFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static GrnBaseBaseFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // A given parent supplies layout parameters, and attachToRoot decides whether the view is also
    // added to it.
    return ViewDataBinding.<GrnBaseBaseFragmentBinding>inflateInternal(inflater, R.layout.grn_base_base_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static GrnBaseBaseFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static GrnBaseBaseFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<GrnBaseBaseFragmentBinding>inflateInternal(inflater, R.layout.grn_base_base_fragment, null, false, component);
  }

  public static GrnBaseBaseFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static GrnBaseBaseFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    return (GrnBaseBaseFragmentBinding) bind(component, view, R.layout.grn_base_base_fragment);
  }
}
