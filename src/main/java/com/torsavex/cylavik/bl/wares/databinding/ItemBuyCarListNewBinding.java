/*
 * Declares the typed view handles and bindable variables for the item_buy_car_list_new list item.
 * The static inflate and bind methods resolve the layout through ViewDataBinding. The constructor
 * receives every view already located by the concrete subclass and stores each one in a final
 * field. The seven variables (seeCar, carItemAction, recommendTitle, carModel, position, tipGif,
 * priceTag) are protected fields written by abstract setters, and their getters return whatever
 * was last stored. The nested layoutOperation binding is registered as contained, so its rebind
 * requests go through this binding.
 */
package com.torsavex.cylavik.bl.wares.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torsavex.cylavik.bl.wares.R;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.widget.TextView;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import com.torsavex.awesome.utils.EmptyUtil;
import com.torsavex.cylavik.bls.common.base.imageloader.DraweeViewBindingAdapter;
import com.torsavex.cylavik.bls.common.model.CarModel;
import com.torsavex.cylavik.bls.common.model.CarPrice;
import com.torsavex.cylavik.bls.common.model.FunctionTagModel;
import com.torsavex.cylavik.bls.common.model.HotParamsBean;
import com.torsavex.cylavik.bls.common.model.ImageTagItem;
import com.torsavex.cylavik.bls.common.ui.CommonBindingAdapter;
import com.torsavex.cylavik.bls.common.ui.MarginBindingAdapter;
import com.torsavex.cylavik.bls.common.utils.CarModelUtil;
import java.util.List;

/**
 * Binding for R.layout.item_buy_car_list_new; ItemBuyCarListNewBindingImpl fills the views and variables.
 */
