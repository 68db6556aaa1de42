/*
 * Declares the series image and card layout views and the bindable SearchCarSeriesModel for a
 * series card. The concrete subclass fills the image, tag and score texts from the model and hides
 * the card when the model is null.
 */
package com.cylavik.buy.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cylavik.buy.model.SearchCarSeriesModel;

public abstract class LayoutSearchSeriesCardBinding extends ViewDataBinding {
  @NonNull
  public final SimpleDraweeView seriesImage;

  @NonNull
  public final LinearLayout cardLayout;

  /**
   * Latest value from setCarSeriesModel; null hides the card on the next rebind.
   */
  @Bindable
  protected SearchCarSeriesModel carSeriesModel;

  protected LayoutSearchSeriesCardBinding(Object _bindingComponent, View _root,
      int _localFieldCount, SimpleDraweeView seriesImage, LinearLayout cardLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.seriesImage = seriesImage;
    this.cardLayout = cardLayout;
  }

  public abstract void setCarSeriesModel(@Nullable SearchCarSeriesModel carSeriesModel);
}
