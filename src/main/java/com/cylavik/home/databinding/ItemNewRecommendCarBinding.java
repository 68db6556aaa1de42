/*
 * Exposes the nine id-bearing views of the item_new_recommend_car layout as typed fields and holds
 * three bindable inputs: a compact flag, a similar-enabled flag and a RecommendCar record. Unlike
 * the other bindings alongside it, this class uses the android.databinding and
 * android.support.annotation packages, so its inflate overloads take a DataBindingComponent and go
 * through DataBindingUtil.inflate rather than inflateInternal. A subclass implements the three
 * setters; the getters only read back the protected fields.
 */
package com.cylavik.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;

import android.databinding.DataBindingComponent;
import com.cylavik.home.R;
import android.databinding.adapters.TextViewBindingAdapter;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.oblalor.android.base.MarginBindingAdapter;
import com.oblalor.android.component.imageloader.DraweeViewBindingAdapter;
import com.oblalor.android.network.model.home.RecommendListModel;

/**
 * Binding for R.layout.item_new_recommend_car; ItemNewRecommendCarBindingImpl fills the views and variables.
 */
public abstract class ItemNewRecommendCarBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView tvSimilar;

  @NonNull
  public final android.widget.TextView tvSimilarNew;

  @NonNull
  public final android.widget.LinearLayout llRoot;

  @NonNull
  public final com.facebook.drawee.view.SimpleDraweeView sdvImage;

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
   * A boxed Boolean rather than a boolean, so null is a third state apart from false; any code
   * that unboxes it must check for null first.
   */
  @Bindable
  protected Boolean compact;

  /**
   * Also a nullable Boolean; getSimilarEnabled returns null until a value is assigned.
   */
  @Bindable
  protected Boolean similarEnabled;

  /**
   * Nullable car record read back by getCar; it stays null until a subclass assigns it.
   */
  @Bindable
  protected RecommendListModel.RecommendCar car;

  protected ItemNewRecommendCarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView tvSimilar,
      android.widget.TextView tvSimilarNew,
      android.widget.LinearLayout llRoot,
      com.facebook.drawee.view.SimpleDraweeView sdvImage,
      android.widget.TextView tvDesc,
      android.widget.TextView tvPrice,
      android.widget.TextView tvName,
      android.widget.TextView tvTag,
      android.widget.TextView tvTitle) {
    // Each view reference is fixed once from the constructor arguments, so the final fields stay
    // tied to this one inflation of the layout. Several arguments share the TextView type, so a
    // caller that swaps two of them still compiles but wires the wrong view.
    super(_bindingComponent, _root, _localFieldCount);
    this.tvSimilar = tvSimilar;
    this.tvSimilarNew = tvSimilarNew;
    this.llRoot = llRoot;
    this.sdvImage = sdvImage;
    this.tvDesc = tvDesc;
    this.tvPrice = tvPrice;
    this.tvName = tvName;
    this.tvTag = tvTag;
    this.tvTitle = tvTitle;
  }

  public abstract void setCompact(@Nullable Boolean compact);

  @Nullable
  public Boolean getCompact() {
    return compact;
  }

  public abstract void setSimilarEnabled(@Nullable Boolean similarEnabled);

  @Nullable
  public Boolean getSimilarEnabled() {
    return similarEnabled;
  }

  public abstract void setCar(@Nullable RecommendListModel.RecommendCar car);

  @Nullable
  public RecommendListModel.RecommendCar getCar() {
    return car;
  }

  @NonNull
  public static ItemNewRecommendCarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component held by DataBindingUtil, which is null when none has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemNewRecommendCarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable DataBindingComponent component) {
    // DataBindingUtil.inflate inflates the layout and returns its binding; the type argument makes
    // the result this class, which holds only for this layout id.
    return DataBindingUtil.<ItemNewRecommendCarBinding>inflate(inflater, R.layout.item_new_recommend_car, root, attachToRoot,
        component);
  }

  @NonNull
  public static ItemNewRecommendCarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemNewRecommendCarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // A null parent with attachToRoot false leaves the root detached and drops any layout params a
    // parent would have supplied.
    return DataBindingUtil.<ItemNewRecommendCarBinding>inflate(inflater, R.layout.item_new_recommend_car, null, false, component);
  }

  @NonNull
  public static ItemNewRecommendCarBinding bind(@NonNull View view) {
    // Delegates with the default component, just as the inflate overloads do.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemNewRecommendCarBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // Narrows the untyped binding that the base class returns for this layout id.
    return (ItemNewRecommendCarBinding) bind(component, view, R.layout.item_new_recommend_car);
  }
}