public abstract class ItemBuyCarListNewBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.FrameLayout carItem;

  @NonNull
  public final com.torsavex.cylavik.bl.wares.view.ListCarPriceCountDownView carPriceCountDownView;

  @NonNull
  public final com.torsavex.cylavik.bl.wares.view.ListCarPriceDiscountView carPriceDiscountView;

  @NonNull
  public final com.torsavex.cylavik.bl.wares.view.ListCarSubscribeView carSubscribeView;

  @NonNull
  public final android.widget.LinearLayout countdownLl;

  @NonNull
  public final android.widget.LinearLayout discountLl;

  /**
   * SimpleDraweeView is a Fresco view, so its image is loaded through Fresco's pipeline rather
   * than set as a drawable.
   */
  @NonNull
  public final com.facebook.drawee.view.SimpleDraweeView ivCarMidStatus;

  @NonNull
  public final com.facebook.drawee.view.SimpleDraweeView ivCarPic;

  @NonNull
  public final android.widget.ImageView ivCollect;

  @NonNull
  public final android.widget.LinearLayout layoutCarYearDistance;

  @NonNull
  public final com.torsavex.cylavik.bls.common.ui.FunctionTagsLayout layoutFunctionTag;

  /**
   * A binding for an included layout rather than a plain view; the constructor registers it as
   * contained right after assigning it.
   */
  @NonNull
  public final com.torsavex.cylavik.bl.wares.databinding.ItemBuyCarOperationLayoutBinding layoutOperation;

  @NonNull
  public final com.torsavex.cylavik.bls.common.ui.FlowLayoutWithFixdCellHeight layoutTag;

  @NonNull
  public final com.torsavex.cylavik.bls.common.ui.FlowLayoutWithFixdCellHeight layoutTitlebottomTag;

  @NonNull
  public final com.facebook.drawee.view.SimpleDraweeView leftIcon;

  @NonNull
  public final android.widget.LinearLayout ll;

  @NonNull
  public final android.widget.LinearLayout llCollect;

  @NonNull
  public final android.widget.RelativeLayout picRl;

  @NonNull
  public final android.widget.LinearLayout priceLl;

  @NonNull
  public final android.widget.LinearLayout rankLl;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvPriceBehind;

  @NonNull
  public final android.widget.LinearLayout tagLl;

  @NonNull
  public final android.widget.TextView tvCarBrand;

  @NonNull
  public final android.widget.TextView tvCarMsg;

  @NonNull
  public final android.widget.TextView tvCarPrice;

  @NonNull
  public final android.widget.TextView tvCarPriceSub;

  @NonNull
  public final android.widget.TextView tvCarPriceUnit;

  @NonNull
  public final com.facebook.drawee.view.SimpleDraweeView viewLongTip;

  /**
   * Primitive, so it reads false until setSeeCar is called and can never be null.
   */
  @Bindable
  protected boolean seeCar;

  @Bindable
  protected com.torsavex.cylavik.bls.common.model.HotParamsBean carItemAction;

  @Bindable
  protected java.lang.String recommendTitle;

  @Bindable
  protected com.torsavex.cylavik.bls.common.model.CarModel carModel;

  /**
   * Primitive int, so it reads 0 until setPosition is called.
   */
  @Bindable
  protected int position;

  @Bindable
  protected java.lang.String tipGif;

  /**
   * Same CarModel type as carModel, but a separate variable: setting one leaves the other as it
   * was.
   */
  @Bindable
  protected com.torsavex.cylavik.bls.common.model.CarModel priceTag;

  /**
   * The subclass must pass the views in exactly this parameter order, because adjacent parameters
   * share a type (for example, five TextViews in a row) and a swap would still compile.
   */
  protected ItemBuyCarListNewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.FrameLayout carItem,
      com.torsavex.cylavik.bl.wares.view.ListCarPriceCountDownView carPriceCountDownView,
      com.torsavex.cylavik.bl.wares.view.ListCarPriceDiscountView carPriceDiscountView,
      com.torsavex.cylavik.bl.wares.view.ListCarSubscribeView carSubscribeView,
      android.widget.LinearLayout countdownLl,
      android.widget.LinearLayout discountLl,
      com.facebook.drawee.view.SimpleDraweeView ivCarMidStatus,
      com.facebook.drawee.view.SimpleDraweeView ivCarPic,
      android.widget.ImageView ivCollect,
      android.widget.LinearLayout layoutCarYearDistance,
      com.torsavex.cylavik.bls.common.ui.FunctionTagsLayout layoutFunctionTag,
      com.torsavex.cylavik.bl.wares.databinding.ItemBuyCarOperationLayoutBinding layoutOperation,
      com.torsavex.cylavik.bls.common.ui.FlowLayoutWithFixdCellHeight layoutTag,
      com.torsavex.cylavik.bls.common.ui.FlowLayoutWithFixdCellHeight layoutTitlebottomTag,
      com.facebook.drawee.view.SimpleDraweeView leftIcon,
      android.widget.LinearLayout ll,
      android.widget.LinearLayout llCollect,
      android.widget.RelativeLayout picRl,
      android.widget.LinearLayout priceLl,
      android.widget.LinearLayout rankLl,
      androidx.recyclerview.widget.RecyclerView rvPriceBehind,
      android.widget.LinearLayout tagLl,
      android.widget.TextView tvCarBrand,
      android.widget.TextView tvCarMsg,
      android.widget.TextView tvCarPrice,
      android.widget.TextView tvCarPriceSub,
      android.widget.TextView tvCarPriceUnit,
      com.facebook.drawee.view.SimpleDraweeView viewLongTip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.carItem = carItem;
    this.carPriceCountDownView = carPriceCountDownView;
    this.carPriceDiscountView = carPriceDiscountView;
    this.carSubscribeView = carSubscribeView;
    this.countdownLl = countdownLl;
    this.discountLl = discountLl;
    this.ivCarMidStatus = ivCarMidStatus;
    this.ivCarPic = ivCarPic;
    this.ivCollect = ivCollect;
    this.layoutCarYearDistance = layoutCarYearDistance;
    this.layoutFunctionTag = layoutFunctionTag;
    this.layoutOperation = layoutOperation;
    // Makes this binding the container of layoutOperation, so the nested binding's rebind requests
    // are forwarded here and run with this binding's pass instead of on their own.
    setContainedBinding(this.layoutOperation);
    this.layoutTag = layoutTag;
    this.layoutTitlebottomTag = layoutTitlebottomTag;
    this.leftIcon = leftIcon;
    this.ll = ll;
    this.llCollect = llCollect;
    this.picRl = picRl;
    this.priceLl = priceLl;
    this.rankLl = rankLl;
    this.rvPriceBehind = rvPriceBehind;
    this.tagLl = tagLl;
    this.tvCarBrand = tvCarBrand;
    this.tvCarMsg = tvCarMsg;
    this.tvCarPrice = tvCarPrice;
    this.tvCarPriceSub = tvCarPriceSub;
    this.tvCarPriceUnit = tvCarPriceUnit;
    this.viewLongTip = viewLongTip;
  }

  /**
   * The setters are abstract and carry the update logic; the getters beside them only read back
   * the stored field.
   */
  public abstract void setSeeCar(boolean seeCar);

  public boolean getSeeCar() {
    return seeCar;
  }

  public abstract void setCarItemAction(@Nullable com.torsavex.cylavik.bls.common.model.HotParamsBean carItemAction);

  @Nullable
  public com.torsavex.cylavik.bls.common.model.HotParamsBean getCarItemAction() {
    return carItemAction;
  }

  public abstract void setRecommendTitle(@Nullable java.lang.String recommendTitle);

  @Nullable
  public java.lang.String getRecommendTitle() {
    return recommendTitle;
  }

  public abstract void setCarModel(@Nullable com.torsavex.cylavik.bls.common.model.CarModel carModel);

  @Nullable
  public com.torsavex.cylavik.bls.common.model.CarModel getCarModel() {
    return carModel;
  }

  public abstract void setPosition(int position);

  /**
   * Returns the last value passed to setPosition, or 0 if it was never called.
   */
  public int getPosition() {
    return position;
  }

  public abstract void setTipGif(@Nullable java.lang.String tipGif);

  @Nullable
  public java.lang.String getTipGif() {
    return tipGif;
  }

  public abstract void setPriceTag(@Nullable com.torsavex.cylavik.bls.common.model.CarModel priceTag);

  @Nullable
  public com.torsavex.cylavik.bls.common.model.CarModel getPriceTag() {
    return priceTag;
  }

  @NonNull
      public static ItemBuyCarListNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
          boolean attachToRoot) {
        // Fills in the default component from DataBindingUtil and keeps the caller's root and
        // attach choice.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
      }

      @NonNull
      public static ItemBuyCarListNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
          boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, root only supplies layout params and the caller adds the view
        // to a parent later.
        return ViewDataBinding.<ItemBuyCarListNewBinding>inflateInternal(inflater, R.layout.item_buy_car_list_new, root, attachToRoot,
            component);
      }

      @NonNull
      public static ItemBuyCarListNewBinding inflate(@NonNull LayoutInflater inflater) {
        // Two-step path: this adds the default component, and the component overload then inflates
        // with no parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
      }

      @NonNull
      public static ItemBuyCarListNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null root means the root element's layout params are not resolved; use the overload
        // that takes a root when they must match a parent.
        return ViewDataBinding.<ItemBuyCarListNewBinding>inflateInternal(inflater, R.layout.item_buy_car_list_new, null, false,
            component);
      }

      public static ItemBuyCarListNewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
      }

      public static ItemBuyCarListNewBinding bind(@NonNull View view, @Nullable Object component) {
        // Wraps an already inflated view of this layout instead of inflating a new one.
        return (ItemBuyCarListNewBinding) bind(component, view, R.layout.item_buy_car_list_new);
      }
    }
