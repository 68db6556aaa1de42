/*
 * Binds one description row of the vehicle condition detection report. The row has three image and
 * name pairs, each a Fresco SimpleDraweeView and a TextView, plus one bindable variable, a
 * VehicleConditionDetectionV.ReportDesInfo. Callers create it with the static factories and call
 * setReportDesInfo. The setter is abstract, and getReportDesInfo returns mReportDesInfo.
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
 * Binding for R.layout.layout_detail_detection_report_v_des_list_item; LayoutDetailDetectionReportVDesListItemBindingImpl fills the views and variables.
 */
public abstract class LayoutDetailDetectionReportVDesListItemBinding extends ViewDataBinding {
  /**
   * ivDesIcon1 to ivDesIcon3 are separate fields rather than a list, so the row has exactly three
   * icon slots to fill or hide.
   */
  @NonNull
  public final com.facebook.drawee.view.SimpleDraweeView ivDesIcon1;

  @NonNull
  public final com.facebook.drawee.view.SimpleDraweeView ivDesIcon2;

  @NonNull
  public final com.facebook.drawee.view.SimpleDraweeView ivDesIcon3;

  /**
   * The three name TextViews sit beside the icon fields; each is final and set once in the
   * constructor.
   */
  @NonNull
  public final android.widget.TextView tvDesName1;

  @NonNull
  public final android.widget.TextView tvDesName2;

  @NonNull
  public final android.widget.TextView tvDesName3;

  /**
   * Null until setReportDesInfo stores a value, so getReportDesInfo can return null.
   */
  @Bindable
  protected com.oblalor.android.network.model.detail.VehicleConditionDetectionV.ReportDesInfo mReportDesInfo;

  protected LayoutDetailDetectionReportVDesListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.facebook.drawee.view.SimpleDraweeView ivDesIcon1,
      com.facebook.drawee.view.SimpleDraweeView ivDesIcon2,
      com.facebook.drawee.view.SimpleDraweeView ivDesIcon3,
      android.widget.TextView tvDesName1,
      android.widget.TextView tvDesName2,
      android.widget.TextView tvDesName3) {
    // The base takes the root and the local field count; the six views are stored after it
    // returns, so they are still unset while super runs.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivDesIcon1 = ivDesIcon1;
    this.ivDesIcon2 = ivDesIcon2;
    this.ivDesIcon3 = ivDesIcon3;
    this.tvDesName1 = tvDesName1;
    this.tvDesName2 = tvDesName2;
    this.tvDesName3 = tvDesName3;
  }

  /**
   * Implemented by the concrete binding; this class only declares the variable and never reads the
   * model's contents.
   */
  public abstract void setReportDesInfo(@Nullable com.oblalor.android.network.model.detail.VehicleConditionDetectionV.ReportDesInfo reportDesInfo);

  @Nullable
  public com.oblalor.android.network.model.detail.VehicleConditionDetectionV.ReportDesInfo getReportDesInfo() {
    return mReportDesInfo;
  }

  @NonNull
  public static LayoutDetailDetectionReportVDesListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component, which may be null when none was registered.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutDetailDetectionReportVDesListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutDetailDetectionReportVDesListItemBinding>inflateInternal(inflater, R.layout.layout_detail_detection_report_v_des_list_item, root, attachToRoot,
        component);
  }

  @NonNull
  public static LayoutDetailDetectionReportVDesListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutDetailDetectionReportVDesListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent, leaving placement to the caller.
    return ViewDataBinding.<LayoutDetailDetectionReportVDesListItemBinding>inflateInternal(inflater, R.layout.layout_detail_detection_report_v_des_list_item, null, false,
        component);
  }

  public static LayoutDetailDetectionReportVDesListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static LayoutDetailDetectionReportVDesListItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of layout_detail_detection_report_v_des_list_item.
    return (LayoutDetailDetectionReportVDesListItemBinding) bind(component, view, R.layout.layout_detail_detection_report_v_des_list_item);
  }
}
