/*
 * Declares the views and bindable inputs of a favorites row that is built from either of two view
 * sets. One constructor fills twelve view fields and sets the other sixteen to null, while the
 * second does the reverse, so code has to null-check whichever set its layout lacks. The inputs
 * are an ObservableBoolean selected state, a Boolean favorite flag, a NewFavoritesModel.DataBean
 * and a click listener, each set through an abstract setter. setChecked and setFavoritesItem are
 * aliases that forward to setFavoriteFlag and setFavoritesData.
 */
package com.cylavik.mine.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.oblalor.android.network.model.NewFavoritesModel;
import com.oblalor.android.view.FlowLayoutWithFixdCellHeight;

/**
 * Every view field is final and is assigned once by whichever constructor runs; which set is
 * non-null shows which layout is in use.
 */
public abstract class ItemCFavoritesLayoutBinding extends ViewDataBinding {
  public final LinearLayout rootLayout;

  public final LinearLayout contentLayout;

  public final SimpleDraweeView picture;

  public final ImageView icon;

  public final TextView titleText;

  public final LinearLayout tagLayout;

  public final RelativeLayout topLayout;

  public final FlowLayoutWithFixdCellHeight tagFlowLayout;

  public final View divider;

  public final RelativeLayout bottomLayout;

  public final SimpleDraweeView bottomPicture;

  public final TextView bottomText;

  public final LinearLayout contentLl;

  public final LinearLayout checkboxView;

  public final SimpleDraweeView picView;

  public final ImageView ivCheckbox;

  public final ImageView ivFolder;

  public final ImageView folderIcon;

  public final TextView topTagText;

  public final RelativeLayout detailView;

  public final FlowLayoutWithFixdCellHeight layoutTag;

  public final LinearLayout selectedIcon;

  public final View unselectedIcon;

  public final RelativeLayout picRl;

  public final RecyclerView rlFavoritesButtons;

  public final SimpleDraweeView showPriceBrandImg;

  public final TextView tvCarBrand;

  public final TextView tvShowPrice;

  /**
   * An ObservableBoolean can notify on its own, unlike the plain inputs below, which change only
   * through their setters.
   */
  @Bindable
  protected ObservableBoolean mSelectedState;

  /**
   * Boxed, so it may be null as well as true or false.
   */
  @Bindable
  protected Boolean mFavoriteFlag;

  @Bindable
  protected NewFavoritesModel.DataBean mFavoritesData;

  @Bindable
  protected View.OnClickListener mClickListener;

  /**
   * Takes the twelve views of the first set in their declared order.
   */
  protected ItemCFavoritesLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout rootLayout, LinearLayout contentLayout, SimpleDraweeView picture, ImageView icon,
      TextView titleText, LinearLayout tagLayout, RelativeLayout topLayout,
      FlowLayoutWithFixdCellHeight tagFlowLayout, View divider, RelativeLayout bottomLayout,
      SimpleDraweeView bottomPicture, TextView bottomText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.contentLayout = contentLayout;
    this.picture = picture;
    this.icon = icon;
    this.titleText = titleText;
    this.tagLayout = tagLayout;
    this.topLayout = topLayout;
    this.tagFlowLayout = tagFlowLayout;
    this.divider = divider;
    this.bottomLayout = bottomLayout;
    this.bottomPicture = bottomPicture;
    this.bottomText = bottomText;
    // The other set is assigned null explicitly because Java requires every final field to be
    // assigned in each constructor.
    this.contentLl = null;
    this.checkboxView = null;
    this.picView = null;
    this.ivCheckbox = null;
    this.ivFolder = null;
    this.folderIcon = null;
    this.topTagText = null;
    this.detailView = null;
    this.layoutTag = null;
    this.selectedIcon = null;
    this.unselectedIcon = null;
    this.picRl = null;
    this.rlFavoritesButtons = null;
    this.showPriceBrandImg = null;
    this.tvCarBrand = null;
    this.tvShowPrice = null;
  }

  /**
   * The views of the layout version ItemCFavoritesLayoutBindingImpl binds, in its slot order; the
   * views of the constructor above are not in that version and stay null.
   */
  protected ItemCFavoritesLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout contentLl, LinearLayout checkboxView, SimpleDraweeView picView,
      ImageView ivCheckbox, ImageView ivFolder, ImageView folderIcon, TextView topTagText,
      RelativeLayout detailView, FlowLayoutWithFixdCellHeight layoutTag, LinearLayout selectedIcon,
      View unselectedIcon, RelativeLayout picRl, RecyclerView rlFavoritesButtons,
      SimpleDraweeView showPriceBrandImg, TextView tvCarBrand, TextView tvShowPrice) {
    super(_bindingComponent, _root, _localFieldCount);
    // Mirror of the first constructor: here the twelve first-set fields become null.
    this.rootLayout = null;
    this.contentLayout = null;
    this.picture = null;
    this.icon = null;
    this.titleText = null;
    this.tagLayout = null;
    this.topLayout = null;
    this.tagFlowLayout = null;
    this.divider = null;
    this.bottomLayout = null;
    this.bottomPicture = null;
    this.bottomText = null;
    this.contentLl = contentLl;
    this.checkboxView = checkboxView;
    this.picView = picView;
    this.ivCheckbox = ivCheckbox;
    this.ivFolder = ivFolder;
    this.folderIcon = folderIcon;
    this.topTagText = topTagText;
    this.detailView = detailView;
    this.layoutTag = layoutTag;
    this.selectedIcon = selectedIcon;
    this.unselectedIcon = unselectedIcon;
    this.picRl = picRl;
    this.rlFavoritesButtons = rlFavoritesButtons;
    this.showPriceBrandImg = showPriceBrandImg;
    this.tvCarBrand = tvCarBrand;
    this.tvShowPrice = tvShowPrice;
  }

  public abstract void setSelectedState(ObservableBoolean selectedState);

  /**
   * Alias that passes checked to setFavoriteFlag, so both names update the same input.
   */
  public void setChecked(Boolean checked) {
    setFavoriteFlag(checked);
  }

  /**
   * Alias for setFavoritesData, so both names set the same single DataBean.
   */
  public void setFavoritesItem(NewFavoritesModel.DataBean favoritesItem) {
    setFavoritesData(favoritesItem);
  }

  public abstract void setFavoriteFlag(Boolean favoriteFlag);

  public abstract void setFavoritesData(NewFavoritesModel.DataBean favoritesData);

  public abstract void setClickListener(View.OnClickListener clickListener);
}
