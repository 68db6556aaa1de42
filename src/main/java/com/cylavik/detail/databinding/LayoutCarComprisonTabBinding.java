/*
 * Binds one tab of the car comparison bar. It holds the tab container and name views plus two
 * bindable variables: a selected flag and the tab's DetailCarComparisonModel.TabModel. Callers
 * inflate or bind through the static factories, then call setTabModel and setSelected. The setters
 * are abstract, and the getters read back mSelected and mTabModel.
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
 * Binding for R.layout.layout_car_comprison_tab; LayoutCarComprisonTabBindingImpl fills the views and variables.
 */
public abstract class LayoutCarComprisonTabBinding extends ViewDataBinding {
  @NonNull
  public final android.view.View rlTab;

  /**
   * Typed as a plain View, so setting text on it needs a cast.
   */
  @NonNull
  public final android.view.View tvTabName;

  /**
   * Primitive boolean, so getSelected returns false before any setSelected call and never has a
   * null state.
   */
  @Bindable
  protected boolean mSelected;

  /**
   * Null until an implementing setTabModel stores a model, so getTabModel can return null.
   */
  @Bindable
  protected com.oblalor.android.network.model.detail.DetailCarComparisonModel.TabModel mTabModel;

  protected LayoutCarComprisonTabBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.view.View rlTab,
      android.view.View tvTabName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rlTab = rlTab;
    this.tvTabName = tvTabName;
  }

  public abstract void setSelected(boolean selected);

  public boolean getSelected() {
    return mSelected;
  }

  public abstract void setTabModel(@Nullable com.oblalor.android.network.model.detail.DetailCarComparisonModel.TabModel tabModel);

  @Nullable
  public com.oblalor.android.network.model.detail.DetailCarComparisonModel.TabModel getTabModel() {
    return mTabModel;
  }

  @NonNull
  public static LayoutCarComprisonTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutCarComprisonTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns its binding; when attachToRoot is true, the
    // tab becomes a child of root.
    return ViewDataBinding.<LayoutCarComprisonTabBinding>inflateInternal(inflater, R.layout.layout_car_comprison_tab, root, attachToRoot,
        component);
  }

  @NonNull
  public static LayoutCarComprisonTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutCarComprisonTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<LayoutCarComprisonTabBinding>inflateInternal(inflater, R.layout.layout_car_comprison_tab, null, false,
        component);
  }

  public static LayoutCarComprisonTabBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static LayoutCarComprisonTabBinding bind(@NonNull View view, @Nullable Object component) {
    // Reuses a view already inflated from layout_car_comprison_tab; a view from any other layout
    // fails the cast.
    return (LayoutCarComprisonTabBinding) bind(component, view, R.layout.layout_car_comprison_tab);
  }
}
