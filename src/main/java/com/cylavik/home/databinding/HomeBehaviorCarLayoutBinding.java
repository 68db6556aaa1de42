/*
 * Holds the views of home_behavior_car_layout, a bottom View and a RecyclerView, plus one bindable
 * variable, behaviorCar, typed as HomeUserBehaviorModel.BehaviorRecommendCar. The setter is
 * abstract so the subclass can record a dirty bit and schedule a rebind, while the getter reads
 * the protected field. The static inflate and bind methods create or attach an instance for this
 * layout id.
 */
package com.cylavik.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cylavik.home.R;

/**
 * Binding for R.layout.home_behavior_car_layout; HomeBehaviorCarLayoutBindingImpl fills the views and variables.
 */
public abstract class HomeBehaviorCarLayoutBinding extends ViewDataBinding {
  /**
   * Typed as a plain View, so code that needs a more specific type has to cast it.
   */
  @NonNull
  public final android.view.View layoutBottom;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  @Bindable
  protected com.oblalor.android.network.model.home.HomeUserBehaviorModel.BehaviorRecommendCar mBehaviorCar;

  protected HomeBehaviorCarLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.view.View layoutBottom,
      androidx.recyclerview.widget.RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutBottom = layoutBottom;
    this.recyclerView = recyclerView;
  }

  /**
   * Abstract, so that storing the car also updates the subclass's dirty flags and requests a
   * rebind.
   */
  public abstract void setBehaviorCar(@Nullable com.oblalor.android.network.model.home.HomeUserBehaviorModel.BehaviorRecommendCar behaviorCar);

  @Nullable
  public com.oblalor.android.network.model.home.HomeUserBehaviorModel.BehaviorRecommendCar getBehaviorCar() {
    // Returns the car last set, or null if none has been set yet.
    return mBehaviorCar;
  }

  @NonNull
  public static HomeBehaviorCarLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates with the default binding component, which stays null unless the app sets one
    // through DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HomeBehaviorCarLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HomeBehaviorCarLayoutBinding>inflateInternal(inflater, R.layout.home_behavior_car_layout, root, attachToRoot,
        component);
  }

  @NonNull
  public static HomeBehaviorCarLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HomeBehaviorCarLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent and attachToRoot false leave the new root unattached and without a parent's
    // layout params.
    return ViewDataBinding.<HomeBehaviorCarLayoutBinding>inflateInternal(inflater, R.layout.home_behavior_car_layout, null, false,
        component);
  }

  public static HomeBehaviorCarLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static HomeBehaviorCarLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from home_behavior_car_layout, since the
    // lookup is keyed by that layout id.
    return (HomeBehaviorCarLayoutBinding) bind(component, view, R.layout.home_behavior_car_layout);
  }
}
