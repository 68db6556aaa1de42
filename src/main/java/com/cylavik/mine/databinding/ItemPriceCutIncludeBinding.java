/*
 * Declares the view references and bindable inputs for a car-list item layout. It holds title,
 * price, description, tips, label and corner texts, car and mark images, several container layouts
 * and five included sub-layouts. Its bindable state is four CarModel slots, an item position and a
 * CarItemClickListener. A subclass locates the views and hands them to the constructor, which
 * stores each one and registers every included sub-layout as a child binding as soon as it is
 * assigned.
 */
package com.cylavik.mine.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.torsavex.cylavik.bls.common.listeners.CarItemClickListener;
import com.torsavex.cylavik.bls.common.model.CarModel;
import com.torsavex.cylavik.bls.common.ui.FlowLayoutWithFixdCellHeight;
import com.torsavex.cylavik.bls.common.ui.RotateTextView;
import com.oblalor.android.haoche_c.databinding.LayoutQuickSubscribeBinding;
import com.oblalor.android.haoche_c.databinding.LayoutSmallBuyCarPictureBinding;

public abstract class ItemPriceCutIncludeBinding extends ViewDataBinding {
  /**
   * Four CarModel slots named first to fourth; each is null until a value is bound.
   */
  @Bindable
  protected CarModel mFirstCar;

  @Bindable
  protected CarModel mFourthCar;

  /**
   * A primitive int, so the position reads 0 rather than null when never set.
   */
  @Bindable
  protected int mItemPosition;

  @Bindable
  protected CarModel mSecondCar;

  @Bindable
  protected CarModel mThirdCar;

  /**
   * Held as a bindable so layout expressions can reach it; null until set.
   */
  @Bindable
  protected CarItemClickListener mItemClickListener;

  @NonNull
  public final View topDivider;

  @NonNull
  public final LinearLayout carItemLayout;

  @NonNull
  public final View bottomDivider;

  @NonNull
  public final ImageView carImage;

  @NonNull
  public final ImageView markImage;

  /**
   * Included sub-layouts are exposed as their own bindings, so their views and variables are
   * reached through these fields rather than directly on this binding.
   */
  @NonNull
  public final LayoutAdContainerBinding adContainerBinding;

  @NonNull
  public final LayoutNearCarBinding nearCarBinding;

  @NonNull
  public final LayoutQuickSubscribeBinding quickSubscribeBinding;

  @NonNull
  public final FlowLayoutWithFixdCellHeight tagsLayout;

  @NonNull
  public final LinearLayout carInfoLayout;

  @NonNull
  public final LinearLayout priceLayout;

  @NonNull
  public final LinearLayout labelLayout;

  @NonNull
  public final LinearLayout extraLayout;

  @NonNull
  public final LinearLayout actionLayout;

  @NonNull
  public final LinearLayout itemLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final View overlayView;

  /**
   * Two more included sub-layouts; like the three above, each is registered as a contained binding
   * in the constructor.
   */
  @NonNull
  public final LayoutSmallBuyCarPictureBinding smallBuyCarPictureBinding;

  @NonNull
  public final ItemSubsHeaderLayoutBinding subsHeaderBinding;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView priceUnitText;

  @NonNull
  public final TextView descText;

  @NonNull
  public final LinearLayout tipsLayout;

  @NonNull
  public final TextView tipsText;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final TextView extraText;

  @NonNull
  public final RotateTextView cornerLabel;

  /**
   * Argument order must match the subclass's call exactly; many parameters share a type
   * (LinearLayout, TextView, View), so a swapped pair would still compile and bind the wrong view.
   */
  protected ItemPriceCutIncludeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View topDivider, LinearLayout carItemLayout, View bottomDivider, ImageView carImage,
      ImageView markImage, LayoutAdContainerBinding adContainerBinding, LayoutNearCarBinding nearCarBinding,
      LayoutQuickSubscribeBinding quickSubscribeBinding, FlowLayoutWithFixdCellHeight tagsLayout,
      LinearLayout carInfoLayout, LinearLayout priceLayout, LinearLayout labelLayout, LinearLayout extraLayout,
      LinearLayout actionLayout, LinearLayout itemLayout, TextView titleText, View overlayView,
      LayoutSmallBuyCarPictureBinding smallBuyCarPictureBinding, ItemSubsHeaderLayoutBinding subsHeaderBinding,
      TextView priceText, TextView priceUnitText, TextView descText, LinearLayout tipsLayout, TextView tipsText,
      TextView labelText, TextView extraText, RotateTextView cornerLabel) {
    // _localFieldCount sizes the table of observed local fields used by the concrete subclass.
    super(_bindingComponent, _root, _localFieldCount);
    this.topDivider = topDivider;
    this.carItemLayout = carItemLayout;
    this.bottomDivider = bottomDivider;
    this.carImage = carImage;
    this.markImage = markImage;
    this.adContainerBinding = adContainerBinding;
    // setContainedBinding runs right after each include is stored, linking the child so its rebind
    // requests go through this binding; all five includes get this call, plain views do not.
    setContainedBinding(this.adContainerBinding);
    this.nearCarBinding = nearCarBinding;
    setContainedBinding(this.nearCarBinding);
    this.quickSubscribeBinding = quickSubscribeBinding;
    setContainedBinding(this.quickSubscribeBinding);
    this.tagsLayout = tagsLayout;
    this.carInfoLayout = carInfoLayout;
    this.priceLayout = priceLayout;
    this.labelLayout = labelLayout;
    this.extraLayout = extraLayout;
    this.actionLayout = actionLayout;
    this.itemLayout = itemLayout;
    this.titleText = titleText;
    this.overlayView = overlayView;
    this.smallBuyCarPictureBinding = smallBuyCarPictureBinding;
    setContainedBinding(this.smallBuyCarPictureBinding);
    this.subsHeaderBinding = subsHeaderBinding;
    setContainedBinding(this.subsHeaderBinding);
    this.priceText = priceText;
    this.priceUnitText = priceUnitText;
    this.descText = descText;
    this.tipsLayout = tipsLayout;
    this.tipsText = tipsText;
    this.labelText = labelText;
    this.extraText = extraText;
    this.cornerLabel = cornerLabel;
  }
}
