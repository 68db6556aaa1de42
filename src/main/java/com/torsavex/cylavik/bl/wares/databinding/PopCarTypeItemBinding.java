/*
 * Exposes the car image and container of one car-type grid cell. It holds two bindable variables,
 * the owning CarTypePop and the cell's observable item model, which subclasses set through the
 * abstract setters. Static helpers inflate pop_car_type_item and return it as this type.
 */
package com.torsavex.cylavik.bl.wares.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torsavex.cylavik.bl.wares.R;
import com.torsavex.cylavik.bl.wares.popupwindow.CarTypePop;
import com.facebook.drawee.view.SimpleDraweeView;

public abstract class PopCarTypeItemBinding extends ViewDataBinding {
  @NonNull
  public final SimpleDraweeView ivCar;

  @NonNull
  public final LinearLayout llContainer;

  /**
   * Receives click events from the cell; the cell forwards them together with the item's position
   * and tag.
   */
  @Bindable
  protected CarTypePop mCarTypePop;

  /**
   * Supplies the cell's tag and selection flag.
   */
  @Bindable
  protected CarTypePop.CarTypeItemObservableModel mItemModel;

  protected PopCarTypeItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SimpleDraweeView ivCar, LinearLayout llContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCar = ivCar;
    this.llContainer = llContainer;
  }

  public abstract void setCarTypePop(@Nullable CarTypePop carTypePop);

  public abstract void setItemModel(@Nullable CarTypePop.CarTypeItemObservableModel itemModel);

  @NonNull
  public static PopCarTypeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component.
    return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopCarTypeItemBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot are passed to the inflation as given, so with attachToRoot false the
    // cell can be added later, for example by a grid adapter.
    return (PopCarTypeItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.pop_car_type_item, root, attachToRoot, component);
  }
}
