/*
 * Declares the binding for the collect header. It exposes a close icon, an ad image, a service
 * icon, the right and bottom rows and a marquee text. It also has four bindable variables: a click
 * listener, a CollectServiceModel, a BannerService.AdModel and a hidden flag. The subclass turns
 * these variables into image loads, texts and visibilities, and routes clicks on three of the
 * views to the one listener.
 */
package com.cylavik.collect.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cylavik.collect.model.CollectServiceModel;
import com.cylavik.collect.view.MarqueeTextView;
import com.cylavik.framework.core.service.BannerService;

public abstract class CollectHeaderLayoutBinding extends ViewDataBinding {
  // variables
  @Bindable
  protected View.OnClickListener mOnClickListener;
  @Bindable
  protected CollectServiceModel mServiceModel;
  @Bindable
  protected BannerService.AdModel mAdModel;
  /**
   * When true, the subclass hides the right-hand layout whatever the ad title is.
   */
  @Bindable
  protected boolean mHidden;

  // views
  @NonNull
  public final ImageView closeIcon;
  @NonNull
  public final SimpleDraweeView adImage;
  @NonNull
  public final SimpleDraweeView serviceIcon;
  @NonNull
  public final LinearLayout rightLayout;
  @NonNull
  public final LinearLayout bottomLayout;
  @NonNull
  public final MarqueeTextView marqueeText;

  /**
   * The views arrive already cast from the subclass's mapped array; this constructor only keeps
   * the references.
   */
  protected CollectHeaderLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView closeIcon, SimpleDraweeView adImage,
      SimpleDraweeView serviceIcon, LinearLayout rightLayout, LinearLayout bottomLayout,
      MarqueeTextView marqueeText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeIcon = closeIcon;
    this.adImage = adImage;
    this.serviceIcon = serviceIcon;
    this.rightLayout = rightLayout;
    this.bottomLayout = bottomLayout;
    this.marqueeText = marqueeText;
  }

  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);

  public abstract void setServiceModel(@Nullable CollectServiceModel serviceModel);

  public abstract void setAdModel(@Nullable BannerService.AdModel adModel);

  public abstract void setHidden(boolean hidden);
}
