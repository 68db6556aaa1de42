/*
 * Declares the binding type for layout view_home_c1_car_orders, which exposes eleven child views
 * and the root as public final fields. The fields include header, content, divider and "more"
 * views. The protected constructor takes the views in a fixed order and assigns each to its field
 * once. ViewHomeC1CarOrdersBindingImpl picks those views out of its mapped bindings array. The
 * static bind and inflate overloads fill in the default component when none is given and call
 * ViewDataBinding's bind or inflateInternal with this layout id.
 */
package com.cylavik.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cylavik.home.R;
import com.cylavik.home.view.C1CarSourceContentView;
import com.cylavik.home.view.C1HeaderIconActionView;
import com.cylavik.home.view.C1HeaderStatusView;
import com.cylavik.home.view.C1PendingInspectionContentView;
import com.cylavik.home.view.C1ReserveInfoContentView;

public abstract class ViewHomeC1CarOrdersBinding extends ViewDataBinding {
  /**
   * Filled from slot 7 of the mapped views, which comes from R.id.bottomSpace.
   */
  @NonNull
  public final View bottomSpace;

  @NonNull
  public final C1CarSourceContentView carSourceContentView;

  /**
   * The layout's root LinearLayout, held at slot 0 of the mapped views, and the only view whose
   * tag the subclass clears.
   */
  @NonNull
  public final LinearLayout cardRoot;

  @NonNull
  public final View divider;

  /**
   * Filled from R.id.divider_2 at slot 8, not from an id named divider2.
   */
  @NonNull
  public final View divider2;

  @NonNull
  public final C1HeaderIconActionView headerIconActionView;

  @NonNull
  public final C1HeaderStatusView headerStatusView;

  @NonNull
  public final ImageView ivMoreArrow;

  @NonNull
  public final LinearLayout layoutMore;

  @NonNull
  public final C1PendingInspectionContentView pendingInspectionContentView;

  @NonNull
  public final C1ReserveInfoContentView reserveInfoContentView;

  @NonNull
  public final TextView tvMore;

  /**
   * The parameter order differs from the slot order, so the subclass must pass bindings[7],
   * bindings[4], bindings[0] and so on to match, or the casts would fail.
   */
  protected ViewHomeC1CarOrdersBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View bottomSpace, C1CarSourceContentView carSourceContentView, LinearLayout cardRoot,
      View divider, View divider2, C1HeaderIconActionView headerIconActionView,
      C1HeaderStatusView headerStatusView, ImageView ivMoreArrow, LinearLayout layoutMore,
      C1PendingInspectionContentView pendingInspectionContentView,
      C1ReserveInfoContentView reserveInfoContentView, TextView tvMore) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomSpace = bottomSpace;
    this.carSourceContentView = carSourceContentView;
    this.cardRoot = cardRoot;
    this.divider = divider;
    this.divider2 = divider2;
    this.headerIconActionView = headerIconActionView;
    this.headerStatusView = headerStatusView;
    this.ivMoreArrow = ivMoreArrow;
    this.layoutMore = layoutMore;
    this.pendingInspectionContentView = pendingInspectionContentView;
    this.reserveInfoContentView = reserveInfoContentView;
    this.tvMore = tvMore;
  }

  public static ViewHomeC1CarOrdersBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewHomeC1CarOrdersBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was built from view_home_c1_car_orders.
    return (ViewHomeC1CarOrdersBinding)bind(component, view, R.layout.view_home_c1_car_orders);
  }

  @NonNull
  public static ViewHomeC1CarOrdersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewHomeC1CarOrdersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewHomeC1CarOrdersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ViewHomeC1CarOrdersBinding)inflateInternal(inflater, R.layout.view_home_c1_car_orders, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ViewHomeC1CarOrdersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the returned root is unattached.
    return (ViewHomeC1CarOrdersBinding)inflateInternal(inflater, R.layout.view_home_c1_car_orders, null, false, component);
  }
}
