/*
 * Declares the view handles and the bindable DiscountMode for a discount card: the root layout and
 * the day, day-label, hour, minute and second text views. The concrete subclass receives these
 * views through the constructor and binds the coupon fields from the DiscountMode into its own
 * private views.
 */
package com.cylavik.buy.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.torsavex.cylavik.bls.common.model.DiscountMode;

public abstract class LayoutDiscountCardBinding extends ViewDataBinding {
  @NonNull
  public final TextView dayDes;

  @NonNull
  public final TextView dayTv;

  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final TextView hourTv;

  @NonNull
  public final TextView minuteTv;

  @NonNull
  public final TextView secondTv;

  /**
   * Set through setDiscountMode; a null value makes the subclass hide the whole card on the next
   * rebind.
   */
  @Bindable
  protected DiscountMode discountMode;

  protected LayoutDiscountCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView dayDes, TextView dayTv, LinearLayout rootLayout, TextView hourTv, TextView minuteTv,
      TextView secondTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dayDes = dayDes;
    this.dayTv = dayTv;
    this.rootLayout = rootLayout;
    this.hourTv = hourTv;
    this.minuteTv = minuteTv;
    this.secondTv = secondTv;
  }

  public abstract void setDiscountMode(@Nullable DiscountMode discountMode);
}
