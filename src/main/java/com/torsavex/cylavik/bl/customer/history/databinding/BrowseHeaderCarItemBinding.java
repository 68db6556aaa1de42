/*
 * Base binding for a car item in the browse header. It exposes six views, including the nested
 * car-banner binding layoutBottomBanner, and three bindable values: model, picUrl and position.
 * Concrete subclasses must implement the three setters for those values.
 */
package com.torsavex.cylavik.bl.customer.history.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.torsavex.cylavik.bls.api.BrowseService;
import com.facebook.drawee.view.SimpleDraweeView;

public abstract class BrowseHeaderCarItemBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout gridItem;

  @NonNull
  public final SimpleDraweeView ivCarPic;

  @NonNull
  public final TextView labelCarLt;

  /**
   * This is a nested BrowseBottomItemCarBannerBinding rather than a view, so its model is set
   * through its own setModel.
   */
  @NonNull
  public final BrowseBottomItemCarBannerBinding layoutBottomBanner;

  @NonNull
  public final TextView tvCarPrice;

  @NonNull
  public final TextView tvTitle;

  @Bindable
  protected BrowseService.BrowseCarModel model;

  @Bindable
  protected String picUrl;

  /**
   * A boxed Integer, so the setter can accept null.
   */
  @Bindable
  protected Integer position;

  protected BrowseHeaderCarItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout gridItem, SimpleDraweeView ivCarPic,
      TextView labelCarLt, BrowseBottomItemCarBannerBinding layoutBottomBanner, TextView tvCarPrice,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.gridItem = gridItem;
    this.ivCarPic = ivCarPic;
    this.labelCarLt = labelCarLt;
    this.layoutBottomBanner = layoutBottomBanner;
    this.tvCarPrice = tvCarPrice;
    this.tvTitle = tvTitle;
  }

  public abstract void setModel(@Nullable BrowseService.BrowseCarModel model);

  public abstract void setPicUrl(@Nullable String picUrl);

  public abstract void setPosition(@Nullable Integer position);
}
