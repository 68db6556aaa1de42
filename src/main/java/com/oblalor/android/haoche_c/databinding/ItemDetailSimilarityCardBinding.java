/*
 * Typed handle for the item_detail_similarity_card layout: ten view references covering the image,
 * title, price, description and tag parts, plus three bindable variables. The variables are
 * declared as plain Object, so the setters accept any value and any type handling is left to the
 * implementing subclass. Inflate and bind overloads route to ViewDataBinding with this layout id,
 * and the shorter overloads supply the default component.
 */
package com.oblalor.android.haoche_c.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;

import com.oblalor.android.haoche_c.R;

/**
 * Binding for R.layout.item_detail_similarity_card; ItemDetailSimilarityCardBindingImpl fills the views and variables.
 */
public abstract class ItemDetailSimilarityCardBinding extends ViewDataBinding {
  /**
   * carImage is a plain ImageView while image is a SimpleDraweeView, so the two take images
   * through different APIs.
   */
  @NonNull
  public final android.widget.ImageView carImage;

  @NonNull
  public final android.widget.TextView carTitle;

  @NonNull
  public final android.widget.TextView desc;

  @NonNull
  public final android.widget.TextView descText;

  @NonNull
  public final com.facebook.drawee.view.SimpleDraweeView image;

  @NonNull
  public final android.widget.TextView price;

  @NonNull
  public final android.widget.TextView priceText;

  @NonNull
  public final android.widget.RelativeLayout tagContainer;

  @NonNull
  public final android.widget.TextView tagText;

  @NonNull
  public final android.widget.TextView titleText;

  /**
   * Typed as Object; the getters return the stored reference uncast, so callers must cast to
   * whatever type they set.
   */
  @Bindable
  protected Object mBottomDescModel;

  @Bindable
  protected Object mImageUrl;

  @Bindable
  protected Object mTagModel;

  /**
   * Views arrive in a fixed positional order and are kept as final references.
   */
  protected ItemDetailSimilarityCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView carImage,
      android.widget.TextView carTitle,
      android.widget.TextView desc,
      android.widget.TextView descText,
      com.facebook.drawee.view.SimpleDraweeView image,
      android.widget.TextView price,
      android.widget.TextView priceText,
      android.widget.RelativeLayout tagContainer,
      android.widget.TextView tagText,
      android.widget.TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.carImage = carImage;
    this.carTitle = carTitle;
    this.desc = desc;
    this.descText = descText;
    this.image = image;
    this.price = price;
    this.priceText = priceText;
    this.tagContainer = tagContainer;
    this.tagText = tagText;
    this.titleText = titleText;
  }

  public abstract void setBottomDescModel(@Nullable Object bottomDescModel);

  @Nullable
  public Object getBottomDescModel() {
    return mBottomDescModel;
  }

  public abstract void setImageUrl(@Nullable Object imageUrl);

  @Nullable
  public Object getImageUrl() {
    return mImageUrl;
  }

  public abstract void setTagModel(@Nullable Object tagModel);

  @Nullable
  public Object getTagModel() {
    return mTagModel;
  }

  @NonNull
  public static ItemDetailSimilarityCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The default component comes from DataBindingUtil and is null unless one was registered.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemDetailSimilarityCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false the view stays out of root; root only supplies layout params.
    return ViewDataBinding.<ItemDetailSimilarityCardBinding>inflateInternal(inflater, R.layout.item_detail_similarity_card, root, attachToRoot,
        component);
  }

  @NonNull
  public static ItemDetailSimilarityCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemDetailSimilarityCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent container.
    return ViewDataBinding.<ItemDetailSimilarityCardBinding>inflateInternal(inflater, R.layout.item_detail_similarity_card, null, false,
        component);
  }

  public static ItemDetailSimilarityCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ItemDetailSimilarityCardBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolves the binding of a view already inflated from this layout id.
    return (ItemDetailSimilarityCardBinding) bind(component, view, R.layout.item_detail_similarity_card);
  }
}
