/*
 * Holds the report card views (two LinearLayout lists, a card layout and several plain views)
 * together with two bindable variables: the VehicleConditionDetectionV data and a click listener
 * typed as Object. The constructor stores the views once. The two setters are abstract, so writing
 * mDetection and mOnClickListener is left to the subclass. The getters return those fields as
 * stored. The inflate and bind factories resolve R.layout.layout_detail_detection_report_v_new
 * through ViewDataBinding, defaulting the component when none is passed.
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
 * Binding for R.layout.layout_detail_detection_report_v_new; LayoutDetailDetectionReportVNewBindingImpl fills the views and variables.
 */
public abstract class LayoutDetailDetectionReportVNewBinding extends ViewDataBinding {
  @NonNull
  public final android.view.View beSeenView;

  @NonNull
  public final android.view.View guideLayerAnchor;

  @NonNull
  public final android.widget.LinearLayout llCheckList;

  @NonNull
  public final android.widget.LinearLayout llDesList;

  @NonNull
  public final android.view.View reportCardContent;

  @NonNull
  public final android.widget.LinearLayout reportCardLayout;

  /**
   * Read by getDetection. It stays null until a subclass's setDetection assigns it.
   */
  @Bindable
  protected com.oblalor.android.network.model.detail.VehicleConditionDetectionV mDetection;

  /**
   * Typed as Object, so the compiler does not check what kind of listener goes in. Callers must
   * pass whatever the subclass expects.
   */
  @Bindable
  protected Object mOnClickListener;

  /**
   * The super call sizes the observed-field table from _localFieldCount before the six final view
   * fields are assigned.
   */
  protected LayoutDetailDetectionReportVNewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.view.View beSeenView,
      android.view.View guideLayerAnchor,
      android.widget.LinearLayout llCheckList,
      android.widget.LinearLayout llDesList,
      android.view.View reportCardContent,
      android.widget.LinearLayout reportCardLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.beSeenView = beSeenView;
    this.guideLayerAnchor = guideLayerAnchor;
    this.llCheckList = llCheckList;
    this.llDesList = llDesList;
    this.reportCardContent = reportCardContent;
    this.reportCardLayout = reportCardLayout;
  }

  /**
   * Abstract: whether mDetection is updated depends on the implementing subclass.
   */
  public abstract void setDetection(@Nullable com.oblalor.android.network.model.detail.VehicleConditionDetectionV detection);

  @Nullable
  public com.oblalor.android.network.model.detail.VehicleConditionDetectionV getDetection() {
    return mDetection;
  }

  public abstract void setOnClickListener(@Nullable Object onClickListener);

  /**
   * Returns the stored listener as Object, so callers must cast it themselves.
   */
  @Nullable
  public Object getOnClickListener() {
    return mOnClickListener;
  }

  @NonNull
  public static LayoutDetailDetectionReportVNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutDetailDetectionReportVNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether root becomes the parent. When it is false, a non-null root only
    // shapes the layout params.
    return ViewDataBinding.<LayoutDetailDetectionReportVNewBinding>inflateInternal(inflater, R.layout.layout_detail_detection_report_v_new, root, attachToRoot,
        component);
  }

  @NonNull
  public static LayoutDetailDetectionReportVNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutDetailDetectionReportVNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passing a null root and false leaves the card detached, with its root layout_* attributes
    // not applied until a parent adds it.
    return ViewDataBinding.<LayoutDetailDetectionReportVNewBinding>inflateInternal(inflater, R.layout.layout_detail_detection_report_v_new, null, false,
        component);
  }

  public static LayoutDetailDetectionReportVNewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static LayoutDetailDetectionReportVNewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast depends on view having been inflated from this class's layout.
    return (LayoutDetailDetectionReportVNewBinding) bind(component, view, R.layout.layout_detail_detection_report_v_new);
  }
}
