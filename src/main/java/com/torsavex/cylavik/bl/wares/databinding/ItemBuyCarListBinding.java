/*
 * Declares the views and seven bindable variables of the car list item layout
 * R.layout.item_buy_car_list. Twenty-one views and one nested binding, operationBinding, come in
 * through the protected constructor, and the nested binding is linked to this one as a contained
 * child. The variables are a car model and an origin car model, hot params, two strings, a
 * position and a showOperation flag. Their setters are abstract, and each getter returns its
 * protected field as the subclass last stored it. Callers create instances through the static
 * inflate overloads or attach to existing views with bind.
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
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import com.torsavex.awesome.utils.EmptyUtil;
import com.torsavex.cylavik.bls.common.base.imageloader.DraweeViewBindingAdapter;
import com.torsavex.cylavik.bls.common.model.CarModel;
import com.torsavex.cylavik.bls.common.model.FunctionTagModel;
import com.torsavex.cylavik.bls.common.model.HotParamsBean;
import com.torsavex.cylavik.bls.common.model.ImageTagItem;
import com.torsavex.cylavik.bls.common.ui.CommonBindingAdapter;
import com.torsavex.cylavik.bls.common.ui.MarginBindingAdapter;
import com.torsavex.cylavik.bls.common.utils.CarModelUtil;
import com.torsavex.cylavik.mp.base.view.TextViewBindingAdapter;
import java.util.List;

/**
 * Binding for R.layout.item_buy_car_list; ItemBuyCarListBindingImpl fills the views and variables.
 */
public abstract class ItemBuyCarListBinding extends ViewDataBinding {
  @NonNull
  public final com.torsavex.cylavik.bls.common.ui.BorderImageTextView subscriptionView;

  @NonNull
  public final android.widget.FrameLayout mBefore;

  @NonNull
  public final com.torsavex.cylavik.bl.wares.view.ListCarPriceDiscountView priceTagView;

  @NonNull
  public final com.torsavex.cylavik.bl.wares.view.ListCarSubscribeView carListPriceTag;

  @NonNull
  public final com.facebook.drawee.view.SimpleDraweeView mBottomBord;

  @NonNull
  public final com.facebook.drawee.view.SimpleDraweeView mCarIcon;

  @NonNull
  public final com.facebook.drawee.view.SimpleDraweeView mCarImage;

  @NonNull
  public final android.widget.ImageView mCarLogo;

  @NonNull
  public final android.widget.LinearLayout layoutHeader;

  @NonNull
  public final com.torsavex.cylavik.bls.common.ui.FunctionTagsLayout mCarTag;

  /**
   * A binding, not a view: the operation layout's own views are reached through it, and it is
   * rebound together with this binding.
   */
  @NonNull
  public final com.torsavex.cylavik.bl.wares.databinding.ItemBuyCarOperationLayoutBinding operationBinding;

  /**
   * Shares its type with mFlowlayoutBottom, so only the position in the constructor tells the two
   * apart.
   */
  @NonNull
  public final com.torsavex.cylavik.bls.common.ui.FlowLayoutWithFixdCellHeight mFlowlayout;

  @NonNull
  public final com.torsavex.cylavik.bls.common.ui.FlowLayoutWithFixdCellHeight mFlowlayoutBottom;

  @NonNull
  public final android.widget.LinearLayout mLabel;

  @NonNull
  public final android.widget.RelativeLayout operationLayout;

  @NonNull
  public final android.widget.TextView mCarName;

  @NonNull
  public final android.widget.TextView mCarParam;

  @NonNull
  public final android.widget.TextView mCarPrice;

  @NonNull
  public final android.widget.TextView mCarPriceAfterSale;

  @NonNull
  public final android.widget.TextView mCarPriceWan;

  /**
   * Typed as plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final android.view.View mCarTagImage;

  @NonNull
  public final com.facebook.drawee.view.SimpleDraweeView mCarTagText;

  /**
   * False until setShowOperation is called, as the default of a primitive boolean.
   */
  @Bindable
  protected boolean mShowOperation;

  @Bindable
  protected com.torsavex.cylavik.bls.common.model.HotParamsBean mHotParams;

  @Bindable
  protected java.lang.String mExtraText;

  /**
   * Null until setCarModel is called. It is separate from mOriginCarModel and each has its own
   * setter, so setting one leaves the other unchanged.
   */
  @Bindable
  protected com.torsavex.cylavik.bls.common.model.CarModel mCarModel;

  /**
   * Reads 0 until setPosition is called, so a 0 cannot be told apart from an unset value.
   */
  @Bindable
  protected int mPosition;

  @Bindable
  protected java.lang.String mIconText;

  /**
   * Null until setOriginCarModel is called; getOriginCarModel returns this field, never mCarModel.
   */
  @Bindable
  protected com.torsavex.cylavik.bls.common.model.CarModel mOriginCarModel;

