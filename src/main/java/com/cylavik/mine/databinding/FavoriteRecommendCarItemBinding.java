/*
 * Abstract data-binding base for one recommended-car item layout, holding the bindable model and
 * the static factories that create or attach the binding. The inflate overloads that take no
 * component pass DataBindingUtil's default component. Each inflate overload ends in
 * ViewDataBinding.inflateInternal with this layout id, and each bind overload ends in the bind
 * lookup for the same id. The subclass implements setModel and writes the model's values into the
 * views.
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
 * Binding for R.layout.favorite_recommend_car_item; FavoriteRecommendCarItemBindingImpl fills the views and variables.
 */
public abstract class FavoriteRecommendCarItemBinding extends ViewDataBinding {
  /**
   * Protected so the subclass setter can assign it directly; getModel only reads it back and does
   * not request a rebind.
   */
  @Bindable
  protected com.oblalor.android.network.model.owner.FavoriteRecommendItemModel mModel;

  protected FavoriteRecommendCarItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * The subclass stores the value in mModel, marks it dirty and requests a rebind; null is
   * accepted.
   */
  public abstract void setModel(@Nullable com.oblalor.android.network.model.owner.FavoriteRecommendItemModel model);

  @Nullable
  public com.oblalor.android.network.model.owner.FavoriteRecommendItemModel getModel() {
    return mModel;
  }

  @NonNull
  public static FavoriteRecommendCarItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FavoriteRecommendCarItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // root may be null; attachToRoot decides whether the inflated view is added to it.
    return ViewDataBinding.<FavoriteRecommendCarItemBinding>inflateInternal(inflater, R.layout.favorite_recommend_car_item, root, attachToRoot,
        component);
  }

  @NonNull
  public static FavoriteRecommendCarItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FavoriteRecommendCarItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflated with a null parent and attachToRoot false, so the returned root view is detached
    // until the caller adds it somewhere.
    return ViewDataBinding.<FavoriteRecommendCarItemBinding>inflateInternal(inflater, R.layout.favorite_recommend_car_item, null, false,
        component);
  }

  public static FavoriteRecommendCarItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FavoriteRecommendCarItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from this layout, because the lookup is keyed by this
    // layout id.
    return (FavoriteRecommendCarItemBinding) bind(component, view, R.layout.favorite_recommend_car_item);
  }
}
