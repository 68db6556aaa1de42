/*
 * Declares the views of one price choice in the price grid, a container and its label. It also
 * holds the two bindable inputs: the item's model, which carries its tag and selected state, and
 * the PricePop that handles a tap on it. inflate builds an instance from the pop_price_item
 * layout, using the default binding component unless the deprecated overload supplies one.
 */
package com.cylavik.buy.databinding;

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

import com.cylavik.buy.R;
import com.cylavik.buy.popupwindow.PricePop;

public abstract class PopPriceItemBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout itemContainer;

  @NonNull
  public final TextView itemText;

  @Bindable
  protected PricePop.PricePopItemObservableModel mItemModel;

  /**
   * Read only when the item is tapped, to report the choice through onTagSelected.
   */
  @Bindable
  protected PricePop mPricePop;

  protected PopPriceItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout itemContainer, TextView itemText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemContainer = itemContainer;
    this.itemText = itemText;
  }

  public abstract void setItemModel(@Nullable PricePop.PricePopItemObservableModel ItemModel);

  public abstract void setPricePop(@Nullable PricePop PricePop);

  @NonNull
  public static PopPriceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopPriceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PopPriceItemBinding>inflateInternal(inflater, R.layout.pop_price_item, root, attachToRoot, component);
  }
}
