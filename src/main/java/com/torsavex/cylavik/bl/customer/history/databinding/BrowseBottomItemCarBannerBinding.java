/*
 * Base type for the car-banner binding: it holds the bindable BrowseCarModel field, and concrete
 * subclasses implement setModel to store it and schedule a rebind of the banner views.
 */
package com.torsavex.cylavik.bl.customer.history.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.torsavex.cylavik.bls.api.BrowseService;

public abstract class BrowseBottomItemCarBannerBinding extends ViewDataBinding {
  @Bindable
  protected BrowseService.BrowseCarModel model;

  protected BrowseBottomItemCarBannerBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setModel(@Nullable BrowseService.BrowseCarModel model);
}
