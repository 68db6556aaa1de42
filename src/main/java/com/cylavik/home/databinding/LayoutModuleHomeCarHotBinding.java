/*
 * Declares typed handles to the views of layout_module_home_car_hot and the static factories that
 * create this binding. The handles are eight bindings of included layouts, three LinearLayout rows
 * and three divider views. The inflate overloads load the layout through inflateInternal, and the
 * bind overloads attach to a view that was already inflated. The forms without a component fill in
 * the default DataBindingComponent. The constructor stores every handle but registers only the
 * eight include bindings as children.
 */
package com.cylavik.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cylavik.home.R;

/**
 * Binding for R.layout.layout_module_home_car_hot: three rows holding five ad includes and three text-ad includes; LayoutModuleHomeCarHotBindingImpl passes binding work on to them.
 */
public abstract class LayoutModuleHomeCarHotBinding extends ViewDataBinding {
  @NonNull
  public final com.cylavik.home.databinding.LayoutHomeAdForUsedBinding carHotAd1;

  @NonNull
  public final com.cylavik.home.databinding.LayoutHomeAdForUsedBinding carHotAd2;

  @NonNull
  public final com.cylavik.home.databinding.LayoutHomeAdForUsedBinding carHotAd3;

  @NonNull
  public final com.cylavik.home.databinding.LayoutHomeAdForUsedBinding carHotAd4;

  @NonNull
  public final com.cylavik.home.databinding.LayoutHomeAdForUsedBinding carHotAd5;

  @NonNull
  public final com.cylavik.home.databinding.LayoutHomeTextAdForUsedBinding carHotTextAd1;

  @NonNull
  public final com.cylavik.home.databinding.LayoutHomeTextAdForUsedBinding carHotTextAd2;

  @NonNull
  public final com.cylavik.home.databinding.LayoutHomeTextAdForUsedBinding carHotTextAd3;

  @NonNull
  public final android.widget.LinearLayout carHotLayout1;

  @NonNull
  public final android.widget.LinearLayout carHotLayout2;

  @NonNull
  public final android.widget.LinearLayout carHotLayout3;

  @NonNull
  public final android.view.View dividerOne;

  @NonNull
  public final android.view.View dividerTwo;

  @NonNull
  public final android.view.View dividerThree;

  protected LayoutModuleHomeCarHotBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.cylavik.home.databinding.LayoutHomeAdForUsedBinding carHotAd1,
      com.cylavik.home.databinding.LayoutHomeAdForUsedBinding carHotAd2,
      com.cylavik.home.databinding.LayoutHomeAdForUsedBinding carHotAd3,
      com.cylavik.home.databinding.LayoutHomeAdForUsedBinding carHotAd4,
      com.cylavik.home.databinding.LayoutHomeAdForUsedBinding carHotAd5,
      com.cylavik.home.databinding.LayoutHomeTextAdForUsedBinding carHotTextAd1,
      com.cylavik.home.databinding.LayoutHomeTextAdForUsedBinding carHotTextAd2,
      com.cylavik.home.databinding.LayoutHomeTextAdForUsedBinding carHotTextAd3,
      android.widget.LinearLayout carHotLayout1,
      android.widget.LinearLayout carHotLayout2,
      android.widget.LinearLayout carHotLayout3,
      android.view.View dividerOne,
      android.view.View dividerTwo,
      android.view.View dividerThree) {
    super(_bindingComponent, _root, _localFieldCount);
    this.carHotAd1 = carHotAd1;
    // Registers each include binding as a child of this one, so a rebind it requests is passed up
    // to this binding.
    setContainedBinding(this.carHotAd1);
    this.carHotAd2 = carHotAd2;
    setContainedBinding(this.carHotAd2);
    this.carHotAd3 = carHotAd3;
    setContainedBinding(this.carHotAd3);
    this.carHotAd4 = carHotAd4;
    setContainedBinding(this.carHotAd4);
    this.carHotAd5 = carHotAd5;
    setContainedBinding(this.carHotAd5);
    this.carHotTextAd1 = carHotTextAd1;
    setContainedBinding(this.carHotTextAd1);
    this.carHotTextAd2 = carHotTextAd2;
    setContainedBinding(this.carHotTextAd2);
    this.carHotTextAd3 = carHotTextAd3;
    setContainedBinding(this.carHotTextAd3);
    // Rows and dividers are plain views, not bindings, so they are stored without any
    // registration.
    this.carHotLayout1 = carHotLayout1;
    this.carHotLayout2 = carHotLayout2;
    this.carHotLayout3 = carHotLayout3;
    this.dividerOne = dividerOne;
    this.dividerTwo = dividerTwo;
    this.dividerThree = dividerThree;
  }

  @NonNull
  public static LayoutModuleHomeCarHotBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the process-wide default component, which is null unless
    // DataBindingUtil.setDefaultComponent was called earlier.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutModuleHomeCarHotBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the new view is added to root, and either way the binding for the
    // inflated view is returned. With a null root the view's own layout parameters are not
    // applied.
    return ViewDataBinding.<LayoutModuleHomeCarHotBinding>inflateInternal(inflater, R.layout.layout_module_home_car_hot, root, attachToRoot,
        component);
  }

  @NonNull
  public static LayoutModuleHomeCarHotBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutModuleHomeCarHotBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so the returned root view is not attached to any container and the
    // caller must place it.
    return ViewDataBinding.<LayoutModuleHomeCarHotBinding>inflateInternal(inflater, R.layout.layout_module_home_car_hot, null, false,
        component);
  }

  public static LayoutModuleHomeCarHotBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static LayoutModuleHomeCarHotBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for a view already inflated from layout_module_home_car_hot and casts
    // it to this type.
    return (LayoutModuleHomeCarHotBinding) bind(component, view, R.layout.layout_module_home_car_hot);
  }
}
