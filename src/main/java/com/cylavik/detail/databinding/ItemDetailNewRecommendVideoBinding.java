/*
 * Abstract binding for a recommended-video card: five views (a cover image, a container and three
 * text views) and a bindable RecommendVideoItemModel, with setModel left to a subclass. No
 * inflate, bind or getter methods are declared here.
 */
package com.cylavik.detail.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.oblalor.android.network.model.detail.DetailRecommendVideoModel;

/**
 * Binding for one recommended-video card: cover image, title, car description and like text.
 */
public abstract class ItemDetailNewRecommendVideoBinding extends ViewDataBinding {
  @NonNull
  public final SimpleDraweeView coverImage;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView likeDesc;

  @NonNull
  public final TextView carDes;

  /**
   * Protected, with no getter, so only subclasses read it when they bind.
   */
  @Bindable
  protected DetailRecommendVideoModel.RecommendVideoItemModel model;

  /**
   * Views are stored in the order the subclass passes them, each in its final field.
   */
  protected ItemDetailNewRecommendVideoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, SimpleDraweeView coverImage, LinearLayout container, TextView title,
      TextView likeDesc, TextView carDes) {
    super(_bindingComponent, _root, _localFieldCount);
    this.coverImage = coverImage;
    this.container = container;
    this.title = title;
    this.likeDesc = likeDesc;
    this.carDes = carDes;
  }

  public abstract void setModel(@Nullable DetailRecommendVideoModel.RecommendVideoItemModel model);
}
