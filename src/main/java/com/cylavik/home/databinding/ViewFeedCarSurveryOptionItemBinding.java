/*
 * Keeps typed references to the 29 id-tagged views of view_feed_car_survery_option_item and one
 * bindable FeedCarData variable. The views fall into containers, spacer views, image views, a
 * SimpleDraweeView and text views for titles, prices and a countdown. Instances come from the
 * static inflate overloads, which inflate that layout, or from bind on a view that is already
 * inflated. Each overload without a component passes DataBindingUtil.getDefaultComponent() to its
 * counterpart. The data is written through the abstract setData, implemented by the subclass, and
 * read back by getData.
 */
package com.cylavik.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cylavik.home.R;

/**
 * Binding for R.layout.view_feed_car_survery_option_item; ViewFeedCarSurveryOptionItemBindingImpl fills the views and variables.
 */
public abstract class ViewFeedCarSurveryOptionItemBinding extends ViewDataBinding {
  @NonNull
  public final android.view.View flBottom;

  @NonNull
  public final android.widget.LinearLayout flSkuPicContainer;

  @NonNull
  public final android.widget.ImageView ivBottomEndTag;

  @NonNull
  public final android.widget.ImageView ivCollect;

  /**
   * This is a Fresco SimpleDraweeView, unlike the other image fields, which are plain ImageView
   * instances.
   */
  @NonNull
  public final com.facebook.drawee.view.SimpleDraweeView ivExclusivePriceCountdown;

  @NonNull
  public final android.widget.ImageView ivLeftImage;

  /**
   * Typed as a plain View, so code using this field can only reach View methods and not ImageView
   * ones.
   */
  @NonNull
  public final android.view.View ivPriceCenter;

  @NonNull
  public final android.view.View ivSurveyClose;

  @NonNull
  public final android.view.View layoutCarSurvey;

  @NonNull
  public final android.view.View layoutContent;

  @NonNull
  public final android.view.View layoutContentBottom;

  @NonNull
  public final android.view.View layoutExclusivePriceCountdown;

  @NonNull
  public final android.view.View layoutFunctionTag;

  @NonNull
  public final android.view.View layoutPriceBehind;

  @NonNull
  public final android.widget.LinearLayout layoutSurveyContent;

  @NonNull
  public final android.view.View layoutTagBottomLeft;

  @NonNull
  public final android.view.View layoutTagTopRight;

  @NonNull
  public final android.view.View leftSpace;

  @NonNull
  public final android.view.View rightSpace;

  @NonNull
  public final android.widget.TextView tvDesc;

  @NonNull
  public final android.widget.TextView tvExclusivePriceCountdownStatus;

  @NonNull
  public final android.widget.TextView tvExclusivePriceCountdownTime;

  @NonNull
  public final android.widget.TextView tvLeftText;

  @NonNull
  public final android.widget.TextView tvMainTitle;

  @NonNull
  public final android.widget.TextView tvPrice;

  @NonNull
  public final android.widget.TextView tvPriceBehind;

  @NonNull
  public final android.widget.TextView tvPriceFirst;

  @NonNull
  public final android.widget.TextView tvPriceUnit;

  @NonNull
  public final android.widget.TextView tvText;

  /**
   * Holds the FeedCarData last written by a setData implementation, or null before any write;
   * getData returns it as stored.
   */
  @Bindable
  protected com.cylavik.home.entry.FeedCarData mData;

