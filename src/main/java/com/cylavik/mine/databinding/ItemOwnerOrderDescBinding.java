/*
 * Declares the bindable CarOrderModel.DescModel of an order description row, leaving its setter to
 * a generated subclass.
 */
package com.cylavik.mine.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.oblalor.android.network.model.owner.CarOrderModel;

public abstract class ItemOwnerOrderDescBinding extends ViewDataBinding {
  @Bindable
  protected CarOrderModel.DescModel mDesc;

  protected ItemOwnerOrderDescBinding(Object _bindingComponent, View _root, int _localFieldCount
      ) {
    super(_bindingComponent, _root, _localFieldCount);}

  /**
   * Implementations store the model and schedule a rebind.
   */
  public abstract void setDesc(CarOrderModel.DescModel Desc);

}
