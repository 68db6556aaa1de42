/*
 * Declares the view handles and the one bindable variable for a car list row. The handles are the
 * row container, thumbnail, picture layout, brand, description, price and loan-price views, all
 * fixed at construction. A concrete subclass passes the views in through the constructor and
 * implements setCarModel, which stores the model that its executeBindings later reads to fill
 * these views.
 */
package com.cylavik.buy.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.torsavex.cylavik.bls.common.model.CarModel;
import com.facebook.drawee.view.SimpleDraweeView;

public abstract class ItemNewBuyCarListBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout carItem;

  @NonNull
  public final SimpleDraweeView carThumb;

  @NonNull
  public final RelativeLayout picLayout;

  @NonNull
  public final TextView carBrand;

  @NonNull
  public final TextView newCarDesc;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView loanPrice;

  /**
   * Holds the model most recently passed to setCarModel and may be null; the subclass's rebind
   * then hides the promotion area and blanks the loan price.
   */
  @Bindable
  protected CarModel carModel;

  protected ItemNewBuyCarListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout carItem, SimpleDraweeView carThumb, RelativeLayout picLayout, TextView carBrand,
      TextView newCarDesc, TextView price, TextView loanPrice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.carItem = carItem;
    this.carThumb = carThumb;
    this.picLayout = picLayout;
    this.carBrand = carBrand;
    this.newCarDesc = newCarDesc;
    this.price = price;
    this.loanPrice = loanPrice;
  }

  /**
   * Implementations store the model and mark the binding dirty, so the next rebind reflects it.
   */
  public abstract void setCarModel(@Nullable CarModel carModel);
}
