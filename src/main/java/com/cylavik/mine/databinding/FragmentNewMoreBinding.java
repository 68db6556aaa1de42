/*
 * Typed handle for the fragment_new_more layout, exposing its list, its SmartRefreshLayout wrapper
 * and two title views as final fields. The constructor receives these views already resolved by
 * FragmentNewMoreBindingImpl from the inflated tree. The static inflate and bind overloads route
 * through ViewDataBinding with this layout id, using DataBindingUtil's default component when the
 * caller gives none.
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
 * Binding for R.layout.fragment_new_more; FragmentNewMoreBindingImpl fills the views and variables.
 */
public abstract class FragmentNewMoreBinding extends ViewDataBinding {
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  @NonNull
  public final com.scwang.smartrefresh.layout.SmartRefreshLayout refreshLayout;

  /**
   * titleBar and titleBinding are typed only as View, so callers must cast to reach any subtype
   * behavior.
   */
  @NonNull
  public final android.view.View titleBar;

  @NonNull
  public final android.view.View titleBinding;

  /**
   * Each view argument is stored once; because the fields are final and marked non-null, the
   * subclass has to pass views it found in the inflated tree.
   */
  protected FragmentNewMoreBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.recyclerview.widget.RecyclerView recyclerView,
      com.scwang.smartrefresh.layout.SmartRefreshLayout refreshLayout,
      android.view.View titleBar,
      android.view.View titleBinding) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.titleBar = titleBar;
    this.titleBinding = titleBinding;
  }

  @NonNull
  public static FragmentNewMoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentNewMoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentNewMoreBinding>inflateInternal(inflater, R.layout.fragment_new_more, root, attachToRoot,
        component);
  }

  @NonNull
  public static FragmentNewMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentNewMoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Uses no parent and does not attach, so the caller must add the returned root to its
    // container itself.
    return ViewDataBinding.<FragmentNewMoreBinding>inflateInternal(inflater, R.layout.fragment_new_more, null, false,
        component);
  }

  public static FragmentNewMoreBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentNewMoreBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentNewMoreBinding) bind(component, view, R.layout.fragment_new_more);
  }
}
