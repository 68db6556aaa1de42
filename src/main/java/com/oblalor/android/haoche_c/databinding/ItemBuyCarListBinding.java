/*
 * Holds typed references to the eighteen views of the buy-list car item and to six variables. The
 * views include Fresco drawee image views, custom tag and flow layouts, and price and info
 * TextViews. The variables are a highlight flag, a rank tag, a title, two CarModel values and an
 * index. The concrete subclass receives the views through the protected constructor and implements
 * the six setters, and each getter here returns its matching protected field. Callers inflate a
 * row with inflate, or attach to an existing view with bind, and then set the variables through
 * the setters.
 */
package com.oblalor.android.haoche_c.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.oblalor.android.haoche_c.R;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.SparseIntArray;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import com.torsavex.awesome.utils.EmptyUtil;
import com.torsavex.awesome.utils.android.ScreenUtil;
import com.oblalor.android.component.imageloader.DraweeViewBindingAdapter;
import com.torsavex.cylavik.bls.common.model.CarModel;
import com.torsavex.cylavik.bls.common.model.FunctionTagModel;
import com.torsavex.cylavik.bls.common.model.HotParamsBean;
import com.torsavex.cylavik.bls.common.model.ImageTagItem;
import com.torsavex.cylavik.bls.common.mvvm.CommonBindingAdapter;
import com.oblalor.android.haoche_c.ui.buylist.list.CarModelUtil;
import com.oblalor.android.base.MarginBindingAdapter;
import com.cylavik.framework.core.views.TextViewBindingAdapter;
import java.util.List;

/**
 * Binding for R.layout.item_buy_car_list; ItemBuyCarListBindingImpl fills the views and variables.
 */
public abstract class ItemBuyCarListBinding extends ViewDataBinding {
  @NonNull
  public final com.torsavex.cylavik.bls.common.ui.BorderImageTextView borderImageTextView;

  @NonNull
  public final android.widget.FrameLayout carItem;

  /**
   * counselButton, priceExtraBgView, imageMidView and carImageView are SimpleDraweeViews, which
   * load images through Fresco from a URI set on them.
   */
  @NonNull
  public final com.facebook.drawee.view.SimpleDraweeView counselButton;

  @NonNull
  public final com.facebook.drawee.view.SimpleDraweeView priceExtraBgView;

  @NonNull
  public final com.facebook.drawee.view.SimpleDraweeView imageMidView;

  @NonNull
  public final com.facebook.drawee.view.SimpleDraweeView carImageView;

  @NonNull
  public final android.widget.ImageView collectImageView;

  @NonNull
  public final android.widget.LinearLayout layoutCarYearDistance;

  /**
   * Custom layout types from the shared common UI package; this class only holds the references
   * and does not fill them.
   */
  @NonNull
  public final com.torsavex.cylavik.bls.common.ui.FunctionTagsLayout imageLeftTagsLayout;

  @NonNull
  public final com.torsavex.cylavik.bls.common.ui.FlowLayoutWithFixdCellHeight hotParamsLayout;

  @NonNull
  public final android.widget.LinearLayout collectLayout;

  @NonNull
  public final android.widget.RelativeLayout picRl;

  @NonNull
  public final android.widget.TextView highlightTextView;

  @NonNull
  public final android.widget.TextView carInfoTextView;

  @NonNull
  public final android.widget.TextView priceTextView;

  @NonNull
  public final android.widget.TextView priceExtraDescTextView;

  @NonNull
  public final android.widget.TextView firstPayTextView;

  /**
   * A plain View, unlike the typed widgets around it.
   */
  @NonNull
  public final android.view.View noPriceExtraView;

  /**
   * Primitive, so it starts false and has no null state; mIndex likewise starts at 0.
   */
  @Bindable
  protected boolean mHighlight;

  /**
   * Uses the nested RankInfoTag type of the same CarModel class as mCarModel.
   */
  @Bindable
  protected com.torsavex.cylavik.bls.common.model.CarModel.RankInfoTag mRankInfoTag;

  @Bindable
  protected java.lang.String mTitle;

  /**
   * mCarModel and mCarModelExtra share one type but are separate variables, so setting one leaves
   * the other unchanged.
   */
  @Bindable
  protected com.torsavex.cylavik.bls.common.model.CarModel mCarModel;

  @Bindable
  protected int mIndex;

  @Bindable
  protected com.torsavex.cylavik.bls.common.model.CarModel mCarModelExtra;

