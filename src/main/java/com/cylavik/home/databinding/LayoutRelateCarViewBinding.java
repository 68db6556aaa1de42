/*
 * Declares the binding type for layout_relate_car_view as a set of final, non-null handles to its
 * views, plus the static factories that create or look up the binding. No view here is an include,
 * so none is registered as a child binding, and the binding holds no variables. The inflate
 * overloads create the view tree through inflateInternal, and the bind overloads wrap a view
 * already inflated from this layout. The shorter forms fill in the default DataBindingComponent.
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

/**
 * Binding for R.layout.layout_relate_car_view; LayoutRelateCarViewBindingImpl fills the views and variables.
 */
public abstract class LayoutRelateCarViewBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.RelativeLayout dayListLl;

  /**
   * Held as a plain View despite its name, so only View methods are available without a cast.
   */
  @NonNull
  public final android.view.View dayTv;

  @NonNull
  public final com.torsavex.awesome.socialize.view.CircleImageView icon;

  /**
   * Held as a TextView, so image methods are not available on it.
   */
  @NonNull
  public final android.widget.TextView iconIv;

  @NonNull
  public final com.facebook.drawee.view.SimpleDraweeView imIcon;

  @NonNull
  public final com.cylavik.im.dealersdk.widget.card.CardImageView ivAfterSaleItemIcon;

  @NonNull
  public final android.widget.ImageView ivBankJump;

  @NonNull
  public final android.widget.ImageView ivChannel;

  @NonNull
  public final android.widget.ImageView ivChannelSelect;

  @NonNull
  public final android.widget.ImageView ivNotice;

  @NonNull
  public final android.widget.ImageView ivRecommend;

  /**
   * A plain View, so clicks can be set on it but nothing image-specific.
   */
  @NonNull
  public final android.view.View ivRelateClose;

  @NonNull
  public final android.widget.LinearLayout layoutMain;

  @NonNull
  public final android.widget.LinearLayout llAction;

  /**
   * This binding sets no adapter or layout manager on the list.
   */
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView relateCarList;

  @NonNull
  public final android.widget.LinearLayout selectTimeLl;

  @NonNull
  public final android.widget.TextView timeDesTv;

  @NonNull
  public final android.widget.TextView timeTv;

  @NonNull
  public final android.widget.TextView tv;

  @NonNull
  public final com.cylavik.im.dealersdk.widget.card.CardTextView tvAfterSaleItemTxt;

  @NonNull
  public final android.widget.TextView tvAuthor;

  @NonNull
  public final android.widget.TextView tvChanel;

  /**
   * tvChanelSlogan and tvChannelSlogan are two distinct TextViews with separate fields; writing to
   * one leaves the other unchanged.
   */
  @NonNull
  public final android.widget.TextView tvChanelSlogan;

  @NonNull
  public final android.widget.TextView tvChannelSlogan;

  @NonNull
  public final android.widget.TextView tvDeviceBond;

  @NonNull
  public final android.widget.TextView tvDeviceMac;

  @NonNull
  public final android.widget.TextView tvDeviceName;

  @NonNull
  public final android.widget.TextView tvDeviceRssi;

  /**
   * A plain View, although its prefix matches the TextViews around it.
   */
  @NonNull
  public final android.view.View tvDivider;

  @NonNull
  public final android.widget.TextView tvEachAmount;

  @NonNull
  public final android.widget.TextView tvInterestFree;

  @NonNull
  public final android.widget.TextView tvItem;

  @NonNull
  public final android.widget.TextView tvMessage;

  @NonNull
  public final android.widget.TextView tvTime;

  @NonNull
  public final android.widget.TextView tvTitle;

  /**
   * Each argument fills the field of the same name. A subclass must pass the views mapped from the
   * inflated layout in exactly this parameter order, or handles end up on the wrong views.
   */
  protected LayoutRelateCarViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.RelativeLayout dayListLl,
      android.view.View dayTv,
      com.torsavex.awesome.socialize.view.CircleImageView icon,
      android.widget.TextView iconIv,
      com.facebook.drawee.view.SimpleDraweeView imIcon,
      com.cylavik.im.dealersdk.widget.card.CardImageView ivAfterSaleItemIcon,
      android.widget.ImageView ivBankJump,
      android.widget.ImageView ivChannel,
      android.widget.ImageView ivChannelSelect,
      android.widget.ImageView ivNotice,
      android.widget.ImageView ivRecommend,
      android.view.View ivRelateClose,
      android.widget.LinearLayout layoutMain,
      android.widget.LinearLayout llAction,
      androidx.recyclerview.widget.RecyclerView relateCarList,
      android.widget.LinearLayout selectTimeLl,
      android.widget.TextView timeDesTv,
      android.widget.TextView timeTv,
      android.widget.TextView tv,
      com.cylavik.im.dealersdk.widget.card.CardTextView tvAfterSaleItemTxt,
      android.widget.TextView tvAuthor,
      android.widget.TextView tvChanel,
      android.widget.TextView tvChanelSlogan,
      android.widget.TextView tvChannelSlogan,
      android.widget.TextView tvDeviceBond,
      android.widget.TextView tvDeviceMac,
      android.widget.TextView tvDeviceName,
      android.widget.TextView tvDeviceRssi,
      android.view.View tvDivider,
      android.widget.TextView tvEachAmount,
      android.widget.TextView tvInterestFree,
      android.widget.TextView tvItem,
      android.widget.TextView tvMessage,
      android.widget.TextView tvTime,
      android.widget.TextView tvTitle) {
    // No setContainedBinding calls follow, since none of these fields is a binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.dayListLl = dayListLl;
    this.dayTv = dayTv;
    this.icon = icon;
    this.iconIv = iconIv;
    this.imIcon = imIcon;
    this.ivAfterSaleItemIcon = ivAfterSaleItemIcon;
    this.ivBankJump = ivBankJump;
    this.ivChannel = ivChannel;
    this.ivChannelSelect = ivChannelSelect;
    this.ivNotice = ivNotice;
    this.ivRecommend = ivRecommend;
    this.ivRelateClose = ivRelateClose;
    this.layoutMain = layoutMain;
    this.llAction = llAction;
    this.relateCarList = relateCarList;
    this.selectTimeLl = selectTimeLl;
    this.timeDesTv = timeDesTv;
    this.timeTv = timeTv;
    this.tv = tv;
    this.tvAfterSaleItemTxt = tvAfterSaleItemTxt;
    this.tvAuthor = tvAuthor;
    this.tvChanel = tvChanel;
    this.tvChanelSlogan = tvChanelSlogan;
    this.tvChannelSlogan = tvChannelSlogan;
    this.tvDeviceBond = tvDeviceBond;
    this.tvDeviceMac = tvDeviceMac;
    this.tvDeviceName = tvDeviceName;
    this.tvDeviceRssi = tvDeviceRssi;
    this.tvDivider = tvDivider;
    this.tvEachAmount = tvEachAmount;
    this.tvInterestFree = tvInterestFree;
    this.tvItem = tvItem;
    this.tvMessage = tvMessage;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static LayoutRelateCarViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutRelateCarViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root; with a null root its own layout
    // parameters are not applied.
    return ViewDataBinding.<LayoutRelateCarViewBinding>inflateInternal(inflater, R.layout.layout_relate_car_view, root, attachToRoot,
        component);
  }

  @NonNull
  public static LayoutRelateCarViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutRelateCarViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates detached with no parent, so the caller places the returned root view.
    return ViewDataBinding.<LayoutRelateCarViewBinding>inflateInternal(inflater, R.layout.layout_relate_car_view, null, false,
        component);
  }

  public static LayoutRelateCarViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static LayoutRelateCarViewBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects a view inflated from layout_relate_car_view; the result is cast to this type.
    return (LayoutRelateCarViewBinding) bind(component, view, R.layout.layout_relate_car_view);
  }
}
