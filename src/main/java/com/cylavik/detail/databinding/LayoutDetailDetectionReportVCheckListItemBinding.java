/*
 * Binds one check-list row of the vehicle condition detection report through a single bindable
 * variable, a VehicleConditionDetectionV.ReportContentModel, and declares no view fields. Callers
 * create it with the static factories and call setReportContent. The concrete binding implements
 * that setter, and getReportContent returns mReportContent.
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
 * Binding for R.layout.layout_detail_detection_report_v_check_list_item; LayoutDetailDetectionReportVCheckListItemBindingImpl fills the views and variables.
 */
public abstract class LayoutDetailDetectionReportVCheckListItemBinding extends ViewDataBinding {
  /**
   * Null until a report content model is set, so getReportContent can return null before that.
   */
  @Bindable
  protected com.oblalor.android.network.model.detail.VehicleConditionDetectionV.ReportContentModel mReportContent;

  /**
   * No views besides the root are passed to the base, so the row's children are reachable only
   * through getRoot() or the layout's bound expressions.
   */
  protected LayoutDetailDetectionReportVCheckListItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setReportContent(@Nullable com.oblalor.android.network.model.detail.VehicleConditionDetectionV.ReportContentModel reportContent);

  @Nullable
  public com.oblalor.android.network.model.detail.VehicleConditionDetectionV.ReportContentModel getReportContent() {
    return mReportContent;
  }

  @NonNull
  public static LayoutDetailDetectionReportVCheckListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutDetailDetectionReportVCheckListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates against root, and with attachToRoot false leaves adding the row to the caller, such
    // as a list adapter.
    return ViewDataBinding.<LayoutDetailDetectionReportVCheckListItemBinding>inflateInternal(inflater, R.layout.layout_detail_detection_report_v_check_list_item, root, attachToRoot,
        component);
  }

  @NonNull
  public static LayoutDetailDetectionReportVCheckListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutDetailDetectionReportVCheckListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Without a parent, the row's root layout parameters are not resolved against any container.
    return ViewDataBinding.<LayoutDetailDetectionReportVCheckListItemBinding>inflateInternal(inflater, R.layout.layout_detail_detection_report_v_check_list_item, null, false,
        component);
  }

  public static LayoutDetailDetectionReportVCheckListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static LayoutDetailDetectionReportVCheckListItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from this layout; views from other layouts fail the cast.
    return (LayoutDetailDetectionReportVCheckListItemBinding) bind(component, view, R.layout.layout_detail_detection_report_v_check_list_item);
  }
}
