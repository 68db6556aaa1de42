/*
 * Exposes the RecyclerView of the guarantee pop-up layout and two bindable variables, a click
 * listener and a pop-up value, both typed as Object. The subclass implements the setters, and the
 * getters read back the protected fields. The static inflate and bind overloads are the entry
 * points. The short forms add DataBindingUtil's default component, and the long forms pass the
 * layout id to the base class.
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
 * Binding for R.layout.dialog_car_service_guarantee_pop; DialogCarServiceGuaranteePopBindingImpl fills the views and variables.
 */
public abstract class DialogCarServiceGuaranteePopBinding extends ViewDataBinding {
  /**
   * List view of the dialog, from the support library's RecyclerView package. It is fixed after
   * construction.
   */
  @NonNull
  public final android.support.v7.widget.RecyclerView recyclerView;

  /**
   * Typed as Object, so no type is enforced when a value is set. It is null until setClickListener
   * runs.
   */
  @Bindable
  protected Object mClickListener;

  /**
   * Same Object typing as the listener. It is read back by getPopUp.
   */
  @Bindable
  protected Object mPopUp;

  protected DialogCarServiceGuaranteePopBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.support.v7.widget.RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  /**
   * Abstract, so callers reach the concrete subclass's version.
   */
  public abstract void setClickListener(@Nullable Object clickListener);

  @Nullable
  public Object getClickListener() {
    return mClickListener;
  }

  public abstract void setPopUp(@Nullable Object popUp);

  @Nullable
  public Object getPopUp() {
    return mPopUp;
  }

  @NonNull
  public static DialogCarServiceGuaranteePopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Short form that fills in the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogCarServiceGuaranteePopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Calls inflateInternal with this layout's id and the caller's component, which may be null.
    return ViewDataBinding.<DialogCarServiceGuaranteePopBinding>inflateInternal(inflater, R.layout.dialog_car_service_guarantee_pop, root, attachToRoot,
        component);
  }

  @NonNull
  public static DialogCarServiceGuaranteePopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogCarServiceGuaranteePopBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // The root is returned unattached and without parent layout params.
    return ViewDataBinding.<DialogCarServiceGuaranteePopBinding>inflateInternal(inflater, R.layout.dialog_car_service_guarantee_pop, null, false,
        component);
  }

  public static DialogCarServiceGuaranteePopBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static DialogCarServiceGuaranteePopBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view's layout is dialog_car_service_guarantee_pop. The base bind looks
    // the binder up by that id.
    return (DialogCarServiceGuaranteePopBinding) bind(component, view, R.layout.dialog_car_service_guarantee_pop);
  }
}
