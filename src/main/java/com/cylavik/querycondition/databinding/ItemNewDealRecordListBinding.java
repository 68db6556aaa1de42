/*
 * Declares the bindable deal-record item: a deal car model, a flag that hides the overlay, and the
 * image, info and overlay views.
 */
package com.cylavik.querycondition.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.oblalor.android.network.model.deal.DealQueryResultModel;

public abstract class ItemNewDealRecordListBinding extends ViewDataBinding {
  @Bindable
  protected DealQueryResultModel.DealCarModel mDealCar;

  @Bindable
  protected boolean mHideOverlay;

  public final SimpleDraweeView imageView;

  public final TextView infoView;

  /**
   * A plain View whose visibility is switched by the hideOverlay flag.
   */
  public final View overlayView;

  protected ItemNewDealRecordListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SimpleDraweeView imageView, TextView infoView, View overlayView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.infoView = infoView;
    this.overlayView = overlayView;
  }

  public abstract void setDealCar(DealQueryResultModel.DealCarModel DealCar);

  public abstract void setHideOverlay(boolean HideOverlay);

}
