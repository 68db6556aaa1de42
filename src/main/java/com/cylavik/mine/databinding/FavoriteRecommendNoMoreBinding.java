/*
 * Abstract binding for a layout with no variables and no id-exposed views, so callers get only the
 * root view through the base class plus the static factories. Overloads without a component pass
 * DataBindingUtil's default component. Overloads without a parent inflate detached, and bind
 * attaches to a view already inflated from this layout.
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
 * Binding for R.layout.favorite_recommend_no_more; FavoriteRecommendNoMoreBindingImpl fills the views and variables.
 */
public abstract class FavoriteRecommendNoMoreBinding extends ViewDataBinding {
  /**
   * The local field count is passed through unchanged; the subclass supplies zero.
   */
  protected FavoriteRecommendNoMoreBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static FavoriteRecommendNoMoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FavoriteRecommendNoMoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // root may be null; attachToRoot decides whether the new view is added to it.
    return ViewDataBinding.<FavoriteRecommendNoMoreBinding>inflateInternal(inflater, R.layout.favorite_recommend_no_more, root, attachToRoot,
        component);
  }

  @NonNull
  public static FavoriteRecommendNoMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FavoriteRecommendNoMoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Null parent and attachToRoot false give a detached root view.
    return ViewDataBinding.<FavoriteRecommendNoMoreBinding>inflateInternal(inflater, R.layout.favorite_recommend_no_more, null, false,
        component);
  }

  public static FavoriteRecommendNoMoreBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FavoriteRecommendNoMoreBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from this layout id.
    return (FavoriteRecommendNoMoreBinding) bind(component, view, R.layout.favorite_recommend_no_more);
  }
}
