/*
 * Declares the view handles and the bindable car and position for one horizontal rank car card.
 * ListHorRankCarInfoItemBindingImpl fills them and binds the car's image, texts and tag visibility
 * plus a right margin based on the position; there is no price icon.
 */
package com.cylavik.buy.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.torsavex.cylavik.bls.common.model.ListCarCardModel;
import com.torsavex.cylavik.bls.common.ui.FunctionTagsLayout;
import com.facebook.drawee.view.SimpleDraweeView;

public abstract class ListHorRankCarInfoItemBinding extends ViewDataBinding {
  public final LinearLayout dealCardLayout;

  public final SimpleDraweeView carImage;

  public final FunctionTagsLayout tagsLayout;

  @Bindable
  protected ListCarCardModel.HorizontalCar mCar;

  /**
   * Only whether this equals 0 affects the layout.
   */
  @Bindable
  protected int mPosition;

  protected ListHorRankCarInfoItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout dealCardLayout, SimpleDraweeView carImage,
      FunctionTagsLayout tagsLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dealCardLayout = dealCardLayout;
    this.carImage = carImage;
    this.tagsLayout = tagsLayout;
  }

  public abstract void setCar(ListCarCardModel.HorizontalCar car);

  public abstract void setPosition(int position);
}