  /**
   * The 29 views come in alphabetical field order. Many parameters share the View or TextView
   * type, so swapping two of them still compiles but stores the wrong view, for example exchanging
   * tvPrice and tvPriceBehind.
   */
  protected ViewFeedCarSurveryOptionItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.view.View flBottom,
      android.widget.LinearLayout flSkuPicContainer,
      android.widget.ImageView ivBottomEndTag,
      android.widget.ImageView ivCollect,
      com.facebook.drawee.view.SimpleDraweeView ivExclusivePriceCountdown,
      android.widget.ImageView ivLeftImage,
      android.view.View ivPriceCenter,
      android.view.View ivSurveyClose,
      android.view.View layoutCarSurvey,
      android.view.View layoutContent,
      android.view.View layoutContentBottom,
      android.view.View layoutExclusivePriceCountdown,
      android.view.View layoutFunctionTag,
      android.view.View layoutPriceBehind,
      android.widget.LinearLayout layoutSurveyContent,
      android.view.View layoutTagBottomLeft,
      android.view.View layoutTagTopRight,
      android.view.View leftSpace,
      android.view.View rightSpace,
      android.widget.TextView tvDesc,
      android.widget.TextView tvExclusivePriceCountdownStatus,
      android.widget.TextView tvExclusivePriceCountdownTime,
      android.widget.TextView tvLeftText,
      android.widget.TextView tvMainTitle,
      android.widget.TextView tvPrice,
      android.widget.TextView tvPriceBehind,
      android.widget.TextView tvPriceFirst,
      android.widget.TextView tvPriceUnit,
      android.widget.TextView tvText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flBottom = flBottom;
    this.flSkuPicContainer = flSkuPicContainer;
    this.ivBottomEndTag = ivBottomEndTag;
    this.ivCollect = ivCollect;
    this.ivExclusivePriceCountdown = ivExclusivePriceCountdown;
    this.ivLeftImage = ivLeftImage;
    this.ivPriceCenter = ivPriceCenter;
    this.ivSurveyClose = ivSurveyClose;
    this.layoutCarSurvey = layoutCarSurvey;
    this.layoutContent = layoutContent;
    this.layoutContentBottom = layoutContentBottom;
    this.layoutExclusivePriceCountdown = layoutExclusivePriceCountdown;
    this.layoutFunctionTag = layoutFunctionTag;
    this.layoutPriceBehind = layoutPriceBehind;
    this.layoutSurveyContent = layoutSurveyContent;
    this.layoutTagBottomLeft = layoutTagBottomLeft;
    this.layoutTagTopRight = layoutTagTopRight;
    this.leftSpace = leftSpace;
    this.rightSpace = rightSpace;
    this.tvDesc = tvDesc;
    this.tvExclusivePriceCountdownStatus = tvExclusivePriceCountdownStatus;
    this.tvExclusivePriceCountdownTime = tvExclusivePriceCountdownTime;
    this.tvLeftText = tvLeftText;
    this.tvMainTitle = tvMainTitle;
    this.tvPrice = tvPrice;
    this.tvPriceBehind = tvPriceBehind;
    this.tvPriceFirst = tvPriceFirst;
    this.tvPriceUnit = tvPriceUnit;
    this.tvText = tvText;
  }

  /**
   * Implemented by the subclass. getData reads mData, so a value reaches the getter only if the
   * implementation stores it there.
   */
  public abstract void setData(@Nullable com.cylavik.home.entry.FeedCarData data);

  @Nullable
  public com.cylavik.home.entry.FeedCarData getData() {
    return mData;
  }

  /**
   * Forwards with the default component to the four-argument overload.
   */
  @NonNull
  public static ViewFeedCarSurveryOptionItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * If attachToRoot is false and root is not null, root only supplies layout parameters and the
   * view is not added to it.
   */
  @NonNull
  public static ViewFeedCarSurveryOptionItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewFeedCarSurveryOptionItemBinding>inflateInternal(inflater, R.layout.view_feed_car_survery_option_item, root, attachToRoot,
        component);
  }

  @NonNull
  public static ViewFeedCarSurveryOptionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes a null parent and false, so no parent layout parameters apply and the caller must add
   * the returned root view to a container.
   */
  @NonNull
  public static ViewFeedCarSurveryOptionItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ViewFeedCarSurveryOptionItemBinding>inflateInternal(inflater, R.layout.view_feed_car_survery_option_item, null, false,
        component);
  }

  /**
   * Binds a view that is already inflated, using the default component.
   */
  public static ViewFeedCarSurveryOptionItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The lookup uses this layout's id, and the cast assumes the resulting binding is of this class.
   */
  public static ViewFeedCarSurveryOptionItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewFeedCarSurveryOptionItemBinding) bind(component, view, R.layout.view_feed_car_survery_option_item);
  }
}