  /**
   * The parameter order is not alphabetical, so the subclass must pass its slots in exactly this
   * sequence. Several neighbours share a type (four SimpleDraweeViews and five TextViews), so a
   * swap would compile and put the wrong view in a field.
   */
  protected ItemBuyCarListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.torsavex.cylavik.bls.common.ui.BorderImageTextView borderImageTextView,
      android.widget.FrameLayout carItem,
      com.facebook.drawee.view.SimpleDraweeView counselButton,
      com.facebook.drawee.view.SimpleDraweeView priceExtraBgView,
      com.facebook.drawee.view.SimpleDraweeView imageMidView,
      com.facebook.drawee.view.SimpleDraweeView carImageView,
      android.widget.ImageView collectImageView,
      android.widget.LinearLayout layoutCarYearDistance,
      com.torsavex.cylavik.bls.common.ui.FunctionTagsLayout imageLeftTagsLayout,
      com.torsavex.cylavik.bls.common.ui.FlowLayoutWithFixdCellHeight hotParamsLayout,
      android.widget.LinearLayout collectLayout,
      android.widget.RelativeLayout picRl,
      android.widget.TextView highlightTextView,
      android.widget.TextView carInfoTextView,
      android.widget.TextView priceTextView,
      android.widget.TextView priceExtraDescTextView,
      android.widget.TextView firstPayTextView,
      android.view.View noPriceExtraView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.borderImageTextView = borderImageTextView;
    this.carItem = carItem;
    this.counselButton = counselButton;
    this.priceExtraBgView = priceExtraBgView;
    this.imageMidView = imageMidView;
    this.carImageView = carImageView;
    this.collectImageView = collectImageView;
    this.layoutCarYearDistance = layoutCarYearDistance;
    this.imageLeftTagsLayout = imageLeftTagsLayout;
    this.hotParamsLayout = hotParamsLayout;
    this.collectLayout = collectLayout;
    this.picRl = picRl;
    this.highlightTextView = highlightTextView;
    this.carInfoTextView = carInfoTextView;
    this.priceTextView = priceTextView;
    this.priceExtraDescTextView = priceExtraDescTextView;
    this.firstPayTextView = firstPayTextView;
    this.noPriceExtraView = noPriceExtraView;
  }

  public abstract void setHighlight(boolean highlight);

  /**
   * Reads the protected field directly, so it returns whatever the subclass last stored there.
   */
  public boolean getHighlight() {
    return mHighlight;
  }

  public abstract void setRankInfoTag(@Nullable com.torsavex.cylavik.bls.common.model.CarModel.RankInfoTag rankInfoTag);

  @Nullable
  public com.torsavex.cylavik.bls.common.model.CarModel.RankInfoTag getRankInfoTag() {
    return mRankInfoTag;
  }

  public abstract void setTitle(@Nullable java.lang.String title);

  @Nullable
  public java.lang.String getTitle() {
    return mTitle;
  }

  public abstract void setCarModel(@Nullable com.torsavex.cylavik.bls.common.model.CarModel carModel);

  @Nullable
  public com.torsavex.cylavik.bls.common.model.CarModel getCarModel() {
    return mCarModel;
  }

  public abstract void setIndex(int index);

  public int getIndex() {
    // Returns 0 if no index was ever stored, since int fields default to 0.
    return mIndex;
  }

  public abstract void setCarModelExtra(@Nullable com.torsavex.cylavik.bls.common.model.CarModel carModelExtra);

  @Nullable
  public com.torsavex.cylavik.bls.common.model.CarModel getCarModelExtra() {
    return mCarModelExtra;
  }

  @NonNull
      public static ItemBuyCarListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
          boolean attachToRoot) {
        // Uses DataBindingUtil's default component, which is null unless the app has installed
        // one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
      }

      @NonNull
      public static ItemBuyCarListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
          boolean attachToRoot, @Nullable Object component) {
        // Resolves R.layout.item_buy_car_list. Passing a parent with attachToRoot false lets the
        // row's layout params resolve against that parent without adding the row to it.
        return ViewDataBinding.<ItemBuyCarListBinding>inflateInternal(inflater, R.layout.item_buy_car_list, root, attachToRoot,
            component);
      }

      @NonNull
      public static ItemBuyCarListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
      }

      @NonNull
      public static ItemBuyCarListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent, so the root's XML layout params are not applied until the view is added to a
        // container.
        return ViewDataBinding.<ItemBuyCarListBinding>inflateInternal(inflater, R.layout.item_buy_car_list, null, false,
            component);
      }

      public static ItemBuyCarListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
      }

      public static ItemBuyCarListBinding bind(@NonNull View view, @Nullable Object component) {
        // For a view already inflated from item_buy_car_list; the cast assumes the binding
        // registered for it is of this type.
        return (ItemBuyCarListBinding) bind(component, view, R.layout.item_buy_car_list);
      }
    }
