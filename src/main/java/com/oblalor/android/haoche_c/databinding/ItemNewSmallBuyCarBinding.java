/*
 * Abstract binding for a buy-list car item. It declares the bindable variables (car model, four
 * tags, selection, position, compact mode and two click listeners) and public final references to
 * the item's views. Five of those references are included layouts that carry their own bindings.
 * The constructor stores the references and links each included binding to this one; a subclass
 * reads the variables and writes the views.
 */
package com.oblalor.android.haoche_c.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.oblalor.android.haoche_c.ui.buylist.list.listener.CarItemClickListener;
import com.oblalor.android.network.model.CarModel;
import com.oblalor.android.view.FlowLayoutWithFixdCellHeight;

public abstract class ItemNewSmallBuyCarBinding extends ViewDataBinding {

  /**
   * variables.
   */
  @Bindable
  protected CarItemClickListener mClickListener;
  /**
   * Primitive bindable fields start as false and 0 until a setter assigns them, while the object
   * fields start null.
   */
  @Bindable
  protected boolean mIsSelected;
  @Bindable
  protected int mPosition;
  @Bindable
  protected CarModel mCarModel;
  /**
   * The tag variables are separate from mCarModel, so each one has to be set on its own.
   */
  @Bindable
  protected CarModel.Tag mFirstTag;
  @Bindable
  protected CarModel.Tag mSecondTag;
  @Bindable
  protected boolean mCompactMode;
  @Bindable
  protected CarItemClickListener mItemClickListener;
  @Bindable
  protected CarModel.Tag mSelectedTag;
  @Bindable
  protected CarModel.Tag mHighlightTag;

  // views
  public final android.widget.LinearLayout itemLayout;
  public final android.view.View divider;
  public final android.widget.ImageView collectIcon;
  public final android.widget.ImageView compactCollectIcon;
  /**
   * An included layout exposed as its own binding object, so its views are reached through it
   * rather than directly from this class.
   */
  public final LayoutAdContainerBinding layoutAdContainer;
  public final android.widget.LinearLayout listTagLayout;
  public final LayoutNearCarBinding layoutNearCar;
  public final LayoutQuickSubscribeBinding layoutQuickSubscribe;
  public final FlowLayoutWithFixdCellHeight listTagFlowLayout;
  public final LinearLayout infoLayout;
  public final LinearLayout contentLayout;
  public final LinearLayout pictureLayout;
  public final LinearLayout collectLayout;
  public final LinearLayout compactCollectLayout;
  public final TextView recommendDescText;
  public final View bottomDivider;
  public final LayoutNewSmallBuyCarPictureBinding layoutNewSmallBuyCarPicture;
  public final ItemSubsHeaderLayoutBinding itemSubsHeaderLayout;
  public final TextView titleText;
  public final TextView roadHaulText;
  public final TextView highlightTagText;
  public final TextView priceLoanText;

  /**
   * Constructor
   */
  protected ItemNewSmallBuyCarBinding(Object bindingComponent, View root, int localFieldCount, android.widget.LinearLayout itemLayout, android.view.View divider, android.widget.ImageView collectIcon, android.widget.ImageView compactCollectIcon, LayoutAdContainerBinding layoutAdContainer, android.widget.LinearLayout listTagLayout, LayoutNearCarBinding layoutNearCar, LayoutQuickSubscribeBinding layoutQuickSubscribe,
      FlowLayoutWithFixdCellHeight listTagFlowLayout, LinearLayout infoLayout, LinearLayout contentLayout, LinearLayout pictureLayout, LinearLayout collectLayout,
      LinearLayout compactCollectLayout, TextView recommendDescText, View bottomDivider, LayoutNewSmallBuyCarPictureBinding layoutNewSmallBuyCarPicture, ItemSubsHeaderLayoutBinding itemSubsHeaderLayout,
      TextView titleText, TextView roadHaulText, TextView highlightTagText, TextView priceLoanText) {
    // localFieldCount sizes the base class's observable-field slots; the views arrive already
    // looked up by the subclass.
    super(bindingComponent, root, localFieldCount);
    this.itemLayout = itemLayout;
    this.divider = divider;
    this.collectIcon = collectIcon;
    this.compactCollectIcon = compactCollectIcon;
    this.layoutAdContainer = layoutAdContainer;
    // Registering the included binding as contained routes its rebind requests to this binding, so
    // parent and child update together.
    setContainedBinding(this.layoutAdContainer);
    this.listTagLayout = listTagLayout;
    this.layoutNearCar = layoutNearCar;
    setContainedBinding(this.layoutNearCar);
    this.layoutQuickSubscribe = layoutQuickSubscribe;
    setContainedBinding(this.layoutQuickSubscribe);
    this.listTagFlowLayout = listTagFlowLayout;
    this.infoLayout = infoLayout;
    this.contentLayout = contentLayout;
    this.pictureLayout = pictureLayout;
    this.collectLayout = collectLayout;
    this.compactCollectLayout = compactCollectLayout;
    this.recommendDescText = recommendDescText;
    this.bottomDivider = bottomDivider;
    this.layoutNewSmallBuyCarPicture = layoutNewSmallBuyCarPicture;
    setContainedBinding(this.layoutNewSmallBuyCarPicture);
    this.itemSubsHeaderLayout = itemSubsHeaderLayout;
    setContainedBinding(this.itemSubsHeaderLayout);
    this.titleText = titleText;
    this.roadHaulText = roadHaulText;
    this.highlightTagText = highlightTagText;
    this.priceLoanText = priceLoanText;
  }
}
