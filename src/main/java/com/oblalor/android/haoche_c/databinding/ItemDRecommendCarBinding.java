/*
 * Typed handle for the item_d_recommend_car layout: eight view references for the card's frame,
 * cover image and text lines, plus five bindable values covering largeMargin, highlighted, the
 * recommended car and the trapezoidTag and recommendSimilarity switches. It is built on the
 * android.databinding and android.support packages, and its factories call DataBindingUtil.inflate
 * directly with a typed DataBindingComponent rather than going through
 * ViewDataBinding.inflateInternal. All setters are abstract, so the subclass decides how each
 * value reaches the views.
 */
package com.oblalor.android.haoche_c.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;

import android.databinding.DataBindingComponent;
import com.oblalor.android.haoche_c.R;
import android.content.res.Resources;
import android.databinding.adapters.TextViewBindingAdapter;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.widget.FrameLayout;
import android.widget.TextView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.oblalor.android.base.MarginBindingAdapter;
import com.oblalor.android.component.imageloader.DraweeViewBindingAdapter;
import com.oblalor.android.network.model.home.RecommendListModel;

/**
 * Binding for R.layout.item_d_recommend_car; ItemDRecommendCarBindingImpl fills the views and variables.
 */
public abstract class ItemDRecommendCarBinding extends ViewDataBinding {
  /**
   * View references are final and set once from the constructor arguments.
   */
  @NonNull
  public final android.widget.FrameLayout rootLayout;

  @NonNull
  public final com.facebook.drawee.view.SimpleDraweeView coverImage;

  @NonNull
  public final android.widget.TextView descView;

  @NonNull
  public final android.widget.TextView firstPayView;

  @NonNull
  public final android.widget.TextView priceView;

  @NonNull
  public final android.widget.TextView nameView;

  @NonNull
  public final android.widget.TextView tagView;

  @NonNull
  public final android.widget.TextView seriesView;

  /**
   * Boxed, so null is a third state distinct from true and false.
   */
  @Bindable
  protected Boolean largeMargin;

  @Bindable
  protected Boolean highlighted;

  /**
   * Car data for the card; null until setRecommendCar runs.
   */
  @Bindable
  protected RecommendListModel.RecommendCar recommendCar;

  /**
   * Primitive flags read false until set; with no getter, only this class and its subclasses can
   * read them.
   */
  @Bindable
  protected boolean trapezoidTag;

  @Bindable
  protected boolean recommendSimilarity;

  /**
   * Views are assigned by position, so the arguments the subclass passes must follow this
   * parameter order.
   */
  protected ItemDRecommendCarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.FrameLayout rootLayout,
      com.facebook.drawee.view.SimpleDraweeView coverImage,
      android.widget.TextView descView,
      android.widget.TextView firstPayView,
      android.widget.TextView priceView,
      android.widget.TextView nameView,
      android.widget.TextView tagView,
      android.widget.TextView seriesView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.coverImage = coverImage;
    this.descView = descView;
    this.firstPayView = firstPayView;
    this.priceView = priceView;
    this.nameView = nameView;
    this.tagView = tagView;
    this.seriesView = seriesView;
  }

  public abstract void setLargeMargin(@Nullable Boolean value);

  @Nullable
  public Boolean getLargeMargin() {
    return largeMargin;
  }

  public abstract void setHighlighted(@Nullable Boolean value);

  @Nullable
  public Boolean getHighlighted() {
    return highlighted;
  }

  public abstract void setRecommendCar(@Nullable RecommendListModel.RecommendCar value);

  @Nullable
  public RecommendListModel.RecommendCar getRecommendCar() {
    return recommendCar;
  }

  public abstract void setTrapezoidTag(boolean value);

  public abstract void setRecommendSimilarity(boolean value);

  @NonNull
  public static ItemDRecommendCarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component registered with DataBindingUtil, which is null if none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemDRecommendCarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable DataBindingComponent component) {
    // DataBindingUtil.inflate inflates the layout and returns its binding; with attachToRoot
    // false, root supplies layout params only.
    return DataBindingUtil.<ItemDRecommendCarBinding>inflate(inflater, R.layout.item_d_recommend_car, root, attachToRoot,
        component);
  }

  @NonNull
  public static ItemDRecommendCarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemDRecommendCarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // No parent container, so the root gets no layout params.
    return DataBindingUtil.<ItemDRecommendCarBinding>inflate(inflater, R.layout.item_d_recommend_car, null, false, component);
  }

  @NonNull
  public static ItemDRecommendCarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemDRecommendCarBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // Binds an existing view instead of inflating one; the cast assumes the view was inflated from
    // item_d_recommend_car.
    return (ItemDRecommendCarBinding) bind(component, view, R.layout.item_d_recommend_car);
  }
}
