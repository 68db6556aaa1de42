/*
 * Exposes the views with ids all_checkbox and btn_compare from collect_compare_bottom_layout and
 * keeps one bindable click listener typed as Object. Static inflate overloads route to
 * inflateInternal with that layout resource, and bind overloads route to the base bind with the
 * same resource. Versions without a component use DataBindingUtil's default. The listener is set
 * through the abstract setter and read back through getClickListener.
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
 * Binding for R.layout.collect_compare_bottom_layout; CollectCompareBottomLayoutBindingImpl fills the views and variables.
 */
public abstract class CollectCompareBottomLayoutBinding extends ViewDataBinding {
  @NonNull
  public final android.view.View allCheckbox;

  @NonNull
  public final android.view.View btnCompare;

  /**
   * Typed as Object, so any value is stored, and callers must cast what getClickListener returns.
   */
  @Bindable
  protected Object mClickListener;

  /**
   * Both views arrive typed as plain View, so callers cast them before using widget-specific
   * methods.
   */
  protected CollectCompareBottomLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.view.View allCheckbox,
      android.view.View btnCompare) {
    super(_bindingComponent, _root, _localFieldCount);
    this.allCheckbox = allCheckbox;
    this.btnCompare = btnCompare;
  }

  public abstract void setClickListener(@Nullable Object clickListener);

  @Nullable
  public Object getClickListener() {
    return mClickListener;
  }

  @NonNull
  public static CollectCompareBottomLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CollectCompareBottomLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the view is added to root; with false, root only supplies layout
    // params.
    return ViewDataBinding.<CollectCompareBottomLayoutBinding>inflateInternal(inflater, R.layout.collect_compare_bottom_layout, root, attachToRoot,
        component);
  }

  @NonNull
  public static CollectCompareBottomLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CollectCompareBottomLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<CollectCompareBottomLayoutBinding>inflateInternal(inflater, R.layout.collect_compare_bottom_layout, null, false,
        component);
  }

  public static CollectCompareBottomLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static CollectCompareBottomLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (CollectCompareBottomLayoutBinding) bind(component, view, R.layout.collect_compare_bottom_layout);
  }
}
