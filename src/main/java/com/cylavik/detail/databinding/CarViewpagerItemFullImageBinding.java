/*
 * Gives typed access to the one photo view of the full-image pager item layout and offers static
 * ways to get a binding for it. Each short inflate or bind overload adds DataBindingUtil's default
 * component and then calls the long form. The long forms pass the layout id to the base class.
 * Callers hold only this abstract type, and the concrete subclass comes from the base class's
 * lookup by layout id.
 */
package com.cylavik.detail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cylavik.detail.R;

/**
 * Binding for R.layout.car_viewpager_item_full_image; CarViewpagerItemFullImageBindingImpl fills the views and variables.
 */
public abstract class CarViewpagerItemFullImageBinding extends ViewDataBinding {
  /**
   * Photo view mapped from the layout. It is final and set once by the constructor, so it points
   * at the same view for the life of the binding.
   */
  @NonNull
  public final com.oblalor.android.view.photodraweeview.PhotoDraweeView photoImage;

  /**
   * The subclass passes in the view it looked up. _localFieldCount tells the base class how many
   * observable fields it watches.
   */
  protected CarViewpagerItemFullImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.oblalor.android.view.photodraweeview.PhotoDraweeView photoImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.photoImage = photoImage;
  }

  @NonNull
  public static CarViewpagerItemFullImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Short form that fills in DataBindingUtil's default component, so a default set there applies
    // here too.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CarViewpagerItemFullImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Forwards root and attachToRoot unchanged, so with attachToRoot true the inflated tree is
    // added to the given parent.
    return ViewDataBinding.<CarViewpagerItemFullImageBinding>inflateInternal(inflater, R.layout.car_viewpager_item_full_image, root, attachToRoot,
        component);
  }

  @NonNull
  public static CarViewpagerItemFullImageBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout_ attributes of the root are not resolved against any container,
    // and the view is returned unattached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CarViewpagerItemFullImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<CarViewpagerItemFullImageBinding>inflateInternal(inflater, R.layout.car_viewpager_item_full_image, null, false,
        component);
  }

  public static CarViewpagerItemFullImageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static CarViewpagerItemFullImageBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of car_viewpager_item_full_image, because the base bind finds the
    // binder by the layout id given here.
    return (CarViewpagerItemFullImageBinding) bind(component, view, R.layout.car_viewpager_item_full_image);
  }
}
