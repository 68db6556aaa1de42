/*
 * Binds the detail page's bottom bar: icon image views, the collect, call and price layouts, and
 * several text views. Six bindable values feed them: three icon URL strings, a DetailBottomModel,
 * an appoint flag string and a View.OnClickListener. The constructor stores all fourteen views
 * once. Each setter is abstract, so storing the value is left to the subclass, and each getter
 * returns its field directly. Unlike most bindings here, the component is typed
 * DataBindingComponent and inflation goes through DataBindingUtil.inflate.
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
import com.oblalor.android.base.MarginBindingAdapter;
import com.oblalor.android.component.imageloader.DraweeViewBindingAdapter;
import com.oblalor.android.network.model.detail.DetailBottomModel;

/**
 * Binding for R.layout.layout_module_car_detail_bottom; LayoutModuleCarDetailBottomBindingImpl fills the views and variables.
 */
public abstract class LayoutModuleCarDetailBottomBinding extends ViewDataBinding {
  /**
   * First of four image views. The three URL strings below are the only image sources this binding
   * holds, and one icon has no URL field of its own.
   */
  @NonNull
  public final com.facebook.drawee.view.SimpleDraweeView reducePriceIcon;

  @NonNull
  public final com.facebook.drawee.view.SimpleDraweeView collectIcon;

  @NonNull
  public final com.facebook.drawee.view.SimpleDraweeView customServiceIcon;

  @NonNull
  public final com.facebook.drawee.view.SimpleDraweeView appointCustomServiceIcon;

  /**
   * Layouts exposed so callers can reach the containers as well as the text views inside them.
   */
  @NonNull
  public final android.widget.LinearLayout layoutBottomSeeCar;

  @NonNull
  public final android.widget.LinearLayout collectLayout;

  @NonNull
  public final android.widget.LinearLayout llCarDetailBottom;

  @NonNull
  public final android.widget.LinearLayout callLayout;

  @NonNull
  public final android.widget.LinearLayout priceText;

  @NonNull
  public final android.widget.TextView tvAskPrice;

  @NonNull
  public final android.widget.TextView tvCollect;

  @NonNull
  public final android.widget.TextView customServiceLayout;

  @NonNull
  public final android.widget.TextView askPriceText;

  @NonNull
  public final android.widget.TextView itemName;

  /**
   * String-typed, unlike the Object-typed variables in other bindings of this module.
   */
  @Bindable
  protected String mCustomServiceUrl;

  @Bindable
  protected String mReducePriceUrl;

  @Bindable
  protected String mCollectIconUrl;

  /**
   * Named without the m prefix used by the other fields, and getBottomModel reads it under that
   * name.
   */
  @Bindable
  protected com.oblalor.android.network.model.detail.DetailBottomModel bottomModel;

  /**
   * Held as a String rather than a boolean. How it is compared is decided by the subclass.
   */
  @Bindable
  protected String mAppointFlag;

  /**
   * A real View.OnClickListener, so callers get type checking, unlike the Object listeners
   * elsewhere.
   */
  @Bindable
  protected android.view.View.OnClickListener clickListener;

  /**
   * _localFieldCount sizes the observed-field table in ViewDataBinding. The fourteen views must be
   * passed in declaration order, since each goes to the same-named final field.
   */
  protected LayoutModuleCarDetailBottomBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.facebook.drawee.view.SimpleDraweeView reducePriceIcon,
      com.facebook.drawee.view.SimpleDraweeView collectIcon,
      com.facebook.drawee.view.SimpleDraweeView customServiceIcon,
      com.facebook.drawee.view.SimpleDraweeView appointCustomServiceIcon,
      android.widget.LinearLayout layoutBottomSeeCar,
      android.widget.LinearLayout collectLayout,
      android.widget.LinearLayout llCarDetailBottom,
      android.widget.LinearLayout callLayout,
      android.widget.LinearLayout priceText,
      android.widget.TextView tvAskPrice,
      android.widget.TextView tvCollect,
      android.widget.TextView customServiceLayout,
      android.widget.TextView askPriceText,
      android.widget.TextView itemName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.reducePriceIcon = reducePriceIcon;
    this.collectIcon = collectIcon;
    this.customServiceIcon = customServiceIcon;
    this.appointCustomServiceIcon = appointCustomServiceIcon;
    this.layoutBottomSeeCar = layoutBottomSeeCar;
    this.collectLayout = collectLayout;
    this.llCarDetailBottom = llCarDetailBottom;
    this.callLayout = callLayout;
    this.priceText = priceText;
    this.tvAskPrice = tvAskPrice;
    this.tvCollect = tvCollect;
    this.customServiceLayout = customServiceLayout;
    this.askPriceText = askPriceText;
    this.itemName = itemName;
  }

  public abstract void setCustomServiceUrl(@Nullable String customServiceUrl);

  @Nullable
  public String getCustomServiceUrl() {
    return mCustomServiceUrl;
  }

  public abstract void setReducePriceUrl(@Nullable String reducePriceUrl);

  @Nullable
  public String getReducePriceUrl() {
    return mReducePriceUrl;
  }

  public abstract void setCollectIconUrl(@Nullable String collectIconUrl);

  @Nullable
  public String getCollectIconUrl() {
    return mCollectIconUrl;
  }

  /**
   * Abstract: the value only reaches bottomModel if the subclass assigns it.
   */
  public abstract void setBottomModel(@Nullable com.oblalor.android.network.model.detail.DetailBottomModel bottomModel);

  @Nullable
  public com.oblalor.android.network.model.detail.DetailBottomModel getBottomModel() {
    return bottomModel;
  }

  /**
   * Abstract, like the other five setters.
   */
  public abstract void setAppointFlag(@Nullable String appointFlag);

  @Nullable
  public String getAppointFlag() {
    return mAppointFlag;
  }

  /**
   * Stores nothing itself. getClickListener returns whatever the subclass wrote to clickListener.
   */
  public abstract void setClickListener(@Nullable android.view.View.OnClickListener clickListener);

  @Nullable
  public android.view.View.OnClickListener getClickListener() {
    return clickListener;
  }

  @NonNull
  public static LayoutModuleCarDetailBottomBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes a typed DataBindingComponent. The three-argument overload passes the default one, which
   * is null unless it was set with DataBindingUtil.setDefaultComponent.
   */
  @NonNull
  public static LayoutModuleCarDetailBottomBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable DataBindingComponent component) {
    // DataBindingUtil.inflate inflates and binds in one step. attachToRoot decides whether root
    // becomes the parent or only supplies layout params.
    return DataBindingUtil.<LayoutModuleCarDetailBottomBinding>inflate(inflater, R.layout.layout_module_car_detail_bottom, root, attachToRoot,
        component);
  }

  @NonNull
  public static LayoutModuleCarDetailBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutModuleCarDetailBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // A null root with false creates the bar detached, so its root layout_* attributes stay
    // unapplied until a parent adds it.
    return DataBindingUtil.<LayoutModuleCarDetailBottomBinding>inflate(inflater, R.layout.layout_module_car_detail_bottom, null, false, component);
  }

  @NonNull
  public static LayoutModuleCarDetailBottomBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutModuleCarDetailBottomBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // The cast relies on view having been inflated from layout_module_car_detail_bottom.
    return (LayoutModuleCarDetailBottomBinding) bind(component, view, R.layout.layout_module_car_detail_bottom);
  }
}
