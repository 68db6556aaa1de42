/*
 * Declares the view handles and the bindable car and position for one horizontal discount car
 * card. ListHorDiscountCarInfoItemBindingImpl fills them and uses the car for images, texts and
 * visibility, and the position for the root's right margin.
 */
package com.cylavik.buy.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.torsavex.cylavik.bls.common.model.ListCarCardModel;
import com.torsavex.cylavik.bls.common.ui.FunctionTagsLayout;
import com.facebook.drawee.view.SimpleDraweeView;

public abstract class ListHorDiscountCarInfoItemBinding extends ViewDataBinding {
  public final LinearLayout dealCardLayout;

  public final SimpleDraweeView carImage;

  public final FunctionTagsLayout tagsLayout;

  public final SimpleDraweeView priceIcon;

  @Bindable
  protected ListCarCardModel.HorizontalCar mCar;

  /**
   * Index of the card in its row; only whether it equals 0 affects the bound layout.
   */
  @Bindable
  protected int mPosition;

  protected ListHorDiscountCarInfoItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout dealCardLayout, SimpleDraweeView carImage,
      FunctionTagsLayout tagsLayout, SimpleDraweeView priceIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dealCardLayout = dealCardLayout;
    this.carImage = carImage;
    this.tagsLayout = tagsLayout;
    this.priceIcon = priceIcon;
  }

  public abstract void setCar(ListCarCardModel.HorizontalCar car);

  public abstract void setPosition(int position);
}
