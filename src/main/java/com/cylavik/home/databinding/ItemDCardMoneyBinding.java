/*
 * Declares the views of a money card (a close layer, an image, a subtitle, a tag, a title and
 * their containers) and two bindable variables, an item and a visibility flag. The constructor
 * only stores the view references it is given. The subclass must implement the two abstract
 * setters.
 */
package com.cylavik.home.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ItemDCardMoneyBinding extends ViewDataBinding {
  // views
  public final com.cylavik.home.view.CarItemCloseLayer closeLayer;
  public final android.widget.FrameLayout frameLayout;
  /**
   * The image is a Fresco SimpleDraweeView, not a plain ImageView.
   */
  public final com.facebook.drawee.view.SimpleDraweeView imageView;
  public final android.widget.RelativeLayout relativeLayout;
  public final android.widget.LinearLayout linearLayout;
  public final android.widget.TextView subtitleView;
  public final android.widget.TextView tagView;
  public final android.widget.TextView titleView;
  // variables
  @Bindable
  protected Boolean mVisibleFlag;
  @Bindable
  protected com.oblalor.android.network.model.home.HomeDRecommendCardListModel.HomeRecommendCardItem mItem;

  protected ItemDCardMoneyBinding(Object _bindingComponent, View _root, int _localFieldCount
      , com.cylavik.home.view.CarItemCloseLayer closeLayer
      , android.widget.FrameLayout frameLayout
      , com.facebook.drawee.view.SimpleDraweeView imageView
      , android.widget.RelativeLayout relativeLayout
      , android.widget.LinearLayout linearLayout
      , android.widget.TextView subtitleView
      , android.widget.TextView tagView
      , android.widget.TextView titleView
      ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeLayer = closeLayer;
    this.frameLayout = frameLayout;
    this.imageView = imageView;
    this.relativeLayout = relativeLayout;
    this.linearLayout = linearLayout;
    this.subtitleView = subtitleView;
    this.tagView = tagView;
    this.titleView = titleView;
  }
  /**
   * The subclass implements these setters to store the values and schedule a rebind.
   */
  public abstract void setItem(com.oblalor.android.network.model.home.HomeDRecommendCardListModel.HomeRecommendCardItem Item);
  public abstract void setVisibleFlag(java.lang.Boolean visibleFlag);
}
