/*
 * Abstract data binding for the pop_price layout. The generated subclass passes in a grid view,
 * three layout containers and two text views, which are kept as final fields. Two bindable
 * variables sit beside them: the price pop's observable model and a click listener. Every inflate
 * overload ends in ViewDataBinding.inflateInternal with R.layout.pop_price, and both bind
 * overloads go through ViewDataBinding.bind with the same id.
 */
package com.torsavex.cylavik.bl.wares.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torsavex.cylavik.bl.wares.R;
import android.util.SparseIntArray;
import com.torsavex.cylavik.bl.wares.popupwindow.PricePop;

/**
 * Binding for R.layout.pop_price; PopPriceBindingImpl fills the views and variables.
 */
public abstract class PopPriceBinding extends ViewDataBinding {
  /**
   * Typed by the common module's MyGridView, so the layout must declare that class for this view.
   */
  @NonNull
  public final com.torsavex.cylavik.bls.common.ui.MyGridView gridView;

  @NonNull
  public final android.widget.LinearLayout rangeBarContainer;

  @NonNull
  public final android.widget.RelativeLayout rangeLayout;

  @NonNull
  public final android.widget.RelativeLayout rootLayout;

  @NonNull
  public final android.widget.TextView confirmButton;

  @NonNull
  public final android.widget.TextView f3;

  /**
   * Read back by getPricePopObservableModel, which returns null until the subclass setter stores a
   * value.
   */
  @Bindable
  protected PricePop.PricePopObservableModel mPricePopObservableModel;

  @Bindable
  protected android.view.View.OnClickListener mOnClickListener;

  protected PopPriceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.torsavex.cylavik.bls.common.ui.MyGridView gridView,
      android.widget.LinearLayout rangeBarContainer,
      android.widget.RelativeLayout rangeLayout,
      android.widget.RelativeLayout rootLayout,
      android.widget.TextView confirmButton,
      android.widget.TextView f3) {
    // The base setup with component, root and observed field count runs before the view fields are
    // assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.gridView = gridView;
    this.rangeBarContainer = rangeBarContainer;
    this.rangeLayout = rangeLayout;
    this.rootLayout = rootLayout;
    this.confirmButton = confirmButton;
    this.f3 = f3;
  }

  public abstract void setPricePopObservableModel(@Nullable PricePop.PricePopObservableModel pricePopObservableModel);

  @Nullable
  public PricePop.PricePopObservableModel getPricePopObservableModel() {
    return mPricePopObservableModel;
  }

  public abstract void setOnClickListener(@Nullable android.view.View.OnClickListener onClickListener);

  @Nullable
  public android.view.View.OnClickListener getOnClickListener() {
    return mOnClickListener;
  }

  @NonNull
      public static PopPriceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
          boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
      }

      @NonNull
      public static PopPriceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
          boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<PopPriceBinding>inflateInternal(inflater, R.layout.pop_price, root, attachToRoot,
            component);
      }

      @NonNull
      public static PopPriceBinding inflate(@NonNull LayoutInflater inflater) {
        // Unlike the one-argument inflate of the other bindings, this one goes through the
        // (inflater, component) overload.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
      }

      @NonNull
      public static PopPriceBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Same as the four-argument overload with a null parent and attachToRoot false, so the
        // root is not attached and gets no parent layout params.
        return ViewDataBinding.<PopPriceBinding>inflateInternal(inflater, R.layout.pop_price, null, false,
            component);
      }

      public static PopPriceBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
      }

      public static PopPriceBinding bind(@NonNull View view, @Nullable Object component) {
        // Casts the result of ViewDataBinding.bind for a view already inflated from pop_price.
        return (PopPriceBinding) bind(component, view, R.layout.pop_price);
      }
    }
