/*
 * Abstract binding for a layout that nests two recommended-car item bindings, exposed as firstItem
 * and secondItem. The constructor stores each child and links it to this binding with
 * setContainedBinding, so a rebind requested by a child is handled through the parent. The static
 * inflate and bind overloads resolve this layout id and cast the result; the component-less ones
 * use DataBindingUtil's default component.
 */
package com.cylavik.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cylavik.mine.R;

/**
 * Binding for R.layout.favorite_recommend_car_layout; FavoriteRecommendCarLayoutBindingImpl fills the views and variables.
 */
public abstract class FavoriteRecommendCarLayoutBinding extends ViewDataBinding {
  /**
   * Final, non-null handle to the first item; its views sit inside this layout's root and are
   * filled by calling setModel on it.
   */
  @NonNull
  public final com.cylavik.mine.databinding.FavoriteRecommendCarItemBinding firstItem;

  /**
   * Second item handle, independent of the first; leaving its model null leaves its views empty.
   */
  @NonNull
  public final com.cylavik.mine.databinding.FavoriteRecommendCarItemBinding secondItem;

  protected FavoriteRecommendCarLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.cylavik.mine.databinding.FavoriteRecommendCarItemBinding firstItem,
      com.cylavik.mine.databinding.FavoriteRecommendCarItemBinding secondItem) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstItem = firstItem;
    // Marks this binding as the container of the child; done for each child right after it is
    // stored.
    setContainedBinding(this.firstItem);
    this.secondItem = secondItem;
    setContainedBinding(this.secondItem);
  }

  @NonNull
  public static FavoriteRecommendCarLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates with the default component; the two item bindings are created during the same
    // inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FavoriteRecommendCarLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Both children are inflated together with the parent layout, so the returned object already
    // holds firstItem and secondItem.
    return ViewDataBinding.<FavoriteRecommendCarLayoutBinding>inflateInternal(inflater, R.layout.favorite_recommend_car_layout, root, attachToRoot,
        component);
  }

  @NonNull
  public static FavoriteRecommendCarLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FavoriteRecommendCarLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Detached inflation: null parent and attachToRoot false.
    return ViewDataBinding.<FavoriteRecommendCarLayoutBinding>inflateInternal(inflater, R.layout.favorite_recommend_car_layout, null, false,
        component);
  }

  public static FavoriteRecommendCarLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FavoriteRecommendCarLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Only valid on a view inflated from this layout, since the lookup is keyed by its id.
    return (FavoriteRecommendCarLayoutBinding) bind(component, view, R.layout.favorite_recommend_car_layout);
  }
}
