/*
 * Gives typed access to the pop_car_type view tree, exposing six views as public final fields and
 * declaring no bindable variables, so it has no setters or getters. The static inflate overloads
 * build a new tree through ViewDataBinding.inflateInternal, and the bind overloads wrap one
 * already inflated. Both pass DataBindingUtil.getDefaultComponent() when no component is supplied.
 */
package com.cylavik.buy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cylavik.buy.R;

/**
 * Binding for R.layout.pop_car_type; PopCarTypeBindingImpl fills the views and variables.
 */
public abstract class PopCarTypeBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.GridView gridView;

  /**
   * Typed to its own grid class rather than android.widget.GridView, unlike gridView above.
   */
  @NonNull
  public final com.torsavex.cylavik.bls.common.ui.MyGridView gvCarType;

  /**
   * Held as a plain View, so widget-specific calls need a cast.
   */
  @NonNull
  public final android.view.View layoutBottom;

  @NonNull
  public final android.widget.LinearLayout llBottom;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvCommit;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvReset;

  /**
   * The six views are taken in this order and assigned to the fields of the same names.
   */
  protected PopCarTypeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.GridView gridView,
      com.torsavex.cylavik.bls.common.ui.MyGridView gvCarType,
      android.view.View layoutBottom,
      android.widget.LinearLayout llBottom,
      androidx.appcompat.widget.AppCompatTextView tvCommit,
      androidx.appcompat.widget.AppCompatTextView tvReset) {
    super(_bindingComponent, _root, _localFieldCount);
    this.gridView = gridView;
    this.gvCarType = gvCarType;
    this.layoutBottom = layoutBottom;
    this.llBottom = llBottom;
    this.tvCommit = tvCommit;
    this.tvReset = tvReset;
  }

  @NonNull
  public static PopCarTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PopCarTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether root receives the new tree or only lends its layout params.
    return ViewDataBinding.<PopCarTypeBinding>inflateInternal(inflater, R.layout.pop_car_type, root, attachToRoot,
        component);
  }

  @NonNull
  public static PopCarTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PopCarTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null root with false returns a detached tree.
    return ViewDataBinding.<PopCarTypeBinding>inflateInternal(inflater, R.layout.pop_car_type, null, false,
        component);
  }

  public static PopCarTypeBinding bind(@NonNull View view) {
    // Delegates with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static PopCarTypeBinding bind(@NonNull View view, @Nullable Object component) {
    // Narrows the base binding returned for pop_car_type to this type.
    return (PopCarTypeBinding) bind(component, view, R.layout.pop_car_type);
  }
}
