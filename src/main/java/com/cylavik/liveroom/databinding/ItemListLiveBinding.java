/*
 * Typed entry points for item_list_live, exposing three child views as final fields. The
 * constructor stores the three views that the concrete binding pulls from its mapped array. The
 * inflate and bind overloads create or wrap the layout, using the component given or
 * DataBindingUtil's default.
 */
package com.cylavik.liveroom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cylavik.liveroom.R;

/**
 * Binding for R.layout.item_list_live; ItemListLiveBindingImpl fills the views and variables.
 */
public abstract class ItemListLiveBinding extends ViewDataBinding {
  /**
   * Filled from slot 1 of the mapped array, the view with ID live_end_binding.
   */
  @NonNull
  public final android.view.View liveEndBinding;

  /**
   * Filled from slot 2, the view with ID live_notice_binding.
   */
  @NonNull
  public final android.view.View liveNoticeBinding;

  /**
   * Filled from slot 3, the view with ID live_playing_binding.
   */
  @NonNull
  public final android.view.View livePlayingBinding;

  protected ItemListLiveBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.view.View liveEndBinding,
      android.view.View liveNoticeBinding,
      android.view.View livePlayingBinding) {
    // The base constructor must run first, so the view fields are assigned after it.
    super(_bindingComponent, _root, _localFieldCount);
    this.liveEndBinding = liveEndBinding;
    this.liveNoticeBinding = liveNoticeBinding;
    this.livePlayingBinding = livePlayingBinding;
  }

  @NonNull
  public static ItemListLiveBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemListLiveBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemListLiveBinding>inflateInternal(inflater, R.layout.item_list_live, root, attachToRoot,
        component);
  }

  @NonNull
  public static ItemListLiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemListLiveBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemListLiveBinding>inflateInternal(inflater, R.layout.item_list_live, null, false,
        component);
  }

  public static ItemListLiveBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ItemListLiveBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemListLiveBinding) bind(component, view, R.layout.item_list_live);
  }
}
