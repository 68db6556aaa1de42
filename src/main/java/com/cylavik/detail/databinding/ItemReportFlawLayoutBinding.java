/*
 * Gives typed access to the item_report_flaw_layout layout, exposing flawImage and
 * tvCheckDetailFlaw along with an item variable typed only as Object. The subclass constructor
 * passes both views in that order, and they stay fixed afterwards. The subclass implements setItem
 * to store the item and schedule binding. The overloads run inflation through inflateInternal with
 * this layout id, and bind wraps an existing view.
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
 * Binding for R.layout.item_report_flaw_layout; ItemReportFlawLayoutBindingImpl fills the views and variables.
 */
public abstract class ItemReportFlawLayoutBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView flawImage;

  /**
   * Typed as a plain View, so only View methods apply without a cast.
   */
  @NonNull
  public final android.view.View tvCheckDetailFlaw;

  @Bindable
  protected Object mItem;

  protected ItemReportFlawLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView flawImage,
      android.view.View tvCheckDetailFlaw) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flawImage = flawImage;
    this.tvCheckDetailFlaw = tvCheckDetailFlaw;
  }

  /**
   * Object parameter, so no model type is checked at compile time.
   */
  public abstract void setItem(@Nullable Object item);

  @Nullable
  public Object getItem() {
    return mItem;
  }

  @NonNull
  public static ItemReportFlawLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With a null root, attachToRoot is ignored.
   */
  @NonNull
  public static ItemReportFlawLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemReportFlawLayoutBinding>inflateInternal(inflater, R.layout.item_report_flaw_layout, root, attachToRoot,
        component);
  }

  @NonNull
  public static ItemReportFlawLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemReportFlawLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemReportFlawLayoutBinding>inflateInternal(inflater, R.layout.item_report_flaw_layout, null, false,
        component);
  }

  public static ItemReportFlawLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * view must be the root of item_report_flaw_layout for the cast to hold.
   */
  public static ItemReportFlawLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemReportFlawLayoutBinding) bind(component, view, R.layout.item_report_flaw_layout);
  }
}
