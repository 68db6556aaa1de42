/*
 * Gives typed access to thirteen views of the layout_home_owner_order layout: three
 * SimpleDraweeView images, four layout containers and six text views. It also holds a
 * HomeOwnerOrderItemModel and a click listener as bindable inputs. Every static inflate overload
 * resolves to ViewDataBinding.inflateInternal for this one layout id, and bind wraps a view that
 * already exists. Both routes yield the same abstract type, whose setters a subclass implements.
 */
package com.cylavik.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cylavik.home.R;
import android.util.SparseIntArray;
import com.oblalor.android.network.model.home.HomeOwnerOrderItemModel;

/**
 * Binding for R.layout.layout_home_owner_order; LayoutHomeOwnerOrderBindingImpl fills the views and variables.
 */
public abstract class LayoutHomeOwnerOrderBinding extends ViewDataBinding {
  @NonNull
  public final com.facebook.drawee.view.SimpleDraweeView carImage;

  @NonNull
  public final com.facebook.drawee.view.SimpleDraweeView bannerIcon;

  @NonNull
  public final com.facebook.drawee.view.SimpleDraweeView arrowImage;

  @NonNull
  public final android.widget.LinearLayout bannerLayout;

  @NonNull
  public final android.widget.LinearLayout llCard;

  @NonNull
  public final android.widget.LinearLayout llTitle;

  @NonNull
  public final android.widget.RelativeLayout rlOrder;

  @NonNull
  public final android.widget.TextView carDescText;

  @NonNull
  public final android.widget.TextView carTitleText;

  @NonNull
  public final android.widget.TextView carPriceText;

  @NonNull
  public final android.widget.TextView moreDescText;

  @NonNull
  public final android.widget.TextView subTitleText;

  @NonNull
  public final android.widget.TextView titleText;

  /**
   * Nullable; getOrderItem returns it as stored, without copying it.
   */
  @Bindable
  protected com.oblalor.android.network.model.home.HomeOwnerOrderItemModel orderItem;

  /**
   * Nullable; a subclass's setClickListener is the only place shown that can write it.
   */
  @Bindable
  protected android.view.View.OnClickListener clickListener;

  protected LayoutHomeOwnerOrderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.facebook.drawee.view.SimpleDraweeView carImage,
      com.facebook.drawee.view.SimpleDraweeView bannerIcon,
      com.facebook.drawee.view.SimpleDraweeView arrowImage,
      android.widget.LinearLayout bannerLayout,
      android.widget.LinearLayout llCard,
      android.widget.LinearLayout llTitle,
      android.widget.RelativeLayout rlOrder,
      android.widget.TextView carDescText,
      android.widget.TextView carTitleText,
      android.widget.TextView carPriceText,
      android.widget.TextView moreDescText,
      android.widget.TextView subTitleText,
      android.widget.TextView titleText) {
    // The subclass must pass the views in exactly this parameter order. Three share
    // SimpleDraweeView, three share LinearLayout and six share TextView, so a swap compiles but
    // wires the wrong view to a field.
    super(_bindingComponent, _root, _localFieldCount);
    this.carImage = carImage;
    this.bannerIcon = bannerIcon;
    this.arrowImage = arrowImage;
    this.bannerLayout = bannerLayout;
    this.llCard = llCard;
    this.llTitle = llTitle;
    this.rlOrder = rlOrder;
    this.carDescText = carDescText;
    this.carTitleText = carTitleText;
    this.carPriceText = carPriceText;
    this.moreDescText = moreDescText;
    this.subTitleText = subTitleText;
    this.titleText = titleText;
  }

  public abstract void setOrderItem(@Nullable com.oblalor.android.network.model.home.HomeOwnerOrderItemModel orderItem);

  @Nullable
  public com.oblalor.android.network.model.home.HomeOwnerOrderItemModel getOrderItem() {
    return orderItem;
  }

  public abstract void setClickListener(@Nullable android.view.View.OnClickListener clickListener);

  @Nullable
  public android.view.View.OnClickListener getClickListener() {
    return clickListener;
  }

  @NonNull
      public static LayoutHomeOwnerOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
          boolean attachToRoot) {
        // Supplies the default component held by DataBindingUtil, which is null when none has been
        // set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
      }

      @NonNull
      public static LayoutHomeOwnerOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
          boolean attachToRoot, @Nullable Object component) {
        // All parented inflation ends here, with the layout id fixed.
        return ViewDataBinding.<LayoutHomeOwnerOrderBinding>inflateInternal(inflater, R.layout.layout_home_owner_order, root, attachToRoot,
            component);
      }

      @NonNull
      public static LayoutHomeOwnerOrderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
      }

      @NonNull
      public static LayoutHomeOwnerOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent with attachToRoot false: the caller must add getRoot() to a container
        // itself.
        return ViewDataBinding.<LayoutHomeOwnerOrderBinding>inflateInternal(inflater, R.layout.layout_home_owner_order, null, false,
            component);
      }

      public static LayoutHomeOwnerOrderBinding bind(@NonNull View view) {
        // Delegates with the default component, like the inflate overloads.
        return bind(view, DataBindingUtil.getDefaultComponent());
      }

      public static LayoutHomeOwnerOrderBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes view is the root of a layout_home_owner_order layout.
        return (LayoutHomeOwnerOrderBinding) bind(component, view, R.layout.layout_home_owner_order);
      }
    }
