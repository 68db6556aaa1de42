/*
 * Declares the views and bindable state for one favorites list item: images, price and detail
 * text, action icons and areas, and a nested list. Six bindable values describe the car and the
 * item's selection, edit, check, delete and sale state. Their setters are abstract, so an
 * implementation decides how each value reaches the views. The static inflate methods create the
 * item view from its layout and return the binding typed as this class.
 */
package com.cylavik.mine.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.oblalor.android.network.model.FavoritesModel;
import com.cylavik.mine.R;

public abstract class ItemFavoritesLayoutBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout containerLayout;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final SimpleDraweeView coverImage;

  @NonNull
  public final SimpleDraweeView logoImage;

  @NonNull
  public final ImageView deleteIcon;

  @NonNull
  public final ImageView checkIcon;

  @NonNull
  public final ImageView arrowIcon;

  @NonNull
  public final RelativeLayout actionLayout;

  @NonNull
  public final FrameLayout badgeLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout priceLayout;

  @NonNull
  public final TextView priceView;

  @NonNull
  public final TextView originalPriceView;

  @NonNull
  public final TextView mileageView;

  @NonNull
  public final TextView dateView;

  @NonNull
  public final TextView locationView;

  /**
   * State that an implementation reads when it applies bindings. The five booleans are false and
   * the car is null until they are set.
   */
  @Bindable
  protected FavoritesModel.DataBean.Car mCar;

  @Bindable
  protected boolean mSelected;

  @Bindable
  protected boolean mEditMode;

  @Bindable
  protected boolean mChecked;

  @Bindable
  protected boolean mShowDelete;

  @Bindable
  protected boolean mOnSale;

  /**
   * Takes each view already located by a subclass and keeps it as a field. No view is looked up
   * here.
   */
  protected ItemFavoritesLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout containerLayout, LinearLayout contentLayout,
      TextView titleView, SimpleDraweeView coverImage, SimpleDraweeView logoImage,
      ImageView deleteIcon, ImageView checkIcon, ImageView arrowIcon, RelativeLayout actionLayout,
      FrameLayout badgeLayout, RecyclerView recyclerView, RelativeLayout priceLayout,
      TextView priceView, TextView originalPriceView, TextView mileageView, TextView dateView,
      TextView locationView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.containerLayout = containerLayout;
    this.contentLayout = contentLayout;
    this.titleView = titleView;
    this.coverImage = coverImage;
    this.logoImage = logoImage;
    this.deleteIcon = deleteIcon;
    this.checkIcon = checkIcon;
    this.arrowIcon = arrowIcon;
    this.actionLayout = actionLayout;
    this.badgeLayout = badgeLayout;
    this.recyclerView = recyclerView;
    this.priceLayout = priceLayout;
    this.priceView = priceView;
    this.originalPriceView = originalPriceView;
    this.mileageView = mileageView;
    this.dateView = dateView;
    this.locationView = locationView;
  }

  /**
   * Implementations decide how a new car, including null, is stored and shown.
   */
  public abstract void setCar(@Nullable FavoritesModel.DataBean.Car car);

  public abstract void setSelected(boolean selected);

  public abstract void setEditMode(boolean editMode);

  public abstract void setChecked(boolean checked);

  public abstract void setShowDelete(boolean showDelete);

  public abstract void setOnSale(boolean onSale);

  /**
   * Uses the default binding component from DataBindingUtil. root may be null, and when
   * attachToRoot is true the new view is added to root.
   */
  @NonNull
  public static ItemFavoritesLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static ItemFavoritesLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast expects the binding created for item_favorites_layout to be of this type. If it is
    // not, a ClassCastException is thrown.
    return (ItemFavoritesLayoutBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_favorites_layout, root, attachToRoot, component);
  }
}
