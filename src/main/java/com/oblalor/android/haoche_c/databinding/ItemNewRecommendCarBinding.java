/*
 * Holds the nine views of R.layout.item_new_recommend_car and three bindable values: a recommended
 * car, a compact flag and a favorite flag. setData and setShowFlag are aliases that forward to
 * setRecommendCar and setFavorite, so callers using either naming reach the same abstract setters.
 * mIsTrapezoid sits outside the bindable set, and setIsTrapezoid is the only method that writes
 * it. Instances come from inflate, which builds the layout, or from bind, which wraps a view
 * already inflated from it.
 */
package com.oblalor.android.haoche_c.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.oblalor.android.haoche_c.R;
import com.oblalor.android.network.model.home.RecommendListModel;

/**
 * Binding for R.layout.item_new_recommend_car; ItemNewRecommendCarBindingImpl fills the views from
 * recommendCar, compact and favorite.
 */
public abstract class ItemNewRecommendCarBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView tvFavorite;

  @NonNull
  public final android.widget.TextView tvFavorited;

  @NonNull
  public final android.widget.LinearLayout llRoot;

  @NonNull
  public final com.facebook.drawee.view.SimpleDraweeView ivThumb;

  @NonNull
  public final android.widget.TextView tvDesc;

  @NonNull
  public final android.widget.TextView tvPrice;

  @NonNull
  public final android.widget.TextView tvName;

  @NonNull
  public final android.widget.TextView tvTag;

  @NonNull
  public final android.widget.TextView tvTitle;

  /**
   * Returned by getRecommendCar; it is null until a car is stored.
   */
  @Bindable
  protected RecommendListModel.RecommendCar mRecommendCar;

  /**
   * Boxed Boolean with three states: true, false, and null before any value is stored. Unboxing it
   * while it is null would throw.
   */
  @Bindable
  protected Boolean mCompact;

  /**
   * Also boxed, so the same three states apply. setShowFlag passes its value here through
   * setFavorite.
   */
  @Bindable
  protected Boolean mFavorite;

  protected ItemNewRecommendCarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView tvFavorite,
      android.widget.TextView tvFavorited,
      android.widget.LinearLayout llRoot,
      com.facebook.drawee.view.SimpleDraweeView ivThumb,
      android.widget.TextView tvDesc,
      android.widget.TextView tvPrice,
      android.widget.TextView tvName,
      android.widget.TextView tvTag,
      android.widget.TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvFavorite = tvFavorite;
    this.tvFavorited = tvFavorited;
    this.llRoot = llRoot;
    this.ivThumb = ivThumb;
    this.tvDesc = tvDesc;
    this.tvPrice = tvPrice;
    this.tvName = tvName;
    this.tvTag = tvTag;
    this.tvTitle = tvTitle;
  }

  public abstract void setRecommendCar(@Nullable RecommendListModel.RecommendCar recommendCar);

  @Nullable
  public RecommendListModel.RecommendCar getRecommendCar() {
    return mRecommendCar;
  }

  public abstract void setCompact(@Nullable Boolean compact);

  @Nullable
  public Boolean getCompact() {
    return mCompact;
  }

  public abstract void setFavorite(@Nullable Boolean favorite);

  @Nullable
  public Boolean getFavorite() {
    return mFavorite;
  }

  /**
   * Whether the tag uses the trapezoid background; kept for the item type, no view reads it.
   */
  protected boolean mIsTrapezoid;

  /**
   * Only writes the field. No property-change notification or rebind request is made, so this call
   * by itself schedules no view update.
   */
  public void setIsTrapezoid(boolean isTrapezoid) {
    this.mIsTrapezoid = isTrapezoid;
  }

  /**
   * The car of one row of the two-car home item; same as setRecommendCar.
   */
  public void setData(@Nullable RecommendListModel.RecommendCar data) {
    // Null is passed on unchanged, so clearing a row takes the same path as setRecommendCar(null).
    setRecommendCar(data);
  }

  /**
   * The home item's show flag, given to both of its rows: whether the favorite action shows.
   */
  public void setShowFlag(@Nullable Boolean showFlag) {
    // Forwards the boxed value as is, null included.
    setFavorite(showFlag);
  }

  @NonNull
  public static ItemNewRecommendCarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemNewRecommendCarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only lends layout parameters to the inflated row.
    return ViewDataBinding.<ItemNewRecommendCarBinding>inflateInternal(inflater, R.layout.item_new_recommend_car, root, attachToRoot, component);
  }

  @NonNull
  public static ItemNewRecommendCarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemNewRecommendCarBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the row is inflated detached and without parent layout parameters.
    return ViewDataBinding.<ItemNewRecommendCarBinding>inflateInternal(inflater, R.layout.item_new_recommend_car, null, false, component);
  }

  public static ItemNewRecommendCarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ItemNewRecommendCarBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view having been inflated from item_new_recommend_car.
    return (ItemNewRecommendCarBinding)bind(component, view, R.layout.item_new_recommend_car);
  }
}
