/*
 * Declares the bindable brand item: a car model, a click listener, and the container and icon
 * views that the concrete binding fills in.
 */
package com.cylavik.querycondition.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.oblalor.android.network.model.options.BrandOptionModel;

public abstract class ItemHotBrandBinding extends ViewDataBinding {
  @Bindable
  protected BrandOptionModel.Car mCar;

  @Bindable
  protected View.OnClickListener mClickListener;

  /**
   * Root of the item, held in bindings slot 0 by the concrete binding.
   */
  public final LinearLayout container;

  public final SimpleDraweeView brandIcon;

  protected ItemHotBrandBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout container, SimpleDraweeView brandIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.brandIcon = brandIcon;
  }

  /**
   * Implementations store the car and schedule a rebind that refreshes the icon and name.
   */
  public abstract void setCar(BrandOptionModel.Car Car);

}
