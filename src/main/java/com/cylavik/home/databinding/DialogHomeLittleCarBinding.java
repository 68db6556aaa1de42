/*
 * Typed handle for the little-car city dialog layout: it holds the dialog's containers and text
 * views and three bindable variables, a PlateCityPopupModel, a RecommendCity and a click listener.
 * Callers set the variables through the abstract setters, which the subclass implements, and read
 * them back through the getters. Creation goes through inflate for a new view tree or bind for an
 * inflated one, both keyed by this layout's id.
 */
package com.cylavik.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cylavik.home.R;

/**
 * Binding for R.layout.dialog_home_little_car; DialogHomeLittleCarBindingImpl fills the views and variables.
 */
public abstract class DialogHomeLittleCarBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.LinearLayout llChangeCity;

  @NonNull
  public final android.widget.LinearLayout llClose;

  @NonNull
  public final android.widget.LinearLayout llInfo;

  @NonNull
  public final android.widget.RelativeLayout rlRoot;

  @NonNull
  public final android.widget.TextView tvChangeNow;

  @NonNull
  public final android.widget.TextView tvCityName;

  @NonNull
  public final android.widget.TextView tvHint;

  @NonNull
  public final android.widget.TextView tvTitle;

  /**
   * Popup data from LbsService; null until setModel is called.
   */
  @Bindable
  protected com.torsavex.cylavik.mp.api.LbsService.PlateCityPopupModel mModel;

  @Bindable
  protected Object mOnClickListener;

  /**
   * City suggested for the dialog, kept apart from the popup model so each can be set on its own.
   */
  @Bindable
  protected com.torsavex.cylavik.mp.api.LbsService.RecommendCity mRecommendCity;

  /**
   * Each view argument is the instance found by id in the inflated tree; the parameter order must
   * match the subclass call.
   */
  protected DialogHomeLittleCarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.LinearLayout llChangeCity,
      android.widget.LinearLayout llClose,
      android.widget.LinearLayout llInfo,
      android.widget.RelativeLayout rlRoot,
      android.widget.TextView tvChangeNow,
      android.widget.TextView tvCityName,
      android.widget.TextView tvHint,
      android.widget.TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llChangeCity = llChangeCity;
    this.llClose = llClose;
    this.llInfo = llInfo;
    this.rlRoot = rlRoot;
    this.tvChangeNow = tvChangeNow;
    this.tvCityName = tvCityName;
    this.tvHint = tvHint;
    this.tvTitle = tvTitle;
  }

  /**
   * The getter below returns the value that this setter's implementation last stored in mModel.
   */
  public abstract void setModel(@Nullable com.torsavex.cylavik.mp.api.LbsService.PlateCityPopupModel model);

  @Nullable
  public com.torsavex.cylavik.mp.api.LbsService.PlateCityPopupModel getModel() {
    return mModel;
  }

  public abstract void setOnClickListener(@Nullable Object onClickListener);

  @Nullable
  public Object getOnClickListener() {
    return mOnClickListener;
  }

  public abstract void setRecommendCity(@Nullable com.torsavex.cylavik.mp.api.LbsService.RecommendCity recommendCity);

  @Nullable
  public com.torsavex.cylavik.mp.api.LbsService.RecommendCity getRecommendCity() {
    return mRecommendCity;
  }

  /**
   * Uses the default DataBindingComponent; passing root with attachToRoot false takes layout
   * params from the parent without adding the view.
   */
  @NonNull
  public static DialogHomeLittleCarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogHomeLittleCarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogHomeLittleCarBinding>inflateInternal(inflater, R.layout.dialog_home_little_car, root, attachToRoot,
        component);
  }

  @NonNull
  public static DialogHomeLittleCarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates detached with no parent, so the root's layout attributes from the XML are not applied
   * until the caller adds the view to a container.
   */
  @NonNull
  public static DialogHomeLittleCarBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<DialogHomeLittleCarBinding>inflateInternal(inflater, R.layout.dialog_home_little_car, null, false,
        component);
  }

  /**
   * Attaches a binding to a view already inflated from this layout, using the default component.
   */
  public static DialogHomeLittleCarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static DialogHomeLittleCarBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogHomeLittleCarBinding) bind(component, view, R.layout.dialog_home_little_car);
  }
}
