/*
 * Declares the view references and bindable variables for an item layout. The sixteen final view
 * fields are each assigned once in the constructor. Three protected @Bindable variables hold an
 * item model, a selection ObservableBoolean and a click listener. Subclasses must implement
 * setItem and setSelectedState. No setter for mClickListener is declared in this class.
 */
package com.cylavik.collect.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.Bindable;

public abstract class ItemCollectCarLayoutBinding extends androidx.databinding.ViewDataBinding {
  public final com.facebook.drawee.view.SimpleDraweeView photoOne;
  public final com.facebook.drawee.view.SimpleDraweeView photoTwo;
  public final com.facebook.drawee.view.SimpleDraweeView photoThree;
  public final com.facebook.drawee.view.SimpleDraweeView photoFour;
  public final ImageView badgeImage;
  public final com.torsavex.cylavik.bls.common.ui.FlowLayoutWithFixdCellHeight tagsTopLayout;
  public final com.torsavex.cylavik.bls.common.ui.FlowLayoutWithFixdCellHeight tagsBottomLayout;
  public final com.torsavex.cylavik.bls.common.ui.FunctionTagsLayout functionTags;
  public final LinearLayout bottomBar;
  public final androidx.recyclerview.widget.RecyclerView carList;
  public final RelativeLayout contentLayout;
  public final RelativeLayout actionLayout;
  public final TextView titleText;
  public final TextView priceText;
  public final TextView detailText;
  public final View divider;
  /**
   * These three variables are only assigned by subclass code, and they stay null until the
   * matching setter runs.
   */
  @Bindable
  protected com.cylavik.collect.model.CollectCarItemModel mItem;
  @Bindable
  protected androidx.databinding.ObservableBoolean mSelectedState;
  @Bindable
  protected android.view.View.OnClickListener mClickListener;

  /**
   * _localFieldCount goes straight to ViewDataBinding and sizes the observable slots a subclass
   * can register. Each view argument is stored unchanged in the field of the same name, in
   * parameter order.
   */
  protected ItemCollectCarLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.facebook.drawee.view.SimpleDraweeView photoOne,
      com.facebook.drawee.view.SimpleDraweeView photoTwo,
      com.facebook.drawee.view.SimpleDraweeView photoThree,
      com.facebook.drawee.view.SimpleDraweeView photoFour, ImageView badgeImage,
      com.torsavex.cylavik.bls.common.ui.FlowLayoutWithFixdCellHeight tagsTopLayout,
      com.torsavex.cylavik.bls.common.ui.FlowLayoutWithFixdCellHeight tagsBottomLayout,
      com.torsavex.cylavik.bls.common.ui.FunctionTagsLayout functionTags, LinearLayout bottomBar,
      androidx.recyclerview.widget.RecyclerView carList, RelativeLayout contentLayout,
      RelativeLayout actionLayout, TextView titleText, TextView priceText, TextView detailText,
      View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.photoOne = photoOne;
    this.photoTwo = photoTwo;
    this.photoThree = photoThree;
    this.photoFour = photoFour;
    this.badgeImage = badgeImage;
    this.tagsTopLayout = tagsTopLayout;
    this.tagsBottomLayout = tagsBottomLayout;
    this.functionTags = functionTags;
    this.bottomBar = bottomBar;
    this.carList = carList;
    this.contentLayout = contentLayout;
    this.actionLayout = actionLayout;
    this.titleText = titleText;
    this.priceText = priceText;
    this.detailText = detailText;
    this.divider = divider;
  }

  public abstract void setItem(
      com.cylavik.collect.model.CollectCarItemModel Item);

  public abstract void setSelectedState(
      androidx.databinding.ObservableBoolean SelectedState);
}
