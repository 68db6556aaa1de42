/*
 * Gives typed, non-null access to the eight views of the car source content layout and offers the
 * static ways to obtain a binding for it. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.view_home_c1_content_car_source, and bind wraps a
 * view that is already inflated. Overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent(), so both paths meet in the component-taking variants. A
 * concrete subclass locates the views and passes them to the constructor, which stores each one in
 * a final field.
 */
package com.cylavik.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cylavik.home.R;

public abstract class ViewHomeC1ContentCarSourceBinding extends ViewDataBinding {
  @NonNull
  public final Barrier barrierPriceEnd;

  @NonNull
  public final AppCompatTextView btnOption;

  @NonNull
  public final ImageView ivCar;

  @NonNull
  public final ConstraintLayout layoutPrice;

  @NonNull
  public final TextView tvPriceLabel;

  @NonNull
  public final TextView tvPriceUnit;

  @NonNull
  public final TextView tvPriceValue;

  @NonNull
  public final TextView tvTitle;

  /**
   * Stores views the subclass has already found. _localFieldCount goes to ViewDataBinding
   * unchanged, and the subclass passes 0 because this layout observes no fields.
   */
  protected ViewHomeC1ContentCarSourceBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Barrier barrierPriceEnd, AppCompatTextView btnOption, ImageView ivCar,
      ConstraintLayout layoutPrice, TextView tvPriceLabel, TextView tvPriceUnit,
      TextView tvPriceValue, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barrierPriceEnd = barrierPriceEnd;
    this.btnOption = btnOption;
    this.ivCar = ivCar;
    this.layoutPrice = layoutPrice;
    this.tvPriceLabel = tvPriceLabel;
    this.tvPriceUnit = tvPriceUnit;
    this.tvPriceValue = tvPriceValue;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ViewHomeC1ContentCarSourceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component. With attachToRoot false, root only supplies layout parameters
    // and the view is not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewHomeC1ContentCarSourceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewHomeC1ContentCarSourceBinding>inflateInternal(inflater, R.layout.view_home_c1_content_car_source, root, attachToRoot, component);
  }

  @NonNull
  public static ViewHomeC1ContentCarSourceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewHomeC1ContentCarSourceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and attachToRoot false, so the caller must add the returned root
    // to a hierarchy itself.
    return ViewDataBinding.<ViewHomeC1ContentCarSourceBinding>inflateInternal(inflater, R.layout.view_home_c1_content_car_source, null, false, component);
  }

  public static ViewHomeC1ContentCarSourceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewHomeC1ContentCarSourceBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes view is the root of view_home_c1_content_car_source, because that layout id
    // decides which binding is built.
    return (ViewHomeC1ContentCarSourceBinding)bind(component, view, R.layout.view_home_c1_content_car_source);
  }
}
