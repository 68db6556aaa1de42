package com.oblalor.android.haoche_c.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.oblalor.android.haoche_c.ui.buylist.list.listener.CarItemClickListener;
import com.oblalor.android.network.model.CarModel;
import com.oblalor.android.view.FlowLayoutWithFixdCellHeight;

/**
 * Holds the views and bindable variables of a small buy-car list item. Five fields are included
 * sub-layout bindings, not plain views.
 */
public abstract class ItemNewSmallBuyCarBinding extends ViewDataBinding {

  /**
   * variables.
   */
  @Bindable
  protected CarItemClickListener mClickListener;
  /**
   * Primitive variables start as false and 0 until set.
   */
  @Bindable
  protected boolean mIsSelected;
  @Bindable
  protected int mPosition;
  @Bindable
  protected CarModel mCarModel;
  @Bindable
  protected CarModel.Tag mFirstTag;
  @Bindable
  protected CarModel.Tag mSecondTag;

  // views
  public final android.widget.LinearLayout contentLayout;
  public final android.view.View divider;
  public final android.widget.ImageView leftIcon;
  public final android.widget.ImageView rightIcon;
  public final LayoutAdContainerBinding adContainer;
  public final android.widget.LinearLayout priceLayout;
  public final LayoutNearCarBinding nearCar;
  public final LayoutQuickSubscribeBinding quickSubscribe;
  public final FlowLayoutWithFixdCellHeight tagsLayout;
  public final LinearLayout infoLayout;
  public final LinearLayout labelLayout;
  public final LinearLayout serviceLayout;
  public final LinearLayout titleLayout;
  public final LinearLayout bottomLayout;
  public final TextView tvLabel;
  public final View bottomDivider;
  public final LayoutNewSmallBuyCarPictureBinding pictureLayout;
  public final ItemSubsHeaderLayoutBinding subsHeader;
  public final TextView tvTitle;
  public final TextView tvPrice;
  public final TextView tvOriginalPrice;
  public final TextView tvDesc;

  /**
   * Constructor
   */
  protected ItemNewSmallBuyCarBinding(Object bindingComponent, View root, int localFieldCount, android.widget.LinearLayout contentLayout, android.view.View divider, android.widget.ImageView leftIcon, android.widget.ImageView rightIcon, LayoutAdContainerBinding adContainer, android.widget.LinearLayout priceLayout, LayoutNearCarBinding nearCar, LayoutQuickSubscribeBinding quickSubscribe,
      FlowLayoutWithFixdCellHeight tagsLayout, LinearLayout infoLayout, LinearLayout labelLayout, LinearLayout serviceLayout, LinearLayout titleLayout,
      LinearLayout bottomLayout, TextView tvLabel, View bottomDivider, LayoutNewSmallBuyCarPictureBinding pictureLayout, ItemSubsHeaderLayoutBinding subsHeader,
      TextView tvTitle, TextView tvPrice, TextView tvOriginalPrice, TextView tvDesc) {
    // localFieldCount is passed on unchanged; the subclass decides how many observables it
    // watches.
    super(bindingComponent, root, localFieldCount);
    this.contentLayout = contentLayout;
    this.divider = divider;
    this.leftIcon = leftIcon;
    this.rightIcon = rightIcon;
    this.adContainer = adContainer;
    // Each included binding gets this binding as its container, so rebind requests from it are
    // routed through this one. Plain views need no such call.
    setContainedBinding(this.adContainer);
    this.priceLayout = priceLayout;
    this.nearCar = nearCar;
    setContainedBinding(this.nearCar);
    this.quickSubscribe = quickSubscribe;
    setContainedBinding(this.quickSubscribe);
    this.tagsLayout = tagsLayout;
    this.infoLayout = infoLayout;
    this.labelLayout = labelLayout;
    this.serviceLayout = serviceLayout;
    this.titleLayout = titleLayout;
    this.bottomLayout = bottomLayout;
    this.tvLabel = tvLabel;
    this.bottomDivider = bottomDivider;
    this.pictureLayout = pictureLayout;
    setContainedBinding(this.pictureLayout);
    this.subsHeader = subsHeader;
    setContainedBinding(this.subsHeader);
    this.tvTitle = tvTitle;
    this.tvPrice = tvPrice;
    this.tvOriginalPrice = tvOriginalPrice;
    this.tvDesc = tvDesc;
  }
}
