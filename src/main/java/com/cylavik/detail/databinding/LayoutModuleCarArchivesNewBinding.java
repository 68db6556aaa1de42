/*
 * Binds the car archives module: ten views covering the basic info, title, features, config
 * scroller, radar and ID number text, plus three bindable variables (the CarArchivesModel, an icon
 * URL and a click listener). The icon URL and listener are typed as Object. The constructor stores
 * every view once. Each setter is abstract, so updating the matching m-field is left to the
 * subclass, and the getters read those fields back. The factories resolve
 * R.layout.layout_module_car_archives_new through ViewDataBinding.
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
 * Binding for R.layout.layout_module_car_archives_new; LayoutModuleCarArchivesNewBindingImpl fills the views and variables.
 */
public abstract class LayoutModuleCarArchivesNewBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.FrameLayout highlightConfigItems;

  @NonNull
  public final android.view.View highlightDriver;

  @NonNull
  public final android.view.View layoutBasicInfo;

  @NonNull
  public final android.view.View layoutCarArchivesTitle;

  @NonNull
  public final android.view.View layoutFeatureHolder;

  @NonNull
  public final android.widget.FrameLayout layoutViewFeatures;

  @NonNull
  public final android.view.View radarView;

  @NonNull
  public final android.view.View scrollViewConfig;

  @NonNull
  public final android.widget.TextView tvCarIdNumber;

  @NonNull
  public final android.view.View viewConfigDivider;

  /**
   * Returned by getCarArchivesModel. It is null until a subclass's setter writes it.
   */
  @Bindable
  protected com.oblalor.android.network.model.detail.CarArchivesModel mCarArchivesModel;

  /**
   * Declared as Object rather than String, so any value compiles here. The subclass decides how it
   * is read.
   */
  @Bindable
  protected Object mIconUrl;

  /**
   * Also typed as Object, unlike the View.OnClickListener fields in other bindings of this module.
   */
  @Bindable
  protected Object mOnClickListener;

  /**
   * ViewDataBinding sizes its observed-field table from _localFieldCount. The ten views must
   * arrive in this parameter order, since each is assigned to the same-named final field.
   */
  protected LayoutModuleCarArchivesNewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.FrameLayout highlightConfigItems,
      android.view.View highlightDriver,
      android.view.View layoutBasicInfo,
      android.view.View layoutCarArchivesTitle,
      android.view.View layoutFeatureHolder,
      android.widget.FrameLayout layoutViewFeatures,
      android.view.View radarView,
      android.view.View scrollViewConfig,
      android.widget.TextView tvCarIdNumber,
      android.view.View viewConfigDivider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.highlightConfigItems = highlightConfigItems;
    this.highlightDriver = highlightDriver;
    this.layoutBasicInfo = layoutBasicInfo;
    this.layoutCarArchivesTitle = layoutCarArchivesTitle;
    this.layoutFeatureHolder = layoutFeatureHolder;
    this.layoutViewFeatures = layoutViewFeatures;
    this.radarView = radarView;
    this.scrollViewConfig = scrollViewConfig;
    this.tvCarIdNumber = tvCarIdNumber;
    this.viewConfigDivider = viewConfigDivider;
  }

  /**
   * Abstract: the model only reaches mCarArchivesModel if the subclass stores it.
   */
  public abstract void setCarArchivesModel(@Nullable com.oblalor.android.network.model.detail.CarArchivesModel carArchivesModel);

  @Nullable
  public com.oblalor.android.network.model.detail.CarArchivesModel getCarArchivesModel() {
    return mCarArchivesModel;
  }

  /**
   * Accepts any Object, matching the field type.
   */
  public abstract void setIconUrl(@Nullable Object iconUrl);

  @Nullable
  public Object getIconUrl() {
    return mIconUrl;
  }

  /**
   * Abstract, as are the other two setters.
   */
  public abstract void setOnClickListener(@Nullable Object onClickListener);

  @Nullable
  public Object getOnClickListener() {
    return mOnClickListener;
  }

  @NonNull
  public static LayoutModuleCarArchivesNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutModuleCarArchivesNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only shapes the layout params and does not receive the view.
    return ViewDataBinding.<LayoutModuleCarArchivesNewBinding>inflateInternal(inflater, R.layout.layout_module_car_archives_new, root, attachToRoot,
        component);
  }

  @NonNull
  public static LayoutModuleCarArchivesNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutModuleCarArchivesNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Null root and false inflate the archives module detached from any parent.
    return ViewDataBinding.<LayoutModuleCarArchivesNewBinding>inflateInternal(inflater, R.layout.layout_module_car_archives_new, null, false,
        component);
  }

  public static LayoutModuleCarArchivesNewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static LayoutModuleCarArchivesNewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view coming from layout_module_car_archives_new.
    return (LayoutModuleCarArchivesNewBinding) bind(component, view, R.layout.layout_module_car_archives_new);
  }
}
