/*
 * Provides SellCarPageRecordsLayoutBinding objects, either freshly inflated from
 * R.layout.sell_car_page_records_layout or bound to a view already inflated from it. Overloads
 * without a component fill in DataBindingUtil.getDefaultComponent() and forward. The rest give the
 * layout id to ViewDataBinding, which creates the concrete binding.
 */
package com.cylavik.sell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cylavik.sell.R;

/**
 * Binding for R.layout.sell_car_page_records_layout; SellCarPageRecordsLayoutBindingImpl fills the views and variables.
 */
public abstract class SellCarPageRecordsLayoutBinding extends ViewDataBinding {
  /**
   * SellCarPageRecordsLayoutBindingImpl calls this with a local field count of 0, as it observes
   * nothing.
   */
  protected SellCarPageRecordsLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static SellCarPageRecordsLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SellCarPageRecordsLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // A non-null root lends layout parameters to the new view and becomes its parent only when
    // attachToRoot is true.
    return ViewDataBinding.<SellCarPageRecordsLayoutBinding>inflateInternal(inflater, R.layout.sell_car_page_records_layout, root, attachToRoot,
        component);
  }

  @NonNull
  public static SellCarPageRecordsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SellCarPageRecordsLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Detached inflation: no parent and no parent layout parameters.
    return ViewDataBinding.<SellCarPageRecordsLayoutBinding>inflateInternal(inflater, R.layout.sell_car_page_records_layout, null, false,
        component);
  }

  public static SellCarPageRecordsLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static SellCarPageRecordsLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the result, so the view must be the root of this layout.
    return (SellCarPageRecordsLayoutBinding) bind(component, view, R.layout.sell_car_page_records_layout);
  }
}
