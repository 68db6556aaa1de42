/*
 * Gives typed access to two views of the home_live_play_pre_state_item layout, a LinearLayout and
 * a TextView, and creates or attaches that layout. The view fields are set once in the protected
 * constructor from arguments supplied by the subclass. Inflate overloads end in
 * ViewDataBinding.inflateInternal with this layout id, and bind overloads end in
 * ViewDataBinding.bind. Overloads without a component use DataBindingUtil.getDefaultComponent().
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

public abstract class HomeLivePlayPreStateItemBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.LinearLayout preLayout;

  @NonNull
  public final android.widget.TextView preText;

  /**
   * preLayout must come before preText, matching the order in which the subclass passes its mapped
   * views.
   */
  protected HomeLivePlayPreStateItemBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.LinearLayout preLayout, android.widget.TextView preText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.preLayout = preLayout;
    this.preText = preText;
  }

  @NonNull
  public static HomeLivePlayPreStateItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HomeLivePlayPreStateItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root gives layout params, and with attachToRoot true the inflated view is added to root.
    return ViewDataBinding.<HomeLivePlayPreStateItemBinding>inflateInternal(inflater, R.layout.home_live_play_pre_state_item, root, attachToRoot, component);
  }

  @NonNull
  public static HomeLivePlayPreStateItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HomeLivePlayPreStateItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Nothing is attached here; the caller adds the returned root to a parent.
    return ViewDataBinding.<HomeLivePlayPreStateItemBinding>inflateInternal(inflater, R.layout.home_live_play_pre_state_item, null, false, component);
  }

  public static HomeLivePlayPreStateItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static HomeLivePlayPreStateItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding already stored on view if there is one, otherwise makes one for this
    // layout id.
    return (HomeLivePlayPreStateItemBinding) bind(component, view, R.layout.home_live_play_pre_state_item);
  }
}
