/*
 * Exposes seven views of the layout_home_float_bottom_b layout: a countdown view, an ad image, a
 * close icon, title and description text and their two containers. It also holds two bindable
 * inputs, an AdModel from BannerService and an OnClickListener. Callers create the binding with an
 * inflate overload, or wrap an existing view with bind, and then pass in the model and listener
 * through the abstract setters; the getters only read back the stored fields.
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
 * Binding for R.layout.layout_home_float_bottom_b; LayoutHomeFloatBottomBBindingImpl fills the views and variables.
 */
public abstract class LayoutHomeFloatBottomBBinding extends ViewDataBinding {
  /**
   * Held by its concrete CountdownView type, so that class's own methods are callable without a
   * cast.
   */
  @NonNull
  public final com.oblalor.android.view.countdown.CountdownView countdownView;

  @NonNull
  public final android.widget.FrameLayout bottomLayout;

  @NonNull
  public final com.facebook.drawee.view.SimpleDraweeView floatAdView;

  @NonNull
  public final android.widget.ImageView ivFloatBottomClose;

  @NonNull
  public final android.widget.LinearLayout llHomeFloatBottomB;

  @NonNull
  public final android.widget.TextView titleText;

  @NonNull
  public final android.widget.TextView descText;

  /**
   * Nullable; getAdModel returns null until a subclass assigns a model.
   */
  @Bindable
  protected com.cylavik.framework.core.service.BannerService.AdModel adModel;

  /**
   * Held as a bindable variable, so one listener is passed in as data instead of being set on each
   * view by hand.
   */
  @Bindable
  protected android.view.View.OnClickListener clickListener;

  protected LayoutHomeFloatBottomBBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.oblalor.android.view.countdown.CountdownView countdownView,
      android.widget.FrameLayout bottomLayout,
      com.facebook.drawee.view.SimpleDraweeView floatAdView,
      android.widget.ImageView ivFloatBottomClose,
      android.widget.LinearLayout llHomeFloatBottomB,
      android.widget.TextView titleText,
      android.widget.TextView descText) {
    // The order of the arguments matters: a subclass must pass the views in exactly this order,
    // because the three TextView-free slots and the two TextViews are told apart only by position.
    super(_bindingComponent, _root, _localFieldCount);
    this.countdownView = countdownView;
    this.bottomLayout = bottomLayout;
    this.floatAdView = floatAdView;
    this.ivFloatBottomClose = ivFloatBottomClose;
    this.llHomeFloatBottomB = llHomeFloatBottomB;
    this.titleText = titleText;
    this.descText = descText;
  }

  public abstract void setAdModel(@Nullable com.cylavik.framework.core.service.BannerService.AdModel adModel);

  @Nullable
  public com.cylavik.framework.core.service.BannerService.AdModel getAdModel() {
    return adModel;
  }

  public abstract void setClickListener(@Nullable android.view.View.OnClickListener clickListener);

  @Nullable
  public android.view.View.OnClickListener getClickListener() {
    return clickListener;
  }

  @NonNull
  public static LayoutHomeFloatBottomBBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Passes on the default component held by DataBindingUtil, which is null when none has been
    // set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutHomeFloatBottomBBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Every overload with a parent ends here, with this layout id fixed.
    return ViewDataBinding.<LayoutHomeFloatBottomBBinding>inflateInternal(inflater, R.layout.layout_home_float_bottom_b, root, attachToRoot,
        component);
  }

  @NonNull
  public static LayoutHomeFloatBottomBBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutHomeFloatBottomBBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Detached inflation: the caller attaches getRoot() to a container later.
    return ViewDataBinding.<LayoutHomeFloatBottomBBinding>inflateInternal(inflater, R.layout.layout_home_float_bottom_b, null, false,
        component);
  }

  public static LayoutHomeFloatBottomBBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static LayoutHomeFloatBottomBBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of a layout_home_float_bottom_b layout.
    return (LayoutHomeFloatBottomBBinding) bind(component, view, R.layout.layout_home_float_bottom_b);
  }
}
