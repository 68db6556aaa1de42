/*
 * Exposes the image and text views of the browse-record empty-state layout and provides static
 * factories that either inflate that layout or wrap an already inflated view. Every inflate
 * overload ends in inflateInternal with the same layout resource, and every bind overload ends in
 * the base bind with it. Overloads without a component argument use the default component from
 * DataBindingUtil.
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
 * Binding for R.layout.browse_record_no_data_layout; BrowseRecordNoDataLayoutBindingImpl fills the views and variables.
 */
public abstract class BrowseRecordNoDataLayoutBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView ivNoData;

  @NonNull
  public final android.widget.TextView tvNoData;

  /**
   * Called from the subclass constructor with views already located in the inflated tree; both are
   * stored final and marked non-null.
   */
  protected BrowseRecordNoDataLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView ivNoData,
      android.widget.TextView tvNoData) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivNoData = ivNoData;
    this.tvNoData = tvNoData;
  }

  @NonNull
  public static BrowseRecordNoDataLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BrowseRecordNoDataLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BrowseRecordNoDataLayoutBinding>inflateInternal(inflater, R.layout.browse_record_no_data_layout, root, attachToRoot,
        component);
  }

  @NonNull
  public static BrowseRecordNoDataLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BrowseRecordNoDataLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with false means the view comes back unattached, and the layout's root gets no
    // layout params from a parent.
    return ViewDataBinding.<BrowseRecordNoDataLayoutBinding>inflateInternal(inflater, R.layout.browse_record_no_data_layout, null, false,
        component);
  }

  public static BrowseRecordNoDataLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of an inflated browse_record_no_data_layout; the result is cast to
   * this type.
   */
  public static BrowseRecordNoDataLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (BrowseRecordNoDataLayoutBinding) bind(component, view, R.layout.browse_record_no_data_layout);
  }
}
