/*
 * Gives typed access to the item_report_check_layout_new layout, exposing levelDescText and a
 * ReportModel.Item variable. This is the same model type that the item_report_check_layout binding
 * takes. levelDescText comes from the subclass constructor, and the subclass implements setItem to
 * store the item and trigger binding. The inflate overloads reach inflateInternal with this layout
 * id and default the component through DataBindingUtil; bind wraps views already inflated.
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
 * Binding for R.layout.item_report_check_layout_new; ItemReportCheckLayoutNewBindingImpl fills the views and variables.
 */
public abstract class ItemReportCheckLayoutNewBinding extends ViewDataBinding {
  /**
   * Final and set once at construction, so it is usable as soon as inflate or bind returns.
   */
  @NonNull
  public final android.widget.TextView levelDescText;

  @Bindable
  protected com.oblalor.android.network.model.detail.ReportModel.Item mItem;

  protected ItemReportCheckLayoutNewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView levelDescText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.levelDescText = levelDescText;
  }

  /**
   * Accepts null; getItem then returns null until another item is set.
   */
  public abstract void setItem(@Nullable com.oblalor.android.network.model.detail.ReportModel.Item item);

  @Nullable
  public com.oblalor.android.network.model.detail.ReportModel.Item getItem() {
    return mItem;
  }

  @NonNull
  public static ItemReportCheckLayoutNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Every parent-taking inflation reaches this overload; attachToRoot counts only when root is
   * non-null.
   */
  @NonNull
  public static ItemReportCheckLayoutNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemReportCheckLayoutNewBinding>inflateInternal(inflater, R.layout.item_report_check_layout_new, root, attachToRoot,
        component);
  }

  @NonNull
  public static ItemReportCheckLayoutNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Leaves the returned root unattached, so the caller must add it to a container.
   */
  @NonNull
  public static ItemReportCheckLayoutNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemReportCheckLayoutNewBinding>inflateInternal(inflater, R.layout.item_report_check_layout_new, null, false,
        component);
  }

  public static ItemReportCheckLayoutNewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ItemReportCheckLayoutNewBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemReportCheckLayoutNewBinding) bind(component, view, R.layout.item_report_check_layout_new);
  }
}
