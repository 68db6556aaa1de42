/*
 * Static factories for the favorite_empty_half_layout binding, which exposes no views and no
 * variables, so the binding mainly gives access to the inflated root. Each inflate overload passes
 * that layout resource to inflateInternal, and each bind overload passes it to the base bind.
 * Overloads without a component use DataBindingUtil's default.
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
 * Binding for R.layout.favorite_empty_half_layout; FavoriteEmptyHalfLayoutBindingImpl fills the views and variables.
 */
public abstract class FavoriteEmptyHalfLayoutBinding extends ViewDataBinding {
  /**
   * Only the base fields are set; the subclass supplies the root and a local field count, which is
   * zero in the implementation.
   */
  protected FavoriteEmptyHalfLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static FavoriteEmptyHalfLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FavoriteEmptyHalfLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FavoriteEmptyHalfLayoutBinding>inflateInternal(inflater, R.layout.favorite_empty_half_layout, root, attachToRoot,
        component);
  }

  @NonNull
  public static FavoriteEmptyHalfLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FavoriteEmptyHalfLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent and false keep the new view unattached, so the caller must add it to a parent.
    return ViewDataBinding.<FavoriteEmptyHalfLayoutBinding>inflateInternal(inflater, R.layout.favorite_empty_half_layout, null, false,
        component);
  }

  public static FavoriteEmptyHalfLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FavoriteEmptyHalfLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (FavoriteEmptyHalfLayoutBinding) bind(component, view, R.layout.favorite_empty_half_layout);
  }
}
