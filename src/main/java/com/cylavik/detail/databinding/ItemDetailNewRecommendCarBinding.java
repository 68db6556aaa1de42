/*
 * Abstract binding for the recommended-car item: eight views (an image, a car layout and six text
 * views) and three bindable variables, which are the RecommendCarItem, a nullable Boolean selected
 * flag and a primitive trapezoid-tag flag. The concrete binding implements the three setters, and
 * only the item and the selected flag have getters. Every inflate and bind overload calls
 * DataBindingUtil with R.layout.item_detail_new_recommend_car, and the shorter ones pass the
 * default component.
 */
package com.cylavik.detail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;

import android.databinding.DataBindingComponent;
import com.cylavik.detail.R;
import android.databinding.adapters.TextViewBindingAdapter;
import android.text.TextUtils;
import android.util.SparseIntArray;
import com.oblalor.android.base.MarginBindingAdapter;
import com.oblalor.android.component.imageloader.DraweeViewBindingAdapter;
import com.oblalor.android.network.model.detail.DetailRecommendCarModel;

/**
 * Binding for R.layout.item_detail_new_recommend_car; ItemDetailNewRecommendCarBindingImpl fills the views and variables.
 */
public abstract class ItemDetailNewRecommendCarBinding extends ViewDataBinding {
  @NonNull
  public final com.facebook.drawee.view.SimpleDraweeView image;

  @NonNull
  public final android.widget.LinearLayout carLayout;

  @NonNull
  public final android.widget.TextView followDesc;

  @NonNull
  public final android.widget.TextView titleBrand;

  @NonNull
  public final android.widget.TextView price;

  @NonNull
  public final android.widget.TextView firstPay;

  @NonNull
  public final android.widget.TextView titleDesc;

  @NonNull
  public final android.widget.TextView tagView;

  @Bindable
  protected DetailRecommendCarModel.RecommendCarItem mItem;

  /**
   * A boxed Boolean, so it can be null as well as true or false; getSelected returns it as stored.
   */
  @Bindable
  protected Boolean mSelected;

  /**
   * A primitive, so it starts false rather than null, and this class gives it no getter.
   */
  @Bindable
  protected boolean mTrapezoidTag;

  /**
   * Views must be passed in this declared order, and each is kept in the final field of the same
   * name.
   */
  protected ItemDetailNewRecommendCarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.facebook.drawee.view.SimpleDraweeView image,
      android.widget.LinearLayout carLayout,
      android.widget.TextView followDesc,
      android.widget.TextView titleBrand,
      android.widget.TextView price,
      android.widget.TextView firstPay,
      android.widget.TextView titleDesc,
      android.widget.TextView tagView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.carLayout = carLayout;
    this.followDesc = followDesc;
    this.titleBrand = titleBrand;
    this.price = price;
    this.firstPay = firstPay;
    this.titleDesc = titleDesc;
    this.tagView = tagView;
  }

  public abstract void setItem(@Nullable DetailRecommendCarModel.RecommendCarItem item);

  @Nullable
  public DetailRecommendCarModel.RecommendCarItem getItem() {
    return mItem;
  }

  public abstract void setSelected(@Nullable Boolean selected);

  /**
   * Takes a primitive, so callers cannot reset it to null as they can the selected flag.
   */
  public abstract void setTrapezoidTag(boolean trapezoidTag);

  @Nullable
  public Boolean getSelected() {
    return mSelected;
  }

  @NonNull
  public static ItemDetailNewRecommendCarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemDetailNewRecommendCarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable DataBindingComponent component) {
    // With attachToRoot false the view stays detached and root only supplies layout parameters.
    return DataBindingUtil.<ItemDetailNewRecommendCarBinding>inflate(inflater, R.layout.item_detail_new_recommend_car, root, attachToRoot,
        component);
  }

  @NonNull
  public static ItemDetailNewRecommendCarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemDetailNewRecommendCarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // No parent and no attach, so the root view gets no parent layout parameters.
    return DataBindingUtil.<ItemDetailNewRecommendCarBinding>inflate(inflater, R.layout.item_detail_new_recommend_car, null, false, component);
  }

  @NonNull
  public static ItemDetailNewRecommendCarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemDetailNewRecommendCarBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // The cast assumes the view came from item_detail_new_recommend_car, since bind chooses the
    // binding class by that layout id.
    return (ItemDetailNewRecommendCarBinding) bind(component, view, R.layout.item_detail_new_recommend_car);
  }
}
