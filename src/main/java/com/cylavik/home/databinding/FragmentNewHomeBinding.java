/*
 * Holds six views of the fragment_new_home layout, among them a RecyclerView inside a
 * FixSmartRefreshLayout, plus one bindable variable, clickListener, typed as Object. The setter is
 * abstract, so writes go through the subclass, which records a dirty bit and schedules a rebind.
 * The getter reads the protected field directly. The static inflate and bind methods create or
 * attach an instance for this layout id.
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
 * Binding for R.layout.fragment_new_home; FragmentNewHomeBindingImpl fills the views and variables.
 */
public abstract class FragmentNewHomeBinding extends ViewDataBinding {
  @NonNull
  public final com.oblalor.android.view.FloatingView floatingView;

  @NonNull
  public final com.oblalor.android.view.imHook.ImHookView imHookView;

  /**
   * Typed as a plain View, so code that needs a more specific type has to cast it.
   */
  @NonNull
  public final android.view.View locationCityHintLayout;

  @NonNull
  public final com.cylavik.home.recommend.RecommendView recommendView;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  @NonNull
  public final com.oblalor.android.view.FixSmartRefreshLayout refreshLayout;

  @Bindable
  protected Object mClickListener;

  /**
   * Receives views already found in the inflated tree; the subclass passes 0 for _localFieldCount
   * because no observable fields are tracked.
   */
  protected FragmentNewHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.oblalor.android.view.FloatingView floatingView,
      com.oblalor.android.view.imHook.ImHookView imHookView,
      android.view.View locationCityHintLayout,
      com.cylavik.home.recommend.RecommendView recommendView,
      androidx.recyclerview.widget.RecyclerView recyclerView,
      com.oblalor.android.view.FixSmartRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.floatingView = floatingView;
    this.imHookView = imHookView;
    this.locationCityHintLayout = locationCityHintLayout;
    this.recommendView = recommendView;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  /**
   * Abstract, so that storing the value also updates the subclass's dirty flags and schedules a
   * rebind.
   */
  public abstract void setClickListener(@Nullable Object clickListener);

  @Nullable
  public Object getClickListener() {
    // Returns the value last set, or null if nothing has been set yet.
    return mClickListener;
  }

  @NonNull
  public static FragmentNewHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates with the default binding component, which stays null unless the app sets one
    // through DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentNewHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentNewHomeBinding>inflateInternal(inflater, R.layout.fragment_new_home, root, attachToRoot,
        component);
  }

  @NonNull
  public static FragmentNewHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentNewHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent and attachToRoot false leave the new root unattached and without a parent's
    // layout params.
    return ViewDataBinding.<FragmentNewHomeBinding>inflateInternal(inflater, R.layout.fragment_new_home, null, false,
        component);
  }

  public static FragmentNewHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentNewHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from fragment_new_home, since the lookup is
    // keyed by that layout id.
    return (FragmentNewHomeBinding) bind(component, view, R.layout.fragment_new_home);
  }
}
