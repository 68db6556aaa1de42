/*
 * Exposes one view of R.layout.layout_module_car_common_problem_new, gridView, declared as a plain
 * View. It has two Object-typed bindable variables, a click listener and a consultant. Both
 * setters are abstract, so filling mClickListener and mConsultant is up to the subclass, and the
 * getters return what is stored. Every factory reaches ViewDataBinding and supplies the default
 * component when none is given.
 */
package com.cylavik.detail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;

import com.cylavik.detail.R;

/**
 * Binding for R.layout.layout_module_car_common_problem_new; LayoutModuleCarCommonProblemNewBindingImpl fills the views and variables.
 */
public abstract class LayoutModuleCarCommonProblemNewBinding extends ViewDataBinding {
  /**
   * Declared as View, so grid-specific calls need a cast.
   */
  @NonNull
  public final android.view.View gridView;

  /**
   * Typed as Object. Its expected listener type is decided by the subclass, not checked here.
   */
  @Bindable
  protected Object mClickListener;

  /**
   * Also Object-typed. It reads null until set.
   */
  @Bindable
  protected Object mConsultant;

  /**
   * _localFieldCount sizes the observed-field table in ViewDataBinding before gridView is stored.
   */
  protected LayoutModuleCarCommonProblemNewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.view.View gridView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.gridView = gridView;
  }

  /**
   * Abstract: mClickListener only changes if the subclass assigns it.
   */
  public abstract void setClickListener(@Nullable Object clickListener);

  @Nullable
  public Object getClickListener() {
    return mClickListener;
  }

  /**
   * Abstract, like setClickListener. Any Object is accepted.
   */
  public abstract void setConsultant(@Nullable Object consultant);

  @Nullable
  public Object getConsultant() {
    return mConsultant;
  }

  @NonNull
  public static LayoutModuleCarCommonProblemNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutModuleCarCommonProblemNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // A non-null root with attachToRoot false only provides layout params.
    return ViewDataBinding.<LayoutModuleCarCommonProblemNewBinding>inflateInternal(inflater, R.layout.layout_module_car_common_problem_new, root, attachToRoot,
        component);
  }

  @NonNull
  public static LayoutModuleCarCommonProblemNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutModuleCarCommonProblemNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Null root and false inflate the module with no parent.
    return ViewDataBinding.<LayoutModuleCarCommonProblemNewBinding>inflateInternal(inflater, R.layout.layout_module_car_common_problem_new, null, false,
        component);
  }

  public static LayoutModuleCarCommonProblemNewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static LayoutModuleCarCommonProblemNewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects view to come from this class's layout.
    return (LayoutModuleCarCommonProblemNewBinding) bind(component, view, R.layout.layout_module_car_common_problem_new);
  }
}
