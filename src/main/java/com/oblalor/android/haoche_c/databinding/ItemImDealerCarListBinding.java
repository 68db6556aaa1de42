/*
 * Typed handle for the item_im_dealer_car_list layout: seven view references for the dealer car
 * row and two bindable values, an on-sale flag and the car info model. The abstract setters are
 * named setIsOnSale and setModel, while the fields and getters are mFlag/getFlag and
 * mCarInfo/getCarInfo, so a value set through one name is read back through the other. The inflate
 * and bind overloads route to ViewDataBinding with this layout id.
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
import android.util.SparseIntArray;

/**
 * Binding for R.layout.item_im_dealer_car_list; ItemImDealerCarListBindingImpl fills the views and variables.
 */
public abstract class ItemImDealerCarListBinding extends ViewDataBinding {
  /**
   * Views come from the constructor and stay fixed for the life of the binding.
   */
  @NonNull
  public final com.facebook.drawee.view.SimpleDraweeView carImage;

  @NonNull
  public final android.widget.LinearLayout mRootLayout;

  @NonNull
  public final android.widget.TextView tvFirstDownPayment;

  @NonNull
  public final android.widget.TextView tvCarInfo;

  @NonNull
  public final android.widget.TextView tvCarTitle;

  @NonNull
  public final android.widget.TextView tvPrice;

  /**
   * Typed as TextView, so only TextView methods apply to it.
   */
  @NonNull
  public final android.widget.TextView ivVideo;

  /**
   * Primitive, so it reads false until setIsOnSale runs.
   */
  @Bindable
  protected boolean mFlag;

  /**
   * Null until setModel runs; getCarInfo returns it unchanged.
   */
  @Bindable
  protected com.oblalor.android.network.model.owner.ImDealerCarModel mCarInfo;

  protected ItemImDealerCarListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.facebook.drawee.view.SimpleDraweeView carImage,
      android.widget.LinearLayout mRootLayout,
      android.widget.TextView tvFirstDownPayment,
      android.widget.TextView tvCarInfo,
      android.widget.TextView tvCarTitle,
      android.widget.TextView tvPrice,
      android.widget.TextView ivVideo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.carImage = carImage;
    this.mRootLayout = mRootLayout;
    this.tvFirstDownPayment = tvFirstDownPayment;
    this.tvCarInfo = tvCarInfo;
    this.tvCarTitle = tvCarTitle;
    this.tvPrice = tvPrice;
    this.ivVideo = ivVideo;
  }

  /**
   * Setter for mFlag; the subclass decides how the value reaches the views.
   */
  public abstract void setIsOnSale(boolean flag);

  public boolean getFlag() {
    return mFlag;
  }

  public abstract void setModel(@Nullable com.oblalor.android.network.model.owner.ImDealerCarModel carInfo);

  @Nullable
  public com.oblalor.android.network.model.owner.ImDealerCarModel getCarInfo() {
    return mCarInfo;
  }

  @NonNull
      public static ItemImDealerCarListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
          boolean attachToRoot) {
        // Uses the default component, which is null unless one is registered.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
      }

      @NonNull
      public static ItemImDealerCarListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
          boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, root only lends layout params.
        return ViewDataBinding.<ItemImDealerCarListBinding>inflateInternal(inflater, R.layout.item_im_dealer_car_list, root, attachToRoot,
            component);
      }

      @NonNull
      public static ItemImDealerCarListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
      }

      @NonNull
      public static ItemImDealerCarListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent, so the root gets no layout params.
        return ViewDataBinding.<ItemImDealerCarListBinding>inflateInternal(inflater, R.layout.item_im_dealer_car_list, null, false,
            component);
      }

      public static ItemImDealerCarListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
      }

      public static ItemImDealerCarListBinding bind(@NonNull View view, @Nullable Object component) {
        // Looks up the binding for a view already inflated from this layout.
        return (ItemImDealerCarListBinding) bind(component, view, R.layout.item_im_dealer_car_list);
      }
    }
