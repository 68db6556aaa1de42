/*
 * Holds references into R.layout.item_price_cut_include: twenty-two plain views plus five included
 * layouts, each exposed as its own binding. Six bindable values feed it: a car model, a click
 * listener, two tags, a bottom-tag group and an int position. The constructor stores every
 * reference and registers each included binding with setContainedBinding, so their pending work
 * runs within this binding's pass. The setters are abstract and left to a concrete subclass, while
 * the getters read the protected fields. Instances come from the inflate overloads, or from bind
 * on a view inflated from this layout.
 */
package com.oblalor.android.haoche_c.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.oblalor.android.haoche_c.R;

/**
 * Binding for R.layout.item_price_cut_include; ItemPriceCutIncludeBindingImpl fills the views from
 * the car model, its tags, the position and the click listener.
 */
public abstract class ItemPriceCutIncludeBinding extends ViewDataBinding {
  @NonNull
  public final android.view.View activeLine;

  @NonNull
  public final android.widget.LinearLayout rootLayout;

  @NonNull
  public final android.view.View divLine;

  @NonNull
  public final android.widget.ImageView tagDivider;

  @NonNull
  public final android.widget.ImageView ivNewTag;

  /**
   * This field is the binding of an included layout, not a view. Its own views are reached through
   * it, and the constructor registers it as contained.
   */
  @NonNull
  public final LayoutAdContainerBinding adContainerView;

  @NonNull
  public final LayoutNearCarBinding nearByCarLayout;

  @NonNull
  public final LayoutQuickSubscribeBinding quickSubscribeLayout;

  /**
   * Typed as the custom flow layout class itself, so its own methods can be called without a cast.
   */
  @NonNull
  public final com.oblalor.android.view.FlowLayoutWithFixdCellHeight flowHotParams;

  @NonNull
  public final android.widget.LinearLayout layoutTagHome;

  @NonNull
  public final android.widget.LinearLayout recommendLayout;

  @NonNull
  public final android.widget.LinearLayout llBottomTag;

  @NonNull
  public final android.widget.LinearLayout pictureContainer;

  @NonNull
  public final android.widget.LinearLayout llCollect;

  @NonNull
  public final android.widget.LinearLayout llTagContainer;

  @NonNull
  public final android.widget.TextView tvDiscount;

  @NonNull
  public final android.view.View recommendView;

  @NonNull
  public final LayoutSmallBuyCarPictureBinding smallPictureLayout;

  @NonNull
  public final ItemSubsHeaderLayoutBinding subsHeaderLayout;

  @NonNull
  public final android.widget.TextView tvCarBrand;

  @NonNull
  public final android.widget.TextView tvCityName;

  @NonNull
  public final android.widget.TextView tvPriceCut;

  /**
   * Typed as a LinearLayout despite the tv prefix, so a cast to TextView would fail.
   */
  @NonNull
  public final android.widget.LinearLayout tvCarMsgHome;

  @NonNull
  public final android.widget.TextView tvSelectedTag;

  @NonNull
  public final android.widget.TextView tvDistance;

  @NonNull
  public final android.widget.TextView tvCarTag;

  @NonNull
  public final com.oblalor.android.view.RotateTextView rotateTagView;

  /**
   * Main car value returned by getCarModel; it is null until stored.
   */
  @Bindable
  protected com.oblalor.android.network.model.CarModel mCarModel;

  /**
   * Listener returned by getClickListener; null means none has been supplied.
   */
  @Bindable
  protected com.oblalor.android.haoche_c.ui.buylist.list.listener.CarItemClickListener mClickListener;

  /**
   * mCarTag and mSelectedTag share the Tag type but are separate variables, so each one needs its
   * own setter call.
   */
  @Bindable
  protected com.oblalor.android.network.model.CarModel.Tag mCarTag;

  /**
   * Bottom-tag group returned by getBottomTags; it is null until stored.
   */
  @Bindable
  protected com.oblalor.android.network.model.CarModel.BottomTags mBottomTags;

  /**
   * Primitive int, so it reads 0 before any setPosition call, and an unset position looks the same
   * as position 0.
   */
  @Bindable
  protected int mPosition;

  @Bindable
  protected com.oblalor.android.network.model.CarModel.Tag mSelectedTag;