  /**
   * The parameter list decides which view each field receives. The two
   * FlowLayoutWithFixdCellHeight views, the five TextViews, the two LinearLayouts and the four
   * SimpleDraweeViews share types, so a wrong order compiles but binds the wrong views.
   */
  protected ItemBuyCarListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.torsavex.cylavik.bls.common.ui.BorderImageTextView subscriptionView,
      android.widget.FrameLayout mBefore,
      com.torsavex.cylavik.bl.wares.view.ListCarPriceDiscountView priceTagView,
      com.torsavex.cylavik.bl.wares.view.ListCarSubscribeView carListPriceTag,
      com.facebook.drawee.view.SimpleDraweeView mBottomBord,
      com.facebook.drawee.view.SimpleDraweeView mCarIcon,
      com.facebook.drawee.view.SimpleDraweeView mCarImage,
      android.widget.ImageView mCarLogo,
      android.widget.LinearLayout layoutHeader,
      com.torsavex.cylavik.bls.common.ui.FunctionTagsLayout mCarTag,
      com.torsavex.cylavik.bl.wares.databinding.ItemBuyCarOperationLayoutBinding operationBinding,
      com.torsavex.cylavik.bls.common.ui.FlowLayoutWithFixdCellHeight mFlowlayout,
      com.torsavex.cylavik.bls.common.ui.FlowLayoutWithFixdCellHeight mFlowlayoutBottom,
      android.widget.LinearLayout mLabel,
      android.widget.RelativeLayout operationLayout,
      android.widget.TextView mCarName,
      android.widget.TextView mCarParam,
      android.widget.TextView mCarPrice,
      android.widget.TextView mCarPriceAfterSale,
      android.widget.TextView mCarPriceWan,
      android.view.View mCarTagImage,
      com.facebook.drawee.view.SimpleDraweeView mCarTagText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.subscriptionView = subscriptionView;
    this.mBefore = mBefore;
    this.priceTagView = priceTagView;
    this.carListPriceTag = carListPriceTag;
    this.mBottomBord = mBottomBord;
    this.mCarIcon = mCarIcon;
    this.mCarImage = mCarImage;
    this.mCarLogo = mCarLogo;
    this.layoutHeader = layoutHeader;
    this.mCarTag = mCarTag;
    // Must be assigned before the next call reads it; the compiler rejects reading a blank final
    // field through this before its assignment.
    this.operationBinding = operationBinding;
    // Records this binding as the container of operationBinding, so a rebind the nested binding
    // requests is forwarded to this parent and runs in its pass.
    setContainedBinding(this.operationBinding);
    this.mFlowlayout = mFlowlayout;
    this.mFlowlayoutBottom = mFlowlayoutBottom;
    this.mLabel = mLabel;
    this.operationLayout = operationLayout;
    this.mCarName = mCarName;
    this.mCarParam = mCarParam;
    this.mCarPrice = mCarPrice;
    this.mCarPriceAfterSale = mCarPriceAfterSale;
    this.mCarPriceWan = mCarPriceWan;
    this.mCarTagImage = mCarTagImage;
    this.mCarTagText = mCarTagText;
  }

  public abstract void setShowOperation(boolean showOperation);

  /**
   * Returns the stored flag, false before any setter call.
   */
  public boolean getShowOperation() {
    return mShowOperation;
  }

  public abstract void setHotParams(@Nullable com.torsavex.cylavik.bls.common.model.HotParamsBean hotParams);

  @Nullable
  public com.torsavex.cylavik.bls.common.model.HotParamsBean getHotParams() {
    return mHotParams;
  }

  public abstract void setExtraText(@Nullable java.lang.String extraText);

  @Nullable
  public java.lang.String getExtraText() {
    return mExtraText;
  }

  public abstract void setCarModel(@Nullable com.torsavex.cylavik.bls.common.model.CarModel carModel);

  @Nullable
  public com.torsavex.cylavik.bls.common.model.CarModel getCarModel() {
    return mCarModel;
  }

  public abstract void setPosition(int position);

  public int getPosition() {
    return mPosition;
  }

  public abstract void setIconText(@Nullable java.lang.String iconText);

  @Nullable
  public java.lang.String getIconText() {
    return mIconText;
  }

  public abstract void setOriginCarModel(@Nullable com.torsavex.cylavik.bls.common.model.CarModel originCarModel);

  /**
   * Returns the last value stored by setOriginCarModel, or null if none was stored.
   */
  @Nullable
  public com.torsavex.cylavik.bls.common.model.CarModel getOriginCarModel() {
    return mOriginCarModel;
  }

  @NonNull
      public static ItemBuyCarListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
          boolean attachToRoot) {
        // Default component; the parent and attachToRoot are passed on unchanged.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
      }

      @NonNull
      public static ItemBuyCarListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
          boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemBuyCarListBinding>inflateInternal(inflater, R.layout.item_buy_car_list, root, attachToRoot,
            component);
      }

      @NonNull
      public static ItemBuyCarListBinding inflate(@NonNull LayoutInflater inflater) {
        // Routes through the component overload, which uses a null parent and attachToRoot false.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
      }

      @NonNull
      public static ItemBuyCarListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflating without a parent drops the layout params a container would supply; the
        // three-argument overload keeps them by taking the parent.
        return ViewDataBinding.<ItemBuyCarListBinding>inflateInternal(inflater, R.layout.item_buy_car_list, null, false,
            component);
      }

      public static ItemBuyCarListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
      }

      public static ItemBuyCarListBinding bind(@NonNull View view, @Nullable Object component) {
        // Casts the binding made for item_buy_car_list; the nested operationBinding comes with it,
        // already linked by the constructor.
        return (ItemBuyCarListBinding) bind(component, view, R.layout.item_buy_car_list);
      }
    }
