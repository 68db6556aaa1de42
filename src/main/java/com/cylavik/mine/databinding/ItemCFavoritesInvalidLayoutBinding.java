/*
 * Declares the views of a favorites row and its three bindable inputs: an invalid flag, a
 * NewFavoritesModel.DataBean and a click listener, which a concrete subclass applies to those
 * views.
 */
package com.cylavik.mine.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.oblalor.android.network.model.NewFavoritesModel;

/**
 * All eight view fields are final and are assigned once from the subclass's already-cast views.
 */
public abstract class ItemCFavoritesInvalidLayoutBinding extends ViewDataBinding {
  public final LinearLayout contentLayout;

  public final SimpleDraweeView imageView;

  public final TextView buttonText;

  public final TextView tagText;

  public final ImageView picIcon;

  public final RelativeLayout picLayout;

  public final SimpleDraweeView leftTopImage;

  public final TextView titleText;

  /**
   * Boxed, so it can be null; the concrete binding unboxes it with safeUnbox, which turns null
   * into false.
   */
  @Bindable
  protected Boolean mInvalid;

  @Bindable
  protected NewFavoritesModel.DataBean mFavoritesItem;

  @Bindable
  protected View.OnClickListener mClickListener;

  /**
   * Stores the views in the order they are passed and hands the local field count to
   * ViewDataBinding.
   */
  protected ItemCFavoritesInvalidLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout contentLayout, SimpleDraweeView imageView,
      TextView buttonText, TextView tagText, ImageView picIcon, RelativeLayout picLayout,
      SimpleDraweeView leftTopImage, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentLayout = contentLayout;
    this.imageView = imageView;
    this.buttonText = buttonText;
    this.tagText = tagText;
    this.picIcon = picIcon;
    this.picLayout = picLayout;
    this.leftTopImage = leftTopImage;
    this.titleText = titleText;
  }

  public abstract void setInvalid(Boolean invalid);

  public abstract void setFavoritesItem(NewFavoritesModel.DataBean favoritesItem);

  public abstract void setClickListener(View.OnClickListener clickListener);
}
