/*
 * Base type for one price item in NewFinancePricePop: it exposes the item FrameLayout and the
 * price TextView and holds two bindable variables, the item model and the pop that handles clicks.
 * The static inflate methods create the concrete binding from the new_pop_finance_price_item
 * layout.
 */
package com.torsavex.cylavik.bl.wares.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torsavex.cylavik.bl.wares.R;
import com.torsavex.cylavik.bl.wares.popupwindow.NewFinancePricePop;

public abstract class NewPopFinancePriceItemBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout itemLayout;

  @NonNull
  public final TextView priceText;

  @Bindable
  protected NewFinancePricePop.PricePopItemObservableModel mPricePopItem;

  @Bindable
  protected NewFinancePricePop mPricePop;

  protected NewPopFinancePriceItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout itemLayout, TextView priceText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemLayout = itemLayout;
    this.priceText = priceText;
  }

  /**
   * Implementations store the item and mark it dirty; its mIsSelected and mPrice drive styling and
   * text.
   */
  public abstract void setPricePopItem(@Nullable NewFinancePricePop.PricePopItemObservableModel pricePopItem);

  public abstract void setPricePop(@Nullable NewFinancePricePop pricePop);

  @NonNull
  public static NewPopFinancePriceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default DataBindingComponent from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NewPopFinancePriceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout, optionally attaching it to root, and returns its
    // binding, cast to this type.
    return (NewPopFinancePriceItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.new_pop_finance_price_item, root, attachToRoot, component);
  }
}
