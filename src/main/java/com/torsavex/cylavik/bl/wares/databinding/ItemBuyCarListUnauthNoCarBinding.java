/*
 * Declares the view fields and bindable variables for a list row with two image views, a switch
 * view and a car model; the generated subclass supplies the views and does the binding. The three
 * views are passed in once through the constructor and never reassigned.
 */
package com.torsavex.cylavik.bl.wares.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.torsavex.cylavik.bl.wares.view.UnAuthNoCarSwitchView;
import com.torsavex.cylavik.bls.common.model.CarModel;
import com.facebook.drawee.view.SimpleDraweeView;

public abstract class ItemBuyCarListUnauthNoCarBinding extends ViewDataBinding {
  @NonNull
  public final SimpleDraweeView buttonIconView;

  @NonNull
  public final UnAuthNoCarSwitchView switchView;

  @NonNull
  public final SimpleDraweeView titleIconView;

  @Bindable
  protected CarModel carModel;

  @Bindable
  protected boolean showTip;

  protected ItemBuyCarListUnauthNoCarBinding(Object _bindingComponent, View _root,
      int _localFieldCount, SimpleDraweeView titleIconView,
      SimpleDraweeView buttonIconView, UnAuthNoCarSwitchView switchView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleIconView = titleIconView;
    this.buttonIconView = buttonIconView;
    this.switchView = switchView;
  }

  /**
   * The subclass stores the model, marks it dirty and requests a rebind.
   */
  public abstract void setCarModel(@Nullable CarModel carModel);
}
