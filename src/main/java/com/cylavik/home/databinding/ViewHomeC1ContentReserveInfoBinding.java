/*
 * Gives typed, non-null access to the eight views of the reserve info content layout. These are a
 * reserve group with time, address and action button, and a vehicle group with logo holder, logo
 * and title. Each inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.view_home_c1_content_reserve_info, and bind wraps an existing view. Overloads without a
 * component use DataBindingUtil.getDefaultComponent(). A concrete subclass supplies the located
 * views to the constructor, which stores each in a final field.
 */
package com.cylavik.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cylavik.home.R;

public abstract class ViewHomeC1ContentReserveInfoBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView btnAction;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final FrameLayout layoutLogoHolder;

  @NonNull
  public final LinearLayout layoutReserve;

  @NonNull
  public final LinearLayout layoutVehicle;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvVehicleTitle;

  /**
   * Stores views already resolved by the subclass. _localFieldCount passes to ViewDataBinding
   * unchanged, and the subclass gives 0 because no fields are observed.
   */
  protected ViewHomeC1ContentReserveInfoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView btnAction, ImageView ivLogo,
      FrameLayout layoutLogoHolder, LinearLayout layoutReserve, LinearLayout layoutVehicle,
      TextView tvAddress, TextView tvTime, TextView tvVehicleTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAction = btnAction;
    this.ivLogo = ivLogo;
    this.layoutLogoHolder = layoutLogoHolder;
    this.layoutReserve = layoutReserve;
    this.layoutVehicle = layoutVehicle;
    this.tvAddress = tvAddress;
    this.tvTime = tvTime;
    this.tvVehicleTitle = tvVehicleTitle;
  }

  @NonNull
  public static ViewHomeC1ContentReserveInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Default component. When attachToRoot is false, root only contributes layout parameters and
    // does not receive the view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewHomeC1ContentReserveInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewHomeC1ContentReserveInfoBinding>inflateInternal(inflater, R.layout.view_home_c1_content_reserve_info, root, attachToRoot, component);
  }

  @NonNull
  public static ViewHomeC1ContentReserveInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewHomeC1ContentReserveInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and false leave the returned root detached, so adding it to a hierarchy is the
    // caller's job.
    return ViewDataBinding.<ViewHomeC1ContentReserveInfoBinding>inflateInternal(inflater, R.layout.view_home_c1_content_reserve_info, null, false, component);
  }

  public static ViewHomeC1ContentReserveInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewHomeC1ContentReserveInfoBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes view is the root of view_home_c1_content_reserve_info, because that layout
    // id decides which binding class is built.
    return (ViewHomeC1ContentReserveInfoBinding)bind(component, view, R.layout.view_home_c1_content_reserve_info);
  }
}
