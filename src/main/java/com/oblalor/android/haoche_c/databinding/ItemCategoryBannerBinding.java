/*
 * Typed handle for the item_category_banner layout, exposing one bindable ad model and no view
 * references. The inflate and bind overloads all resolve to ViewDataBinding helpers with this
 * layout id, and the shorter forms supply the default component. setModel is implemented by the
 * subclass, which marks the model dirty and schedules a rebind.
 */
package com.oblalor.android.haoche_c.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.oblalor.android.haoche_c.R;

/**
 * Binding for R.layout.item_category_banner; ItemCategoryBannerBindingImpl fills the views and variables.
 */
public abstract class ItemCategoryBannerBinding extends ViewDataBinding {
  /**
   * Written by setModel in the subclass; getModel returns it as-is, and it is null before any set.
   */
  @Bindable
  protected com.cylavik.framework.core.service.BannerService.AdModel mModel;

  /**
   * Only the root exists, so no view references are passed up.
   */
  protected ItemCategoryBannerBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setModel(@Nullable com.cylavik.framework.core.service.BannerService.AdModel model);

  @Nullable
  public com.cylavik.framework.core.service.BannerService.AdModel getModel() {
    return mModel;
  }

  @NonNull
  public static ItemCategoryBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemCategoryBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root provides layout params only and the view is not added.
    return ViewDataBinding.<ItemCategoryBannerBinding>inflateInternal(inflater, R.layout.item_category_banner, root, attachToRoot,
        component);
  }

  @NonNull
  public static ItemCategoryBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemCategoryBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates detached, with no parent container.
    return ViewDataBinding.<ItemCategoryBannerBinding>inflateInternal(inflater, R.layout.item_category_banner, null, false,
        component);
  }

  public static ItemCategoryBannerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ItemCategoryBannerBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding of a view already inflated from this layout instead of inflating a new
    // one.
    return (ItemCategoryBannerBinding) bind(component, view, R.layout.item_category_banner);
  }
}
