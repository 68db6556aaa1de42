/*
 * Declares the binding for the price_grid_item layout. It exposes the grid cell's FrameLayout and
 * TextView, and holds one bindable item model whose selection state and price name the concrete
 * subclass writes into those views. Callers get an instance through inflate and then pass it a
 * model with setItemModel.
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

public abstract class PriceGridItemBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout rlGridItem;

  @NonNull
  public final TextView tvGridItem;

  @Bindable
  protected NewFinancePricePop.PricePopItemObservableModel mItemModel;

  protected PriceGridItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout rlGridItem, TextView tvGridItem) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rlGridItem = rlGridItem;
    this.tvGridItem = tvGridItem;
  }

  /**
   * Implementations store the model, mark it dirty and request a rebind. Null is allowed; it
   * clears the text and gives the cell its unselected look.
   */
  public abstract void setItemModel(@Nullable NewFinancePricePop.PricePopItemObservableModel itemModel);

  @NonNull
  public static PriceGridItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with DataBindingUtil's default binding component, so
    // views are inflated with whatever component it holds at call time.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PriceGridItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PriceGridItemBinding>inflateInternal(inflater, R.layout.price_grid_item, root, attachToRoot, component);
  }
}
