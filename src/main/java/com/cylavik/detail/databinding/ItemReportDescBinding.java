/*
 * Gives typed access to the item_report_desc layout and a single desc variable typed as Object,
 * with no view fields exposed. The subclass's setDesc must store the value and schedule the views'
 * update, and getDesc returns the stored value. All inflate overloads end in inflateInternal with
 * this layout id, the short forms passing DataBindingUtil's default component. bind wraps a view
 * inflated from the same layout.
 */
package com.cylavik.detail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;

import com.cylavik.detail.R;

/**
 * Binding for R.layout.item_report_desc; ItemReportDescBindingImpl fills the views and variables.
 */
public abstract class ItemReportDescBinding extends ViewDataBinding {
  /**
   * Typed as Object, so any value can be stored; it is null until setDesc is called.
   */
  @Bindable
  protected Object mDesc;

  protected ItemReportDescBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setDesc(@Nullable Object desc);

  @Nullable
  public Object getDesc() {
    return mDesc;
  }

  @NonNull
  public static ItemReportDescBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Attachment happens only when root is non-null and attachToRoot is true.
   */
  @NonNull
  public static ItemReportDescBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemReportDescBinding>inflateInternal(inflater, R.layout.item_report_desc, root, attachToRoot,
        component);
  }

  @NonNull
  public static ItemReportDescBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemReportDescBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemReportDescBinding>inflateInternal(inflater, R.layout.item_report_desc, null, false,
        component);
  }

  public static ItemReportDescBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast to this type assumes view is an item_report_desc root.
   */
  public static ItemReportDescBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemReportDescBinding) bind(component, view, R.layout.item_report_desc);
  }
}
