/*
 * Declares the views and bindable variables of the recommended-car item layout. A subclass
 * constructor hands in each view and the included binding once, and each is kept in a final field.
 * The four @Bindable fields hold the values that the implementation's setters store. The
 * constructor makes this binding the container of the included small picture binding, so it can be
 * rebound together with this one.
 */
package com.oblalor.android.haoche_c.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.oblalor.android.network.model.CarModel;
import com.oblalor.android.view.FlowLayoutWithFixdCellHeight;
import com.oblalor.android.view.RotateTextView;

public abstract class ItemRecommendCarBinding extends ViewDataBinding {
  @Bindable
  protected int mPosition;

  @Bindable
  protected CarModel mCarModel;

  @Bindable
  protected CarModel.Tag mCarTag;

  @Bindable
  protected CarModel.BottomTags mBottomTags;

  public final LinearLayout container;

  public final View divLine;

  public final ImageView newTagIcon;

  public final FlowLayoutWithFixdCellHeight tagFlowLayout;

  public final LinearLayout listItem;

  public final LayoutSmallBuyCarPictureBinding smallPictureBinding;

  public final TextView carBrandText;

  public final TextView priceText;

  public final LinearLayout carMsgContainer;

  public final TextView firstPayText;

  public final TextView priceLoanText;

  public final RotateTextView bottomTagView;

  /**
   * _localFieldCount is the number of observed fields; the implementation passes 1, for the
   * included picture binding.
   */
  protected ItemRecommendCarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout container, View DivLine, ImageView newTagIcon,
      FlowLayoutWithFixdCellHeight tagFlowLayout, LinearLayout listItem,
      LayoutSmallBuyCarPictureBinding smallPictureBinding, TextView carBrandText,
      TextView priceText, LinearLayout carMsgContainer, TextView firstPayText,
      TextView priceLoanText, RotateTextView bottomTagView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.divLine = DivLine;
    this.newTagIcon = newTagIcon;
    this.tagFlowLayout = tagFlowLayout;
    this.listItem = listItem;
    this.smallPictureBinding = smallPictureBinding;
    // Runs after the field is assigned, because the field itself is what gets registered as the
    // contained child.
    setContainedBinding(this.smallPictureBinding);
    this.carBrandText = carBrandText;
    this.priceText = priceText;
    this.carMsgContainer = carMsgContainer;
    this.firstPayText = firstPayText;
    this.priceLoanText = priceLoanText;
    this.bottomTagView = bottomTagView;
  }
}
