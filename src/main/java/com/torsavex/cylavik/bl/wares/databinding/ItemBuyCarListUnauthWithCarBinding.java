/*
 * Declares the bound views and the carModel variable for a list row with two image views and a tip
 * text view. The generated subclass supplies the views through the constructor and implements the
 * model setter that drives the rebind.
 */
package com.torsavex.cylavik.bl.wares.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.torsavex.cylavik.bls.common.model.CarModel;
import com.facebook.drawee.view.SimpleDraweeView;

public abstract class ItemBuyCarListUnauthWithCarBinding extends ViewDataBinding {
  @NonNull
  public final SimpleDraweeView buttonIconView;

  @NonNull
  public final TextView tipView;

  @NonNull
  public final SimpleDraweeView titleIconView;

  @Bindable
  protected CarModel carModel;

  protected ItemBuyCarListUnauthWithCarBinding(Object _bindingComponent, View _root,
      int _localFieldCount, SimpleDraweeView titleIconView, SimpleDraweeView buttonIconView,
      TextView tipView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleIconView = titleIconView;
    this.buttonIconView = buttonIconView;
    this.tipView = tipView;
  }

  /**
   * The subclass stores the model, sets its dirty bit and requests a rebind.
   */
  public abstract void setCarModel(@Nullable CarModel carModel);
}
