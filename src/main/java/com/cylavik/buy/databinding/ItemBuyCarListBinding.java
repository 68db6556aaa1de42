/*
 * Base binding for a car list item that exposes eighteen views as final fields, from the car image
 * and its corner images to tag containers, text fields and a divider. It declares six bindable
 * variables: position, text, car model, other car model, selection state and rank tag. Abstract
 * setters exist for four of them (position, car model, selection state and rank tag), which a
 * concrete subclass must implement to store the value and schedule a rebind. The constructor only
 * stores the view references it is given.
 */
package com.cylavik.buy.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.torsavex.cylavik.bls.common.model.CarModel;
import com.torsavex.cylavik.bls.common.ui.BorderImageTextView;
import com.torsavex.cylavik.bls.common.ui.FlowLayoutWithFixdCellHeight;
import com.torsavex.cylavik.bls.common.ui.FunctionTagsLayout;
import com.facebook.drawee.view.SimpleDraweeView;

public abstract class ItemBuyCarListBinding extends ViewDataBinding {
  public final BorderImageTextView borderText;

  public final FrameLayout frameLayout;

  public final SimpleDraweeView carImage;

  public final SimpleDraweeView leftImage;

  public final SimpleDraweeView rightImage;

  public final SimpleDraweeView bottomImage;

  public final ImageView icon;

  public final LinearLayout tagsContainer;

  public final FunctionTagsLayout functionTags;

  public final FlowLayoutWithFixdCellHeight flowTags;

  public final LinearLayout bottomContainer;

  public final RelativeLayout contentLayout;

  public final TextView titleText;

  public final TextView priceText;

  public final TextView subtitleText;

  public final TextView detailText;

  public final TextView rankText;

  public final View divider;

  /**
   * Each bindable field is protected; subclasses read it when bindings run, and callers change it
   * through the matching abstract setter where one exists.
   */
  @Bindable
  protected int mPosition;

  /**
   * No abstract setter is declared here for this field or for mOtherCarModel.
   */
  @Bindable
  protected String mText;

  @Bindable
  protected CarModel mCarModel;

  @Bindable
  protected CarModel mOtherCarModel;

  @Bindable
  protected boolean mSelected;

  @Bindable
  protected CarModel.RankInfoTag mRankInfoTag;

  /**
   * The view arguments are assigned to fields one-to-one in parameter order, so a subclass must
   * pass them in exactly this sequence.
   */
  protected ItemBuyCarListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BorderImageTextView borderText, FrameLayout frameLayout, SimpleDraweeView carImage,
      SimpleDraweeView leftImage, SimpleDraweeView rightImage, SimpleDraweeView bottomImage,
      ImageView icon, LinearLayout tagsContainer, FunctionTagsLayout functionTags,
      FlowLayoutWithFixdCellHeight flowTags, LinearLayout bottomContainer,
      RelativeLayout contentLayout, TextView titleText, TextView priceText, TextView subtitleText,
      TextView detailText, TextView rankText, View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.borderText = borderText;
    this.frameLayout = frameLayout;
    this.carImage = carImage;
    this.leftImage = leftImage;
    this.rightImage = rightImage;
    this.bottomImage = bottomImage;
    this.icon = icon;
    this.tagsContainer = tagsContainer;
    this.functionTags = functionTags;
    this.flowTags = flowTags;
    this.bottomContainer = bottomContainer;
    this.contentLayout = contentLayout;
    this.titleText = titleText;
    this.priceText = priceText;
    this.subtitleText = subtitleText;
    this.detailText = detailText;
    this.rankText = rankText;
    this.divider = divider;
  }

  /**
   * Subclasses implement these setters to store the value in the matching protected field and
   * request a rebind.
   */
  public abstract void setPosition(int position);

  public abstract void setCarModel(CarModel carModel);

  public abstract void setSelected(boolean selected);

  public abstract void setRankInfoTag(CarModel.RankInfoTag rankInfoTag);
}
