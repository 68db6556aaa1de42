/*
 * Declares the typed holder for the comparison-list bottom bar layout. It holds an ImageView, two
 * LinearLayouts and three TextViews, plus one bindable View.OnClickListener. A subclass passes the
 * views in through the constructor and implements the setter. The static inflate overloads go
 * through DataBindingUtil with the default or a given component, and the bind overloads wrap a
 * view already inflated from this layout. In both, the short forms delegate to the long ones.
 */
package com.cylavik.detail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingComponent;
import com.cylavik.detail.R;

/**
 * Binding for R.layout.car_comparison_list_bottom_layout; CarComparisonListBottomLayoutBindingImpl fills the views and variables.
 */
public abstract class CarComparisonListBottomLayoutBinding extends ViewDataBinding {
  /**
   * View fields are final and assigned once in the constructor, so they stay valid for the life of
   * the binding.
   */
  @NonNull
  public final android.widget.ImageView ivAllSellectIcon;

  @NonNull
  public final android.widget.LinearLayout actionLayout;

  @NonNull
  public final android.widget.LinearLayout llEditLayout;

  @NonNull
  public final android.widget.TextView tvAllSelect;

  @NonNull
  public final android.widget.TextView secondActionText;

  @NonNull
  public final android.widget.TextView firstActionText;

  /**
   * The field has no m prefix; getClickListener reads it and only the abstract setter writes it.
   */
  @Bindable
  protected android.view.View.OnClickListener clickListener;

  /**
   * Arguments are assigned in declaration order, and the subclass must pass views in the same
   * order: several share a type, so a swap would still compile.
   */
  protected CarComparisonListBottomLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView ivAllSellectIcon,
      android.widget.LinearLayout actionLayout,
      android.widget.LinearLayout llEditLayout,
      android.widget.TextView tvAllSelect,
      android.widget.TextView secondActionText,
      android.widget.TextView firstActionText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAllSellectIcon = ivAllSellectIcon;
    this.actionLayout = actionLayout;
    this.llEditLayout = llEditLayout;
    this.tvAllSelect = tvAllSelect;
    this.secondActionText = secondActionText;
    this.firstActionText = firstActionText;
  }

  /**
   * Implemented by the subclass, which records the change and schedules a rebind.
   */
  public abstract void setClickListener(@Nullable android.view.View.OnClickListener clickListener);

  @Nullable
  public android.view.View.OnClickListener getClickListener() {
    return clickListener;
  }

  @NonNull
  public static CarComparisonListBottomLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The default component from DataBindingUtil is null unless the app set one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CarComparisonListBottomLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable DataBindingComponent component) {
    // DataBindingUtil.inflate inflates the layout and returns the binding for its root;
    // attachToRoot follows the usual LayoutInflater rules.
    return DataBindingUtil.<CarComparisonListBottomLayoutBinding>inflate(inflater, R.layout.car_comparison_list_bottom_layout, root, attachToRoot,
        component);
  }

  @NonNull
  public static CarComparisonListBottomLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CarComparisonListBottomLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // No parent and no attach, so the caller adds the returned root view itself.
    return DataBindingUtil.<CarComparisonListBottomLayoutBinding>inflate(inflater, R.layout.car_comparison_list_bottom_layout, null, false, component);
  }

  @NonNull
  public static CarComparisonListBottomLayoutBinding bind(@NonNull View view) {
    // Fills in the default component and defers to the two-argument form.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CarComparisonListBottomLayoutBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // The cast is valid only when the view's layout maps to this binding class.
    return (CarComparisonListBottomLayoutBinding) bind(component, view, R.layout.car_comparison_list_bottom_layout);
  }
}
