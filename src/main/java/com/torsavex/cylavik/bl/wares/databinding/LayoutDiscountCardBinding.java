/*
 * Gives typed access to the layout_discount_card views: day, hour, minute and second TextViews, a
 * day label, and the root LinearLayout. The static inflate and bind methods pass the layout id to
 * ViewDataBinding, which returns the matching subclass, and the constructor stores the views it is
 * handed. A single DiscountMode variable is held in a protected field that the abstract setter
 * writes and getDiscountMode reads back.
 */
package com.torsavex.cylavik.bl.wares.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.torsavex.cylavik.bl.wares.R;

/**
 * Binding for R.layout.layout_discount_card; LayoutDiscountCardBindingImpl maps the views with ids and keeps the variables.
 */
public abstract class LayoutDiscountCardBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView dayDes;

  @NonNull
  public final android.widget.TextView dayTv;

  @NonNull
  public final android.widget.TextView hourTv;

  @NonNull
  public final android.widget.TextView minuteTv;

  /**
   * This is the layout's root view itself; LayoutDiscountCardBindingImpl passes slot 0 of its
   * bindings array here.
   */
  @NonNull
  public final android.widget.LinearLayout rootLayout;

  @NonNull
  public final android.widget.TextView secondTv;

  /**
   * Null until setDiscountMode is called; LayoutDiscountCardBindingImpl only stores the value.
   */
  @Nullable
  protected com.torsavex.cylavik.bls.common.model.DiscountMode mDiscountMode;

  /**
   * Five of the six parameters are TextViews, so the subclass's argument order alone decides which
   * view lands in which field.
   */
  protected LayoutDiscountCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView dayDes,
      android.widget.TextView dayTv,
      android.widget.TextView hourTv,
      android.widget.TextView minuteTv,
      android.widget.LinearLayout rootLayout,
      android.widget.TextView secondTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dayDes = dayDes;
    this.dayTv = dayTv;
    this.hourTv = hourTv;
    this.minuteTv = minuteTv;
    this.rootLayout = rootLayout;
    this.secondTv = secondTv;
  }

  /**
   * Abstract so the subclass chooses whether setting a mode schedules a rebind; the shown subclass
   * does not.
   */
  public abstract void setDiscountMode(@Nullable com.torsavex.cylavik.bls.common.model.DiscountMode discountMode);

  @Nullable
  public com.torsavex.cylavik.bls.common.model.DiscountMode getDiscountMode() {
    return mDiscountMode;
  }

  @NonNull
  public static LayoutDiscountCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Adds the default component from DataBindingUtil, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutDiscountCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params.
    return ViewDataBinding.<LayoutDiscountCardBinding>inflateInternal(inflater, R.layout.layout_discount_card, root, attachToRoot,
        component);
  }

  @NonNull
  public static LayoutDiscountCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach.
    return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static LayoutDiscountCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static LayoutDiscountCardBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from layout_discount_card instead of inflating a new one.
    return (LayoutDiscountCardBinding) bind(component, view, R.layout.layout_discount_card);
  }
}
