/*
 * Abstract binding for the recommendation title layout, exposing one TextView, titleView, which
 * the subclass constructor hands in. The layout has no variables, so callers write the title into
 * titleView directly. The inflate and bind overloads resolve this layout id and use
 * DataBindingUtil's default component when none is given.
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
 * Binding for R.layout.favorite_recommend_title_layout; FavoriteRecommendTitleLayoutBindingImpl fills the views and variables.
 */
public abstract class FavoriteRecommendTitleLayoutBinding extends ViewDataBinding {
  /**
   * No binding pass writes to this view, so text set on it, for example through titleView.setText,
   * stays until the caller changes it.
   */
  @NonNull
  public final android.widget.TextView titleView;

  protected FavoriteRecommendTitleLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    // Assigned once; the reference never changes for the life of the binding.
    this.titleView = titleView;
  }

  @NonNull
  public static FavoriteRecommendTitleLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Default component; root may be null and attachToRoot decides whether the view is added to
    // it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FavoriteRecommendTitleLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FavoriteRecommendTitleLayoutBinding>inflateInternal(inflater, R.layout.favorite_recommend_title_layout, root, attachToRoot,
        component);
  }

  @NonNull
  public static FavoriteRecommendTitleLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FavoriteRecommendTitleLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Null parent and attachToRoot false: the root view is returned detached.
    return ViewDataBinding.<FavoriteRecommendTitleLayoutBinding>inflateInternal(inflater, R.layout.favorite_recommend_title_layout, null, false,
        component);
  }

  public static FavoriteRecommendTitleLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FavoriteRecommendTitleLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Only valid for a view inflated from this layout, since the lookup uses its id.
    return (FavoriteRecommendTitleLayoutBinding) bind(component, view, R.layout.favorite_recommend_title_layout);
  }
}
