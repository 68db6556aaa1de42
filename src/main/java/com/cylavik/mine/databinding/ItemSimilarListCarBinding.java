/*
 * Declares the two image views and the bindable SimilarCarModel of a similar-car list row; a
 * generated subclass supplies setSimilarCar and binds the row's other views.
 */
package com.cylavik.mine.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.oblalor.android.network.model.owner.SimilarInfoModel;

public abstract class ItemSimilarListCarBinding extends ViewDataBinding {
  public final SimpleDraweeView tagImage;
  public final SimpleDraweeView carImage;
  @Bindable
  protected SimilarInfoModel.SimilarCarModel mSimilarCar;

  protected ItemSimilarListCarBinding(Object _bindingComponent, View _root, int _localFieldCount
      , SimpleDraweeView tagImage
      , SimpleDraweeView carImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tagImage = tagImage;
    this.carImage = carImage;
  }

  /**
   * Implementations store the model, mark it dirty and schedule a rebind.
   */
  public abstract void setSimilarCar(SimilarInfoModel.SimilarCarModel SimilarCar);
}
