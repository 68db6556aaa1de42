/*
 * Gives typed access to the views of the item_im_dealer_car_list row: a LinearLayout, a
 * SimpleDraweeView for the car image and five TextViews. The subclass finds the views once and
 * passes them to the constructor in a fixed order, which stores each in a final field. Callers
 * then write to these views directly. The static inflate and bind overloads all pass this layout's
 * id to ViewDataBinding and fall back to DataBindingUtil's default component.
 */
package com.torsavex.cylavik.bl.customer.communicate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.torsavex.cylavik.bl.customer.communicate.R;

/**
 * Binding for R.layout.item_im_dealer_car_list; ItemImDealerCarListBindingImpl maps the views with ids and keeps the variables.
 */
public abstract class ItemImDealerCarListBinding extends ViewDataBinding {
  /**
   * The LinearLayout with id m_root_layout.
   */
  @NonNull
  public final android.widget.LinearLayout mRootLayout;

  /**
   * The SimpleDraweeView with id car_image, the Fresco image view.
   */
  @NonNull
  public final com.facebook.drawee.view.SimpleDraweeView carImage;

  @NonNull
  public final android.widget.TextView tvName;

  @NonNull
  public final android.widget.TextView tvPrice;

  @NonNull
  public final android.widget.TextView tvFirstDownPayment;

  @NonNull
  public final android.widget.TextView tvInfo;

  @NonNull
  public final android.widget.TextView tvVideo;

  /**
   * The parameter order must match the cast order in the subclass's private constructor, since
   * both are positional; swapping two TextViews on one side alone would swap which view each field
   * holds.
   */
  protected ItemImDealerCarListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.LinearLayout mRootLayout,
      com.facebook.drawee.view.SimpleDraweeView carImage,
      android.widget.TextView tvName,
      android.widget.TextView tvPrice,
      android.widget.TextView tvFirstDownPayment,
      android.widget.TextView tvInfo,
      android.widget.TextView tvVideo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mRootLayout = mRootLayout;
    this.carImage = carImage;
    this.tvName = tvName;
    this.tvPrice = tvPrice;
    this.tvFirstDownPayment = tvFirstDownPayment;
    this.tvInfo = tvInfo;
    this.tvVideo = tvVideo;
  }

  @NonNull
  public static ItemImDealerCarListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * All inflate overloads end here, the only place the layout id is named for inflation.
   */
  @NonNull
  public static ItemImDealerCarListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemImDealerCarListBinding>inflateInternal(inflater, R.layout.item_im_dealer_car_list, root, attachToRoot,
        component);
  }

  /**
   * No parent and attachToRoot false, so add getRoot() to a parent before it is shown.
   */
  @NonNull
  public static ItemImDealerCarListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static ItemImDealerCarListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast assumes the view was inflated from item_im_dealer_car_list.
   */
  public static ItemImDealerCarListBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemImDealerCarListBinding) bind(component, view, R.layout.item_im_dealer_car_list);
  }
}
