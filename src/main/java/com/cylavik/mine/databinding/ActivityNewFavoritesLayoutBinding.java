/*
 * Holds three id-bound views of activity_new_favorites_layout (a RecyclerView and two containers
 * typed only as View) and one bindable variable, onClickListener, typed as Object. The concrete
 * subclass implements the setter that stores it, and the static inflate and bind factories return
 * this type for the layout.
 */
package com.cylavik.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cylavik.mine.R;

/**
 * Binding for R.layout.activity_new_favorites_layout; ActivityNewFavoritesLayoutBindingImpl fills the views and variables.
 */
public abstract class ActivityNewFavoritesLayoutBinding extends ViewDataBinding {
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  /**
   * refreshLayout and titleLayout are plain Views, so callers cast them to reach methods of their
   * real classes.
   */
  @NonNull
  public final android.view.View refreshLayout;

  @NonNull
  public final android.view.View titleLayout;

  /**
   * Typed as Object, so the setter accepts any value, and whoever reads getOnClickListener has to
   * cast it to the listener type it expects.
   */
  @Bindable
  protected Object mOnClickListener;

  /**
   * The subclass passes the three views in this order; _localFieldCount is handed to
   * ViewDataBinding unchanged.
   */
  protected ActivityNewFavoritesLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.recyclerview.widget.RecyclerView recyclerView,
      android.view.View refreshLayout,
      android.view.View titleLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.titleLayout = titleLayout;
  }

  public abstract void setOnClickListener(@Nullable Object onClickListener);

  @Nullable
  public Object getOnClickListener() {
    return mOnClickListener;
  }

  @NonNull
  public static ActivityNewFavoritesLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityNewFavoritesLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityNewFavoritesLayoutBinding>inflateInternal(inflater, R.layout.activity_new_favorites_layout, root, attachToRoot,
        component);
  }

  @NonNull
  public static ActivityNewFavoritesLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityNewFavoritesLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and does not attach, so the caller adds the returned root to a
    // container.
    return ViewDataBinding.<ActivityNewFavoritesLayoutBinding>inflateInternal(inflater, R.layout.activity_new_favorites_layout, null, false,
        component);
  }

  public static ActivityNewFavoritesLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityNewFavoritesLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityNewFavoritesLayoutBinding) bind(component, view, R.layout.activity_new_favorites_layout);
  }
}
