/*
 * Typed holder for a related-car row. It keeps the row's views as final fields plus one bindable
 * RelatedBean. The setter for the bean is left to the subclass, which marks the row dirty and
 * schedules a rebind.
 */
package com.cylavik.home.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.FrameLayout;

import com.facebook.drawee.view.SimpleDraweeView;
import com.oblalor.android.network.model.home.VideoAllBean;

public abstract class ItemRelateCarLayoutBinding extends ViewDataBinding {

  @NonNull
  public final FrameLayout imageFrame;

  @NonNull
  public final SimpleDraweeView image;

  @NonNull
  public final AppCompatTextView priceText;

  @NonNull
  public final AppCompatTextView subTitleText;

  @NonNull
  public final AppCompatTextView tagText;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatTextView totalPriceText;

  @NonNull
  public final View dividerView;

  /**
   * Read by the subclass's executeBindings to find the image URL. The Bindable annotation gives it
   * the BR.relatedBean id used for change notification.
   */
  @Bindable
  protected VideoAllBean.VideoListBean.RelatedBean mRelatedBean;

  protected ItemRelateCarLayoutBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
      FrameLayout imageFrame, SimpleDraweeView image, AppCompatTextView priceText, AppCompatTextView subTitleText,
      AppCompatTextView tagText, AppCompatTextView titleText, AppCompatTextView totalPriceText, View dividerView) {
    super(bindingComponent, root, localFieldCount);
    this.imageFrame = imageFrame;
    this.image = image;
    this.priceText = priceText;
    this.subTitleText = subTitleText;
    this.tagText = tagText;
    this.titleText = titleText;
    this.totalPriceText = totalPriceText;
    this.dividerView = dividerView;
  }

  /**
   * Accepts null, in which case the subclass loads the image with a null URL.
   */
  public abstract void setRelatedBean(@Nullable VideoAllBean.VideoListBean.RelatedBean relatedBean);
}
