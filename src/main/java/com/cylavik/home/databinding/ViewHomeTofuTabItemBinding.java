/*
 * Declares the tab item binding that callers hold: three view fields set once by the constructor,
 * the bindable data and selected variables, and static factories that inflate or bind
 * R.layout.view_home_tofu_tab_item. ViewHomeTofuTabItemBindingImpl supplies setData and
 * setSelected, which write the protected fields that getData and getSelected read back.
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
 * Binding for R.layout.view_home_tofu_tab_item; ViewHomeTofuTabItemBindingImpl fills the views and variables.
 */
public abstract class ViewHomeTofuTabItemBinding extends ViewDataBinding {
  /**
   * The three views are typed as plain View, so widget-specific calls need a cast by the caller.
   */
  @NonNull
  public final android.view.View draweeSelectText;

  @NonNull
  public final android.view.View recyclerView;

  @NonNull
  public final android.view.View rlTabItem;

  @Bindable
  protected com.cylavik.home.entry.ToFuData.ToFuItem mData;

  /**
   * False until setSelected runs, since a boolean field defaults to false.
   */
  @Bindable
  protected boolean mSelected;

  protected ViewHomeTofuTabItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.view.View draweeSelectText,
      android.view.View recyclerView,
      android.view.View rlTabItem) {
    super(_bindingComponent, _root, _localFieldCount);
    this.draweeSelectText = draweeSelectText;
    this.recyclerView = recyclerView;
    this.rlTabItem = rlTabItem;
  }

  public abstract void setData(@Nullable com.cylavik.home.entry.ToFuData.ToFuItem data);

  @Nullable
  public com.cylavik.home.entry.ToFuData.ToFuItem getData() {
    return mData;
  }

  public abstract void setSelected(boolean selected);

  public boolean getSelected() {
    return mSelected;
  }

  @NonNull
  public static ViewHomeTofuTabItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses DataBindingUtil's default component, which is null unless one was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewHomeTofuTabItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewHomeTofuTabItemBinding>inflateInternal(inflater, R.layout.view_home_tofu_tab_item, root, attachToRoot,
        component);
  }

  @NonNull
  public static ViewHomeTofuTabItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewHomeTofuTabItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent and no attachment, so the caller must add getRoot() to a container.
    return ViewDataBinding.<ViewHomeTofuTabItemBinding>inflateInternal(inflater, R.layout.view_home_tofu_tab_item, null, false,
        component);
  }

  public static ViewHomeTofuTabItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ViewHomeTofuTabItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Builds the binding for a view already inflated from this layout and narrows the base result
    // to this type.
    return (ViewHomeTofuTabItemBinding) bind(component, view, R.layout.view_home_tofu_tab_item);
  }
}
