/*
 * Declares the view references and bindable inputs for a browse header card showing a car image,
 * title, price and subtitle, plus an included banner layout. Concrete subclasses pass in the
 * already-located views through the constructor and implement the three setters that store an item
 * count, a subtitle and a car model.
 */
package com.cylavik.mine.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cylavik.framework.core.service.BrowseService;

public abstract class ItemBrowseHeaderCarBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout containerLayout;

  @NonNull
  public final SimpleDraweeView carImage;

  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final BottomItemCarBannerBinding bannerBinding;

  @NonNull
  public final TextView priceView;

  @NonNull
  public final TextView titleView;

  @Bindable
  protected Integer mItemCount;

  @Bindable
  protected String mSubtitle;

  @Bindable
  protected BrowseService.BrowseCarModel mBrowseCarModel;

  protected ItemBrowseHeaderCarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout containerLayout, SimpleDraweeView carImage, TextView subtitleView,
      BottomItemCarBannerBinding bannerBinding, TextView priceView, TextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.containerLayout = containerLayout;
    this.carImage = carImage;
    this.subtitleView = subtitleView;
    this.bannerBinding = bannerBinding;
    // Registers the included banner binding as a child right after it is assigned, so the child's
    // rebind requests are routed through this binding.
    setContainedBinding(this.bannerBinding);
    this.priceView = priceView;
    this.titleView = titleView;
  }

  public abstract void setItemCount(@Nullable Integer itemCount);

  public abstract void setSubtitle(@Nullable String subtitle);

  public abstract void setBrowseCarModel(@Nullable BrowseService.BrowseCarModel browseCarModel);
}
