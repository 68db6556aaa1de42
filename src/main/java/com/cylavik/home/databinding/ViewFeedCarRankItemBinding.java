/*
 * Keeps references to the three id-tagged views of view_feed_car_rank_item: a FeedCarRankView
 * between two spacer views, leftSpace and rightSpace. No bindable variable field is declared. The
 * static inflate and bind overloads produce instances, and each one without a component passes
 * DataBindingUtil.getDefaultComponent() to its counterpart.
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
 * Binding for R.layout.view_feed_car_rank_item; ViewFeedCarRankItemBindingImpl fills the views and variables.
 */
public abstract class ViewFeedCarRankItemBinding extends ViewDataBinding {
  @NonNull
  public final com.cylavik.home.view.FeedCarRankView carRankView;

  @NonNull
  public final android.view.View leftSpace;

  @NonNull
  public final android.view.View rightSpace;

  /**
   * Views come in alphabetical field order. leftSpace and rightSpace share a type, so swapping
   * them compiles but exchanges the two fields.
   */
  protected ViewFeedCarRankItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.cylavik.home.view.FeedCarRankView carRankView,
      android.view.View leftSpace,
      android.view.View rightSpace) {
    super(_bindingComponent, _root, _localFieldCount);
    this.carRankView = carRankView;
    this.leftSpace = leftSpace;
    this.rightSpace = rightSpace;
  }

  /**
   * Forwards with the default component to the overload that does the inflation.
   */
  @NonNull
  public static ViewFeedCarRankItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * If attachToRoot is false and root is not null, root only supplies layout parameters.
   */
  @NonNull
  public static ViewFeedCarRankItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewFeedCarRankItemBinding>inflateInternal(inflater, R.layout.view_feed_car_rank_item, root, attachToRoot,
        component);
  }

  @NonNull
  public static ViewFeedCarRankItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes a null parent and false, so the caller must add the returned root view to a container.
   */
  @NonNull
  public static ViewFeedCarRankItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ViewFeedCarRankItemBinding>inflateInternal(inflater, R.layout.view_feed_car_rank_item, null, false,
        component);
  }

  public static ViewFeedCarRankItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast assumes the binding found for this layout id is of this class.
   */
  public static ViewFeedCarRankItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewFeedCarRankItemBinding) bind(component, view, R.layout.view_feed_car_rank_item);
  }
}