  /**
   * Called by the concrete subclass with views and included bindings it has already located; every
   * field is marked NonNull.
   */
  protected ItemPriceCutIncludeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.view.View activeLine,
      android.widget.LinearLayout rootLayout,
      android.view.View divLine,
      android.widget.ImageView tagDivider,
      android.widget.ImageView ivNewTag,
      LayoutAdContainerBinding adContainerView,
      LayoutNearCarBinding nearByCarLayout,
      LayoutQuickSubscribeBinding quickSubscribeLayout,
      com.oblalor.android.view.FlowLayoutWithFixdCellHeight flowHotParams,
      android.widget.LinearLayout layoutTagHome,
      android.widget.LinearLayout recommendLayout,
      android.widget.LinearLayout llBottomTag,
      android.widget.LinearLayout pictureContainer,
      android.widget.LinearLayout llCollect,
      android.widget.LinearLayout llTagContainer,
      android.widget.TextView tvDiscount,
      android.view.View recommendView,
      LayoutSmallBuyCarPictureBinding smallPictureLayout,
      ItemSubsHeaderLayoutBinding subsHeaderLayout,
      android.widget.TextView tvCarBrand,
      android.widget.TextView tvCityName,
      android.widget.TextView tvPriceCut,
      android.widget.LinearLayout tvCarMsgHome,
      android.widget.TextView tvSelectedTag,
      android.widget.TextView tvDistance,
      android.widget.TextView tvCarTag,
      com.oblalor.android.view.RotateTextView rotateTagView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.activeLine = activeLine;
    this.rootLayout = rootLayout;
    this.divLine = divLine;
    this.tagDivider = tagDivider;
    this.ivNewTag = ivNewTag;
    this.adContainerView = adContainerView;
    // Registers the included binding as a child of this one, so it does not schedule its own
    // rebinds apart from this row.
    setContainedBinding(this.adContainerView);
    this.nearByCarLayout = nearByCarLayout;
    // The same registration follows for each of the other included bindings.
    setContainedBinding(this.nearByCarLayout);
    this.quickSubscribeLayout = quickSubscribeLayout;
    setContainedBinding(this.quickSubscribeLayout);
    this.flowHotParams = flowHotParams;
    this.layoutTagHome = layoutTagHome;
    this.recommendLayout = recommendLayout;
    this.llBottomTag = llBottomTag;
    this.pictureContainer = pictureContainer;
    this.llCollect = llCollect;
    this.llTagContainer = llTagContainer;
    this.tvDiscount = tvDiscount;
    this.recommendView = recommendView;
    this.smallPictureLayout = smallPictureLayout;
    setContainedBinding(this.smallPictureLayout);
    this.subsHeaderLayout = subsHeaderLayout;
    setContainedBinding(this.subsHeaderLayout);
    this.tvCarBrand = tvCarBrand;
    this.tvCityName = tvCityName;
    this.tvPriceCut = tvPriceCut;
    this.tvCarMsgHome = tvCarMsgHome;
    this.tvSelectedTag = tvSelectedTag;
    this.tvDistance = tvDistance;
    this.tvCarTag = tvCarTag;
    this.rotateTagView = rotateTagView;
  }

  public abstract void setCarModel(@Nullable com.oblalor.android.network.model.CarModel carModel);

  @Nullable
  public com.oblalor.android.network.model.CarModel getCarModel() {
    return mCarModel;
  }

  public abstract void setClickListener(@Nullable com.oblalor.android.haoche_c.ui.buylist.list.listener.CarItemClickListener clickListener);

  @Nullable
  public com.oblalor.android.haoche_c.ui.buylist.list.listener.CarItemClickListener getClickListener() {
    return mClickListener;
  }

  public abstract void setCarTag(@Nullable com.oblalor.android.network.model.CarModel.Tag carTag);

  @Nullable
  public com.oblalor.android.network.model.CarModel.Tag getCarTag() {
    return mCarTag;
  }

  public abstract void setBottomTags(@Nullable com.oblalor.android.network.model.CarModel.BottomTags bottomTags);

  @Nullable
  public com.oblalor.android.network.model.CarModel.BottomTags getBottomTags() {
    return mBottomTags;
  }

  /**
   * Abstract; it takes a primitive, so a position can never be null.
   */
  public abstract void setPosition(int position);

  public int getPosition() {
    return mPosition;
  }

  /**
   * Abstract; the tag passed here is stored apart from the one given to setCarTag.
   */
  public abstract void setSelectedTag(@Nullable com.oblalor.android.network.model.CarModel.Tag selectedTag);

  @Nullable
  public com.oblalor.android.network.model.CarModel.Tag getSelectedTag() {
    return mSelectedTag;
  }

  @NonNull
  public static ItemPriceCutIncludeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemPriceCutIncludeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only lends layout parameters to the inflated view.
    return ViewDataBinding.<ItemPriceCutIncludeBinding>inflateInternal(inflater, R.layout.item_price_cut_include, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPriceCutIncludeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemPriceCutIncludeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so no parent layout parameters are applied.
    return ViewDataBinding.<ItemPriceCutIncludeBinding>inflateInternal(inflater, R.layout.item_price_cut_include, null, false, component);
  }

  public static ItemPriceCutIncludeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ItemPriceCutIncludeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view having been inflated from item_price_cut_include.
    return (ItemPriceCutIncludeBinding)bind(component, view, R.layout.item_price_cut_include);
  }
}
