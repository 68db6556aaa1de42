/*
 * Declares the views of a price filter popup: a grid of price choices, a label and a title, a
 * container, the root and a price button. It also holds the bindable price model and click
 * listener. The concrete binding implements the two abstract setters, through which callers supply
 * the state that drives the button.
 */
package com.cylavik.buy.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.torsavex.cylavik.bls.common.ui.MyGridView;
import com.cylavik.buy.popupwindow.PricePop;

public abstract class PopPriceBinding extends ViewDataBinding {
  @NonNull
  public final MyGridView gvPrice;

  @NonNull
  public final LinearLayout llPriceContainer;

  @NonNull
  public final RelativeLayout llPriceLabel;

  @NonNull
  public final RelativeLayout llPriceView;

  @NonNull
  public final TextView priceButton;

  @NonNull
  public final TextView tvPriceTitle;

  /**
   * Its isChanged flag is what the concrete binding watches to enable the price button.
   */
  @Bindable
  protected PricePop.PricePopObservableModel mPriceModel;

  @Bindable
  protected View.OnClickListener mClickListener;

  protected PopPriceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MyGridView gvPrice, LinearLayout llPriceContainer, RelativeLayout llPriceLabel,
      RelativeLayout llPriceView, TextView priceButton, TextView tvPriceTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.gvPrice = gvPrice;
    this.llPriceContainer = llPriceContainer;
    this.llPriceLabel = llPriceLabel;
    this.llPriceView = llPriceView;
    this.priceButton = priceButton;
    this.tvPriceTitle = tvPriceTitle;
  }

  public abstract void setPriceModel(@Nullable PricePop.PricePopObservableModel PriceModel);

  /**
   * The listener receives taps on the price button once the button is enabled.
   */
  public abstract void setClickListener(@Nullable View.OnClickListener ClickListener);
}
