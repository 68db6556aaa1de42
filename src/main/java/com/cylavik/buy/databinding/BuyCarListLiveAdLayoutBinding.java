/*
 * Declares the views of one live-stream ad row in the car list: an image, a title, an action label
 * and two included sub-layouts for the pre-start and playing states. It also declares a bindable
 * ad model and click listener, whose setters a subclass supplies.
 */
package com.cylavik.buy.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cylavik.framework.core.service.BannerService;

public abstract class BuyCarListLiveAdLayoutBinding extends ViewDataBinding {
  public final SimpleDraweeView adImage;

  public final TextView actionText;

  public final TextView titleText;

  @Bindable
  protected BannerService.AdModel mAdModel;

  @Bindable
  protected android.view.View.OnClickListener mClickListener;

  public final ListLivePlayPreStateItemBinding preStateItem;

  public final ListLivePlayingStateItemBinding playingStateItem;

  /**
   * The parameter order differs from the field order: the included bindings come between the title
   * and the action text.
   */
  protected BuyCarListLiveAdLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, SimpleDraweeView adImage, TextView titleText,
      ListLivePlayPreStateItemBinding preStateItem, ListLivePlayingStateItemBinding playingStateItem,
      TextView actionText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adImage = adImage;
    this.titleText = titleText;
    this.preStateItem = preStateItem;
    // Links each child binding to this one as its container; the plain views need no such call.
    setContainedBinding(this.preStateItem);
    this.playingStateItem = playingStateItem;
    setContainedBinding(this.playingStateItem);
    this.actionText = actionText;
  }

  public abstract void setAdModel(BannerService.AdModel adModel);

  public abstract void setClickListener(android.view.View.OnClickListener clickListener);
}
