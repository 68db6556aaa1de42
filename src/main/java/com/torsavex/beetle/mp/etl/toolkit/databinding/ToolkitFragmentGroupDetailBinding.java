/*
 * Gives typed entry points to inflate or bind the toolkit_fragment_group_detail layout, and
 * exposes nine of its views as final fields set once in the constructor. Overloads without a
 * component supply DataBindingUtil.getDefaultComponent() and delegate to those that take one.
 * Those pass the layout id to ViewDataBinding.inflateInternal or bind.
 */
package com.torsavex.beetle.mp.etl.toolkit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torsavex.beetle.mp.etl.toolkit.R;

/**
 * Binding for R.layout.toolkit_fragment_group_detail; ToolkitFragmentGroupDetailBindingImpl fills the views.
 */
public abstract class ToolkitFragmentGroupDetailBinding extends ViewDataBinding {
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  /**
   * This field and llTitleBack, etFilterClear, btnSearch, ivInfo and loadingLayout are typed only
   * as View, so the caller must cast before using anything beyond View methods.
   */
  @NonNull
  public final android.view.View refreshLayout;

  @NonNull
  public final android.view.View llTitleBack;

  /**
   * Typed as TextView, so reading or setting its text needs no cast.
   */
  @NonNull
  public final android.widget.TextView etFilter;

  @NonNull
  public final android.view.View etFilterClear;

  @NonNull
  public final android.view.View btnSearch;

  @NonNull
  public final android.widget.TextView titleText;

  @NonNull
  public final android.view.View ivInfo;

  @NonNull
  public final android.view.View loadingLayout;

  /**
   * Views arrive in the same order as the fields above, and each is stored as given.
   */
  protected ToolkitFragmentGroupDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.recyclerview.widget.RecyclerView recyclerView,
      android.view.View refreshLayout,
      android.view.View llTitleBack,
      android.widget.TextView etFilter,
      android.view.View etFilterClear,
      android.view.View btnSearch,
      android.widget.TextView titleText,
      android.view.View ivInfo,
      android.view.View loadingLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.llTitleBack = llTitleBack;
    this.etFilter = etFilter;
    this.etFilterClear = etFilterClear;
    this.btnSearch = btnSearch;
    this.titleText = titleText;
    this.ivInfo = ivInfo;
    this.loadingLayout = loadingLayout;
  }

  @NonNull
  public static ToolkitFragmentGroupDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ToolkitFragmentGroupDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only lends layout parameters and the view stays unattached.
    return ViewDataBinding.<ToolkitFragmentGroupDetailBinding>inflateInternal(inflater, R.layout.toolkit_fragment_group_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ToolkitFragmentGroupDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ToolkitFragmentGroupDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent leaves the view detached and without parent layout parameters.
    return ViewDataBinding.<ToolkitFragmentGroupDetailBinding>inflateInternal(inflater, R.layout.toolkit_fragment_group_detail, null, false, component);
  }

  public static ToolkitFragmentGroupDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ToolkitFragmentGroupDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an inflated toolkit_fragment_group_detail for the result to cast to
    // this type.
    return (ToolkitFragmentGroupDetailBinding) bind(component, view, R.layout.toolkit_fragment_group_detail);
  }
}
